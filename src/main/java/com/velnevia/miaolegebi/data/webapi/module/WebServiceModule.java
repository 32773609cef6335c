package com.velnevia.miaolegebi.data.webapi.module;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the Retrofit.Builder (Gson bodies, rx Observables) that the service modules
 * complete with their own base URL.
 */
@Module
public class WebServiceModule {

    @Provides
    OkHttpClient provideHttpClient() {
        return new OkHttpClient();
    }

    /**
     * A new builder for each service, so that baseUrl set by one module does not reach another.
     */
    @Provides
    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        return new Retrofit.Builder()
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }
}
