/*
 * Declares the local database queries over regions, industries, schools, metro lines and stations,
 * business districts, user tags, search history and users. In SqliteOperator, methods that return
 * an rx Observable run their query only when subscribed, on the subscribing thread. Methods with
 * plain return types query at once on the caller's thread. Several lookups come in both forms,
 * such as getChildRegionList and getChildRegionListObservable.
 */
package com.velnevia.miaolegebi.data.sqlite;

import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SchoolEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserCacheEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;

import java.util.List;

import rx.Observable;

/**
 * Sqlite数据库访问统一接口
 */
public interface ISqliteOperator {

    /**
     * Returns the first region whose Code matches, or null when none does.
     */
    RegionEntity getRegion(long code);

    /**
     * Lists one level of regions. An empty key lists the whole level; otherwise the key is matched
     * inside Name or PinYin. Results arrive as several emissions of up to 50 rows each.
     */
    Observable<List<RegionEntity>> getRegions(int level, String key);

    Observable<List<RegionEntity>> getChildRegions(long parentCode);

    Observable<List<IndustryEntity>> getIndustries(int level, String key);

    Observable<List<IndustryEntity>> getChildIndustries(long parentCode);

    IndustryEntity getIndustry(long code);

    IndustryEntity getIndustry(String code);

    /**
     * page counts from 1. Passing -1 for page or size drops the limit.
     */
    Observable<List<SearchKeyEntity>> querySearchKeyList(String key, int page, int size);

    Observable<Integer> clearSearchHistory();

    /**
     * Returns the new row id, or -1 when the delete or the save throws.
     */
    long saveSearchKey(String key);

    long saveUserInfo(UserEntity userEntity);

    Observable<UserEntity> queryUserById(long id);

    long cacheUserEntity(UserCacheEntity user);

    Observable<UserEntity> queryUser(long userId);

    Observable<RegionEntity> getRegionObservable(long code);

    List<RegionEntity> getRegionList(int level ,String name);

    Observable<List<RegionEntity>> getRegionListObservable(int level , String name);

    List<RegionEntity> getChildRegionList(long parentCode);

    Observable<List<RegionEntity>> getChildRegionListObservable(long parentCode);

    Observable<IndustryEntity> getIndustryObservable(long code);

    List<IndustryEntity> getIndustryList();

    List<IndustryEntity> getIndustryList(int level ,String name);

    Observable<List<IndustryEntity>> getIndustryListObservable(int level , String name);

    /**
     * page counts from 0 here, unlike querySearchKeyList. A negative page or a size of zero or
     * less returns every match.
     */
    List<SchoolEntity> getSchoolList(String search, long page, long size);

    Observable<List<SchoolEntity>> getSchoolListObservable(String search, long page, long size);

    Observable<List<String>> getMetroLineNameList(long city);

    Observable<List<String>> getMetroStationNameList(long city, String lineName);

    Observable<List<String>> getBusinessNameList(long district);

    Observable<List<UserTagEntity>> getUserTaListObservable();

    /**
     * SqliteOperator matches this value against the school's provinceCode column.
     */
    Observable<List<SchoolEntity>> getSchoolListObservable(long cityCode);

    UserCacheEntity getCacheUser(long userCacheId);

    /**
     * Finds the school by exact name and returns the region for its province code, or null.
     */
    RegionEntity getSchoolProvince(String school);

}
