/*
 * Implements the local database queries with the com.orm Select and Condition builders over entity
 * classes. Each query either runs at once or is wrapped in Observable.create so it runs on
 * subscription. Paging is passed to the builder as LIMIT text in the form "offset,count". Most
 * Observables emit one list and then complete. getRegions and the unpaged branch of
 * getSchoolListObservable instead emit one list per page, until a page comes back empty (regions)
 * or short (schools).
 */
package com.velnevia.miaolegebi.data.sqlite;

import android.text.TextUtils;

import com.orm.query.Condition;
import com.orm.query.Select;
import com.velnevia.miaolegebi.data.sqlite.entity.BusinessDistrictEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroLineEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.MetroStationEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SchoolEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.SearchKeyEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserCacheEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserEntity;
import com.velnevia.miaolegebi.data.sqlite.entity.UserTagEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * 数据库操作类
 */
public class SqliteOperator implements ISqliteOperator {

    final int defSize;

    public SqliteOperator() {
        defSize = 50;
    }

    @Override
    public long saveSearchKey(String key) {
        long index = -1;
        try {
            //如果之前存在，先删除
            SearchKeyEntity.deleteAll(SearchKeyEntity.class, "Key=?", key);

            // Re-inserting with a fresh LastTime moves a repeated key to the top of
            // querySearchKeyList's newest-first order. The delete before it keeps each key to a
            // single row.
            SearchKeyEntity entity = new SearchKeyEntity();
            entity.setKey(key);
            entity.setLastTime(new Date());
            index = entity.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return index;
    }

    @Override
    public long cacheUserEntity(UserCacheEntity user) {
        long rid = -1;
        try {
            // rid stays -1 when save throws; the exception is only printed.
            rid = user.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rid;
    }


    @Override
    public Observable<List<SearchKeyEntity>> querySearchKeyList(final String key, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<List<SearchKeyEntity>>() {
            @Override
            public void call(Subscriber<? super List<SearchKeyEntity>> subscriber) {
                List<SearchKeyEntity> results;

                String limitText = null;

                // Paging applies only when both page and size differ from -1, and page counts from
                // 1: page 2 with size 10 gives "10,10", which skips the first ten rows. Otherwise
                // limitText stays null and is passed to limit as is.
                if (page != -1 && size != -1) {
                    limitText = String.format("%1$d,%2$d", (page - 1) * size, size);
                }

                // The key is wrapped in % on both sides for a substring LIKE match. A null or
                // empty key lists all history, newest first.
                if (key != null && !key.isEmpty()) {
                    results = Select.from(SearchKeyEntity.class).where(Condition.prop("Key").like("%" + key + "%")).orderBy("LastTime DESC").limit(limitText).list();
                } else {
                    results = Select.from(SearchKeyEntity.class).orderBy("LastTime DESC").limit(limitText).list();
                }

                subscriber.onNext(results);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Integer> clearSearchHistory() {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                // Emits the int that deleteAll returns for the whole table, then completes.
                int res = SearchKeyEntity.deleteAll(SearchKeyEntity.class);
                subscriber.onNext(res);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public long saveUserInfo(UserEntity userEntity) {
        // Unlike saveSearchKey and cacheUserEntity, any exception from save() reaches the caller
        // here.
        return userEntity.save();
    }

    @Override
    public Observable<UserEntity> queryUserById(final long id) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {

                // Negative ids skip the query entirely and emit null.
                if (id > -1) {

                    // The row from first() is emitted as is, so subscribers can receive null when
                    // no user matches.
                    UserEntity entry = Select.from(UserEntity.class).where(Condition.prop("UserId").eq(id)).first();
                    subscriber.onNext(entry);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public RegionEntity getRegion(long code) {
        // The code is compared as its decimal string. getSchoolProvince relies on this method to
        // turn a school's province code into a region.
        RegionEntity entiry = Select.from(RegionEntity.class).where(Condition.prop("Code").eq(String.valueOf(code))).first();
        return entiry;
    }

    @Override
    public Observable<List<RegionEntity>> getRegions(final int level, final String key) {
        return Observable.create(new Observable.OnSubscribe<List<RegionEntity>>() {
            @Override
            public void call(Subscriber<? super List<RegionEntity>> subscriber) {
                // Each pass reads 50 rows. page starts at 0, so the offsets run 0, 50, 100 and so
                // on.
                int defSize = 50;//每次查询数量
                int page = 0;

                boolean canLoad = true;

                List<RegionEntity> list;

                String limitText;


                if (TextUtils.isEmpty(key)) {//没有搜索词 按数据库排序

                    while (canLoad) {
                        // For example, on the third pass page is 2, which gives "100,50".
                        limitText = String.format("%1$d,%2$d", page * defSize, defSize);
                        page++;
                        list = Select.from(RegionEntity.class).where(Condition.prop("Level").eq(level))
                                .orderBy("Code ASC").limit(limitText).list();
                        // A non-empty page is emitted and the loop goes on; the first null or
                        // empty page ends it. A level with 120 regions gives emissions of 50, 50
                        // and 20, then one more query that returns nothing.
                        if (list != null && list.size() >= 1) {
                            subscriber.onNext(list);

                        } else {
                            canLoad = false;
                        }
                    }
                } else {
                    String likeKey = "%" + key + "%";
                    // Name and PinYin are bound to the same pattern, and the level is bound as a
                    // string. The paging loop works as in the branch above.
                    String where = "((Name LIKE ?) OR (PinYin LIKE ?)) AND (Level = ? )";

                    while (canLoad) {
                        limitText = String.format("%1$d,%2$d", page * defSize, defSize);

                        page++;

                        list = Select.from(RegionEntity.class)
                                .where(where, new String[]{likeKey, likeKey, String.valueOf(level)})
                                .orderBy("Code ASC").limit(limitText)
                                .list();

                        if (list != null && list.size() >= 1) {
                            subscriber.onNext(list);

                        } else {
                            canLoad = false;
                        }
                    }
                }
                // Both branches reach here, so subscribers see zero or more lists and then
                // completion. An empty level emits no list at all.
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<RegionEntity>> getChildRegions(final long parentCode) {
        return Observable.create(new Observable.OnSubscribe<List<RegionEntity>>() {
            @Override
            public void call(Subscriber<? super List<RegionEntity>> subscriber) {

                // Children are all rows whose ParentCode equals the given code, sorted by Code and
                // emitted as one list.
                List<RegionEntity> list = Select.from(RegionEntity.class)
                        .where(Condition.prop("ParentCode").eq(parentCode))
                        .orderBy("Code ASC")
                        .list();
                subscriber.onNext(list);

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<IndustryEntity>> getIndustries(final int level, final String key) {
        return Observable.create(new Observable.OnSubscribe<List<IndustryEntity>>() {
            @Override
            public void call(Subscriber<? super List<IndustryEntity>> subscriber) {

                List<IndustryEntity> list;
                if (TextUtils.isEmpty(key)) {//没有搜索词 按数据库排序

                    // Unlike getRegions, industries are read as a single unpaged list.
                    list = Select.from(IndustryEntity.class).where(Condition.prop("Level").eq(level))
                            .orderBy("Code ASC")
                            .list();
                } else {
                    String likeKey = "%" + key + "%";
                    // JianPin is searched as well, so the pattern is bound three times before the
                    // level.
                    String where = "((Name LIKE ?) OR (PinYin LIKE ?) OR (JianPin LIKE ?)) AND (Level = ? )";

                    list = Select.from(IndustryEntity.class)
                            .where(where, new String[]{likeKey, likeKey, likeKey, String.valueOf(level)})
                            .orderBy("Code ASC")
                            .list();
                }
                subscriber.onNext(list);

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<IndustryEntity>> getChildIndustries(final long parentCode) {
        return Observable.create(new Observable.OnSubscribe<List<IndustryEntity>>() {
            @Override
            public void call(Subscriber<? super List<IndustryEntity>> subscriber) {

                List<IndustryEntity> list = Select.from(IndustryEntity.class)
                        .where(Condition.prop("ParentCode").eq(parentCode))
                        .orderBy("Code ASC").list();
                subscriber.onNext(list);

                subscriber.onCompleted();
            }
        });
    }

    @Override
    public IndustryEntity getIndustry(long code) {
        IndustryEntity entiry = Select.from(IndustryEntity.class).where(Condition.prop("Code").eq(code)).first();
        return entiry;
    }

    @Override
    public IndustryEntity getIndustry(String code) {
        // Same lookup as the long overload; only the type passed to eq differs.
        IndustryEntity entiry = Select.from(IndustryEntity.class).where(Condition.prop("Code").eq(code)).first();
        return entiry;
    }

    @Override
    public Observable<UserEntity> queryUser(final long userId) {
        return Observable.create(new Observable.OnSubscribe<UserEntity>() {
            @Override
            public void call(Subscriber<? super UserEntity> subscriber) {

                // Unlike queryUserById, there is no check on userId, so a negative id is still
                // queried.
                UserEntity entry = Select.from(UserEntity.class).where(Condition.prop("UserId").eq(userId)).first();

                subscriber.onNext(entry);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<RegionEntity> getRegionObservable(long cityCode) {
        return null;
    }

    @Override
    public List<RegionEntity> getRegionList(int level, String name) {
        return null;
    }

    @Override
    public Observable<List<RegionEntity>> getRegionListObservable(int level, String name) {
        return null;
    }

    /**
     * 获取子区域
     */
    @Override
    public List<RegionEntity> getChildRegionList(long cityCode) {
        // Same filter as getChildRegions but with no ordering, run on the calling thread.
        List<RegionEntity> list = Select.from(RegionEntity.class)
                .where(Condition.prop("ParentCode").eq(cityCode)).list();
        return list;
    }

    @Override
    public Observable<List<RegionEntity>> getChildRegionListObservable(final long cityCode) {
        return Observable.create(new Observable.OnSubscribe<List<RegionEntity>>() {
            @Override
            public void call(Subscriber<? super List<RegionEntity>> subscriber) {
                // Delegates to getChildRegionList, so the query runs only once subscribed.
                List<RegionEntity> list = getChildRegionList(cityCode);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<IndustryEntity> getIndustryObservable(long cityCode) {
        return null;
    }

    @Override
    public List<IndustryEntity> getIndustryList() {
        // Returns every industry row at all levels, with no filter or order.
        return Select.from(IndustryEntity.class)
                .list();
    }

    @Override
    public List<IndustryEntity> getIndustryList(int level, String name) {
        return null;
    }

    @Override
    public Observable<List<IndustryEntity>> getIndustryListObservable(int level, String name) {
        return null;
    }

    @Override
    public List<SchoolEntity> getSchoolList(String search, long page, long size) {
        String limit = null;
        String where = null;
        String[] whereArgs = null;
        // page counts from 0 here: page 2 with size 20 gives "40,20". A negative page or a size of
        // zero or less leaves limit null, so every match is returned.
        if (page > -1 && size > 0) {
            limit = String.format("%1$d,%2$d", page * size, size);
        }
        if (!TextUtils.isEmpty(search)) {
            // The search text is matched as a substring against both the name and lable columns.
            String like = "%" + search + "%";
            where = "((name LIKE ?) OR (lable LIKE ?))";
            whereArgs = new String[]{like, like};
        }
        Select sel = Select.from(SchoolEntity.class);
        if (where != null) {
            sel.where(where, whereArgs);
        }
        // Rows are ordered by lable ascending whether or not a search was given.
        sel.orderBy("lable asc");
        if (limit != null) {
            sel.limit(limit);
        }
        return sel.list();
    }


    @Override
    public Observable<List<SchoolEntity>> getSchoolListObservable(final String search, final long page, final long size) {
        return Observable.create(new Observable.OnSubscribe<List<SchoolEntity>>() {
            @Override
            public void call(Subscriber<? super List<SchoolEntity>> subscriber) {
                // A valid page and size give exactly one list. Otherwise the whole result is
                // streamed in pages of 100.
                if (page > -1 && size > 0) {
                    List<SchoolEntity> list = getSchoolList(search, page, size);
                    subscriber.onNext(list);
                    subscriber.onCompleted();

                } else {
                    long oPage = 0;
                    long oSize = 100;
                    boolean hasMore = true;
                    List<SchoolEntity> list;

                    while (hasMore) {
                        list = getSchoolList(search, oPage, oSize);
                        subscriber.onNext(list);

                        oPage++;
                        // The loop stops once a page holds fewer than 100 rows. With 230 matches
                        // it emits 100, 100 and 30. With exactly 200 it emits 100, 100 and then an
                        // empty list.
                        if (list != null && list.size() == oSize) {
                            hasMore = true;
                        } else {
                            hasMore = false;
                        }
                    }
                    subscriber.onCompleted();
                }

            }
        });
    }

    @Override
    public Observable<List<String>> getMetroLineNameList(final long city) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // Lines are kept in ID order, and only their names are emitted.
                List<MetroLineEntity> entityList = Select.from(MetroLineEntity.class)
                        .where(Condition.prop("cityCode").eq(city)).orderBy("ID ASC").list();

                // A city with no lines emits null instead of an empty list, so subscribers must
                // check for null.
                if (entityList != null && entityList.size() > 0) {
                    List<String> nameList = new ArrayList<String>();
                    for (int i = 0; i < entityList.size(); i++) {
                        nameList.add(entityList.get(i).getName());
                    }
                    subscriber.onNext(nameList);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<List<String>> getMetroStationNameList(final long city, final String lineName) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // A station matches only when both the city code and the line name are equal.
                // Names are sorted alphabetically, and no match emits null.
                List<MetroStationEntity> entityList = Select.from(MetroStationEntity.class)
                        .where(Condition.prop("cityCode").eq(city))
                        .and(Condition.prop("lineName").eq(lineName)).orderBy("name ASC").list();
                if (entityList != null && entityList.size() > 0) {
                    List<String> nameList = new ArrayList<String>();
                    for (int i = 0; i < entityList.size(); i++) {
                        nameList.add(entityList.get(i).getName());
                    }
                    subscriber.onNext(nameList);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        });
    }


    @Override
    public Observable<List<String>> getBusinessNameList(final long district) {
        return Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                // Business districts are looked up by district code. Names are sorted, and null is
                // emitted when there are none.
                List<BusinessDistrictEntity> entityList = Select.from(BusinessDistrictEntity.class)
                        .where(Condition.prop("districtCode").eq(district)).orderBy("name ASC").list();

                if (entityList != null && entityList.size() > 0) {
                    List<String> nameList = new ArrayList<String>();
                    for (int i = 0; i < entityList.size(); i++) {
                        nameList.add(entityList.get(i).getName());
                    }
                    subscriber.onNext(nameList);
                } else {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<UserTagEntity>> getUserTaListObservable() {
        return Observable.create(new Observable.OnSubscribe<List<UserTagEntity>>() {
            @Override
            public void call(Subscriber<? super List<UserTagEntity>> subscriber) {

                // All tags come in one list sorted by tagCategoryCode, so tags of the same
                // category sit next to each other.
                List<UserTagEntity> list = Select.from(UserTagEntity.class)
                        .orderBy("tagCategoryCode").list();
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SchoolEntity>> getSchoolListObservable(final long provinceCode) {
        return Observable.create(new Observable.OnSubscribe<List<SchoolEntity>>() {
            @Override
            public void call(Subscriber<? super List<SchoolEntity>> subscriber) {

                // Filters by a single province with no paging, ordered by name rather than lable.
                List<SchoolEntity> list = Select.from(SchoolEntity.class)
                        .where(Condition.prop("provinceCode").eq(provinceCode))
                        .orderBy("name")
                        .list();
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public UserCacheEntity getCacheUser(long userCacheId) {
        // Matches the UserId column against the given value and returns the first match or null.
        return Select.from(UserCacheEntity.class)
                .where(Condition.prop("UserId").eq(userCacheId))
                .first();
    }

    @Override
    public RegionEntity getSchoolProvince(String school) {

        // Exact name match. When several schools share a name, only the first one returned is
        // used.
        SchoolEntity schoolEntity = Select.from(SchoolEntity.class)
                .where(Condition.prop("name").eq(school))
                .first();
        RegionEntity region = null;
        // A missing school and a province code with no region both result in null.
        if (schoolEntity != null) {
            long pCode = schoolEntity.getProvinceCode();
            region = getRegion(pCode);
        }
        return region;
    }

}
