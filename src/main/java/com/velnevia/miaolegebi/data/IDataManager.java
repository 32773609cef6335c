/*
 * Contract for the app's local data access; every method returns an RxJava Observable, so results
 * reach callers through subscription rather than as direct return values.
 */
package com.velnevia.miaolegebi.data;

import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;

import java.util.List;

import rx.Observable;

public interface IDataManager {
    Observable<Long> saveSearchTrace(String name);
    Observable<List<SearchKeyEntity>> getSearchTraces(String name, int page, int size);
    Observable<Integer> clearSearchTraces();

    Observable<Long> saveUser(UserEntity entity);
    Observable<UserEntity> getUser(long userId);

    Observable<RegionEntity> getRegion(long code);
}
