/*
 * Declares a Retrofit GET on banner/list that returns an RxJava Observable of banner models; a
 * null cityId leaves out the query parameter.
 */
package io.swagger.client.api;

import com.velnevia.miaolegebi.BannerModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BannerApi {
    /**
     * 首页的bannner列表
     * 
     * @param cityId  (optional)
     * @return Observable&lt;List&lt;BannerModel&gt;&gt;
     */
    
    @GET("banner/list")
    Observable<List<BannerModel>> bannerListGet(
        @Query("cityId") Integer cityId
    );
    

}
