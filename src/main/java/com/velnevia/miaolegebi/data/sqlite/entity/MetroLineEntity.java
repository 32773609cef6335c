/*
 * Maps a row of the Metro table through Sugar ORM, holding a name and a city number with plain
 * accessors.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

@Table(name = "Metro")
public class MetroLineEntity extends SugarRecord {

    /**
     * The Java field names differ from their columns: name is stored as lineName and cityId as
     * cityCode.
     */
    @Column(name = "lineName")

    private String name;
    @Column(name = "cityCode")

    private long cityId;

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getCityId() {
        return cityId;
    }
}
