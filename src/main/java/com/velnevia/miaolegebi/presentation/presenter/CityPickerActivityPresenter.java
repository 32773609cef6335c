/*
 * Presenter for a city picker. It loads cities from the SQLite region store into `regionList` and
 * passes their names to the view. It also resolves the current location to a region, through AMap
 * reverse geocoding and a region lookup, and stores the result in `locationRegion`.
 * `getCityAbstract` reads back from either of these, chosen by index, so it depends on
 * `loadCityList` or `initLocationCity` having filled them in first.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.content.Context;
import android.location.Location;

import com.velnevia.android.util.LocationProvider;
import com.velnevia.miaolegebi.data.sqlite.ISqliteOperator;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.webapi.entity.AMapCity;
import com.velnevia.miaolegebi.data.webapi.entity.AMapCityResult;
import com.velnevia.miaolegebi.data.webapi.service.AMapService;
import com.velnevia.miaolegebi.presentation.presenter.impl.ICityPickerActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ICityPickerActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CityPickerActivityPresenter implements ICityPickerActivityPresenter {
    //Presenter应该持有视图接口和Repository接口的应用
    ICityPickerActivity activity;
    ISqliteOperator sqliteOperator;
    AMapService aMapService;

    //内存存储的城市列表
    List<RegionEntity> regionList = new ArrayList<>();
    /**
     * This field is set only by `initLocationCity`. It keeps its last value when a later lookup
     * gives no usable result.
     */
    RegionEntity locationRegion;
    //搜索的行政区的级别
    int level = 2;

    @Inject
    public CityPickerActivityPresenter(ICityPickerActivity activity, ISqliteOperator sqlite, AMapService aMapService){
        this.activity = activity;
        this.sqliteOperator =sqlite;
        this.aMapService = aMapService;
    }

    /***
     * 获取item的摘要信息
     * @param index 在列表中的索引位置
     * @return 指定城市的摘要信息：城市编码、城市名称、城市全称
     */
    @Override
    public String[] getCityAbstract(int index) {
        // Indices from 0 up to `regionList.size() - 1` select a loaded city. The special value -2
        // selects the located city, and any other value gives null. For example, with 3 cities
        // loaded, index 2 gives `{code, shortName, mergerName}` of the third city, index 3 gives
        // null, and -2 gives the located city or null if none is stored.
        String[] res = null;
        if (index > -1 && index < regionList.size()) {
            long code = regionList.get(index).getCode();
            String name = regionList.get(index).getShortName();
            String fullName = regionList.get(index).getMergerName();
            res = new String[]{String.valueOf(code), name, fullName};
        }else if(index == -2 && locationRegion != null){
            long code = locationRegion.getCode();
            String name = locationRegion.getShortName();
            String fullName = locationRegion.getMergerName();
            res = new String[]{String.valueOf(code), name, fullName};
        }
        return res;
    }

    @Override
    public void initLocationCity(final Context context) {
        // The location read and the geocoding run on the io scheduler, and the view is updated on
        // the main thread because of the `subscribeOn` and `observeOn` calls below.
        Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(Subscriber<? super Location> subscriber) {
                Location loc = LocationProvider.getCurrentLocation(context);
                subscriber.onNext(loc);
                subscriber.onCompleted();
            }
        })
        .flatMap(new Func1<Location, Observable<AMapCityResult>>() {
            @Override
            public Observable<AMapCityResult> call(Location location) {
                Observable<AMapCityResult> observable;
                if (location != null){
                    double lng = location.getLongitude();
                    double lat = location.getLatitude();
                    observable = aMapService.regeo(lng,lat);
                }else{
                    // When no location is available, the coordinates (-1.0, -1.0) are still sent
                    // to the geocoder instead of ending the stream, so the view always gets a
                    // result or an error.
                    observable = aMapService.regeo(-1.0,-1.0);
                }
                return observable;
            }
        })
        .map(new Func1<AMapCityResult, String>() {
            @Override
            public String call(AMapCityResult aMapCityResult) {
                // Only a status of "1" updates `locationRegion`. The city code text is parsed as a
                // `long`, and a non-numeric code throws `NumberFormatException`, which goes to
                // `onError`.
                if (aMapCityResult != null && aMapCityResult.getStatus().equals("1")){
                    AMapCity city = aMapCityResult.getData();
                    String codeText = city.getCityadcode();
                    locationRegion = sqliteOperator.getRegion(Long.parseLong(codeText));
                }
                // The name returned here may come from an earlier successful lookup if this one
                // did not update the region. If no region has ever been found, it is null.
                return locationRegion!=null? locationRegion.getName():null;
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure in the chain shows an empty city name with the success flag set to
                // false.
                activity.showLocationCity("",false);
            }

            @Override
            public void onNext(String s) {
                activity.showLocationCity(s,true);
            }
        });
    }


    /***
     * 读取城市列表
     */
    @Override
    public void loadCityList(String key) {
        // The list is cleared before the query so that entries from an earlier search are not
        // mixed in. Indices used by `getCityAbstract` then refer to the new result set.
        regionList.clear();
        // The level argument passed here is the literal 2, and `key` filters the regions.
        sqliteOperator.getRegions(2,key).subscribe(new Subscriber<List<RegionEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed. The view is not notified, so it keeps whatever it
                // showed before.
                e.printStackTrace();
            }

            @Override
            public void onNext(List<RegionEntity> regionEntities) {
                // Empty or null results leave `regionList` empty and do not call `addCities`.
                // Names are collected in the same order the entities were appended, so position i
                // in the view lines up with `regionList.get(i)` for a single emission.
                if (regionEntities != null && regionEntities.size() > 0) {
                    regionList.addAll(regionEntities);
                    List<String> regionNameList = new ArrayList<>();
                    for (int i = 0; i < regionEntities.size(); i++) {
                        regionNameList.add(regionEntities.get(i).getName());
                    }
                    activity.addCities(regionNameList);
                }
            }
        });

    }


}
