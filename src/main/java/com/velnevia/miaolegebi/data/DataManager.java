/*
 * Gives the app one place for local data and remote services. Each read or write of search
 * history, users and regions is wrapped in an RxJava Observable that runs its ORM query over
 * SQLite only when subscribed, then emits one value and completes. The class holds two Retrofit
 * service proxies and a preference proxy. These are either handed in by the injection constructor
 * or built from a Context by the second constructor. Both HTTP clients built there share the same
 * timeouts and a logging interceptor. None of these methods picks a thread, so each query runs on
 * whichever scheduler the subscriber supplies.
 */
package com.velnevia.miaolegebi.data;

import com.velnevia.miaolegebi.GeBiConfig;

import android.content.Context;
import android.util.Log;

import com.cocosw.favor.FavorAdapter;
import com.orm.query.Condition;
import com.orm.query.Select;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;
import com.velnevia.miaolegebi.data.webapi.service.MiaolgbService;
import com.velnevia.miaolegebi.data.webapi.service.WeixinService;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;

public class DataManager implements IDataManager{
    MiaolgbService mgbService;
    WeixinService wxService;
    IPreferenceOperator preferenceOperator;

    /**
     * Used by dependency injection: it takes ready-made collaborators, so no HTTP client is
     * created on this path.
     */
    @Inject public DataManager(MiaolgbService mgbService, WeixinService wxService, IPreferenceOperator preferenceOperator){
        this.mgbService = mgbService;
        this.wxService = wxService;
        this.preferenceOperator = preferenceOperator;
    }

    /**
     * Builds everything itself. Each service gets its own client from createRetrofitBuilder, and
     * each base URL is passed through GeBiConfig.host first. The preference proxy is generated by
     * the Favor library from the IPreferenceOperator interface.
     */
    public DataManager(Context context){
        mgbService = createRetrofitBuilder()
                .baseUrl(GeBiConfig.host("http://203.0.113.10:9003"))
                .build()
                .create(MiaolgbService.class);

        wxService = createRetrofitBuilder()
                .baseUrl(GeBiConfig.host("https://api.weixin.qq.com"))
                .build()
                .create(WeixinService.class);

        preferenceOperator = new FavorAdapter.Builder(context)
                .build()
                .create(IPreferenceOperator.class);
    }

    /**
     * Returns a fresh builder with no base URL, so the caller must set one before build(). Calls
     * are adapted to RxJava Observables and bodies are converted with Gson.
     */
    private Retrofit.Builder createRetrofitBuilder() {
        // Connecting may take up to 20 seconds, and each read or write step up to 12.
        OkHttpClient.Builder hb = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS);

        // log
        hb.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The timer starts before proceed, so the logged time covers the whole downstream
                // call.
                long t1 = System.nanoTime();

                Response response = chain.proceed(request);

                // Reading the bytes consumes the body stream, which is why a new body has to be
                // built before returning.
                String responseString = new String(response.body().bytes());

                String txt = responseString;
                try {
                    // Only the logged copy is URL-decoded; if decoding throws, the undecoded text
                    // is logged instead.
                    responseString = URLDecoder.decode(txt, "UTF-8");
                }catch (Exception e){
                    e.printStackTrace();
                }
                long t2 = System.nanoTime();
                // Elapsed nanoseconds divided by 1e6 give milliseconds; for example, 15,300,000 ns
                // logs as 15.3ms.
                Log.i("Response", String.format("Received response for %s \ndata:%s\nin %.1fms%n%s",
                        response.request().url(), responseString, (t2 - t1) / 1e6d, response.headers()));

                // The caller receives the undecoded text in a new body with the original content
                // type, not the decoded copy that was logged.
                return response.newBuilder()
                        .body(ResponseBody.create(response.body().contentType(), txt))
                        .build();
            }
        });
        OkHttpClient httpClient = hb.build();

        Retrofit.Builder builder = new Retrofit.Builder().client(httpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return builder;
    }

    @Override
    public Observable<Long> saveSearchTrace(final String content) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Deleting any row with the same key first keeps one entry per term, so saving a
                // term again only moves it to the newest position.
                SearchKeyEntity.deleteAll(SearchKeyEntity.class, "Key=?", content);
                SearchKeyEntity entity = new SearchKeyEntity();
                entity.setKey(content);
                entity.setLastTime(new Date());
                // Emits the long that save() returns, the id the ORM assigns to the row.
                long index = entity.save();
                subscriber.onNext(index);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SearchKeyEntity>> getSearchTraces(final String content, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<List<SearchKeyEntity>>() {
            @Override
            public void call(Subscriber<? super List<SearchKeyEntity>> subscriber) {

                String limitText = null;
                // Pages count from 1, and -1 for either argument leaves the limit null. Otherwise
                // the text is "offset,count": page 3 with size 20 gives "40,20", meaning rows 41
                // to 60.
                if (page != -1 && size != -1) {
                    limitText = String.format("%1$d,%2$d", (page - 1) * size, size);
                }
                List<SearchKeyEntity> list = null;
                // A null or empty filter lists every term; otherwise the term is passed to LIKE
                // unchanged, so it matches as a pattern only if the caller includes wildcards.
                // Both branches order newest first by LastTime.
                if (content != null && !content.isEmpty()) {
                    list = Select.from(SearchKeyEntity.class)
                            .where(Condition.prop("Key").like(content))
                            .orderBy("LastTime DESC")
                            .limit(limitText)
                            .list();
                }
                else {
                    list = Select.from(SearchKeyEntity.class)
                            .orderBy("LastTime DESC")
                            .limit(limitText)
                            .list();
                }
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Integer> clearSearchTraces() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Emits the number of deleted rows as reported by the ORM.
                int res = SearchKeyEntity.deleteAll(SearchKeyEntity.class);
                subscriber.onNext(res);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Long> saveUser(final UserEntity entity) {
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                // Saves the entity exactly as given and emits the long that save() returns.
                long index = entity.save();
                subscriber.onNext(index);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<UserEntity> getUser(final long userId) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {

                // Emits the first row with this UserId, or null when none exists.
                UserEntity entity = Select.from(UserEntity.class)
                        .where(Condition.prop("UserId").eq(userId))
                        .first();
                subscriber.onNext(entity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<RegionEntity> getRegion(final long code) {
        return Observable.create(new Observable.OnSubscribe<RegionEntity>() {
            @Override
            public void call(Subscriber<? super RegionEntity> subscriber) {

                // The code is compared as text, so 42 is matched as "42"; null is emitted when no
                // region matches.
                RegionEntity region = Select.from(RegionEntity.class)
                        .where(Condition.prop("Code").eq(String.valueOf(code)))
                        .first();
                subscriber.onNext(region);
                subscriber.onCompleted();
            }
        });
    }
}
