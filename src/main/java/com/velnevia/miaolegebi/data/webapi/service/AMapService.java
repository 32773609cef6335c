/*
 * Declares one Retrofit GET call that turns a longitude and latitude pair into an AMapCityResult,
 * delivered as an RxJava Observable.
 */
package com.velnevia.miaolegebi.data.webapi.service;

import com.velnevia.miaolegebi.data.webapi.entity.AMapCityResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface AMapService {

    @GET("/service/regeo")
    Observable<AMapCityResult> regeo(@Query("longitude") double longitude, @Query("latitude") double latitude);

}
