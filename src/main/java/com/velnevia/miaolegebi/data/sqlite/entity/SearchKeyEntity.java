/*
 * Maps one search string and the Date it was last set to a row through Sugar ORM.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;

import java.util.Date;

public class SearchKeyEntity extends SugarRecord {

    @Column(name = "Key")
    private String key;

    @Column(name = "LastTime")
    private java.util.Date lastTime;

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public String getKey() {
        return key;
    }

    public Date getLastTime() {
        return lastTime;
    }
}
