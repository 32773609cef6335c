package io.swagger.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velnevia.miaolegebi.GeBiConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the Swagger api interfaces on the app's server,
 * GeBiConfig.BaseUrl (read when the adapter is created).
 */
public class ApiClient {

    /**
     * 打印请求日志
     */
    public static boolean DEBUG = true;

    private OkHttpClient.Builder okBuilder;
    private Retrofit.Builder adapterBuilder;

    public ApiClient() {
        createDefaultAdapter();
    }

    /**
     * Starts a new OkHttp client and Retrofit builder on the current GeBiConfig.BaseUrl; a base URL
     * without a trailing '/' gets one, as Retrofit needs it for relative paths such as "room/list".
     */
    public void createDefaultAdapter() {
        Gson gson = new GsonBuilder().create();

        okBuilder = new OkHttpClient.Builder();
        okBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                if (DEBUG) {
                    Log.d("ApiClient", request.method() + " " + request.url() + " -> " + response.code());
                }
                return response;
            }
        });

        String baseUrl = GeBiConfig.BaseUrl;
        if (baseUrl != null && !baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }

        adapterBuilder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    public <S> S createService(Class<S> serviceClass) {
        return adapterBuilder
                .client(okBuilder.build())
                .build()
                .create(serviceClass);
    }
}
