/*
 * Result type for the my-houses list: NetResult plus a MyHousePagedData payload, returned by
 * getMyHouseListObservable.
 */
package com.velnevia.miaolegebi.data.webapi;

import com.velnevia.miaolegebi.data.webapi.entity.MyHousePagedData;
import com.velnevia.miaolegebi.data.webapi.entity.NetResult;

public class MyHouseResult extends NetResult {
    MyHousePagedData data;

    public MyHousePagedData getData() {
        return data;
    }

    public void setData(MyHousePagedData data) {
        this.data = data;
    }
}
