package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * A school, stored in the School table. lable is the name in pinyin, which the school search
 * matches and sorts on. provinceCode is the Code of the province's row in Regions.
 */
@Table(name = "School")
public class SchoolEntity extends SugarRecord {

    @Column(name = "name")
    private String name;
    @Column(name = "lable")
    private String lable;
    @Column(name = "provinceCode")
    private long provinceCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getName() {
        return name;
    }

    public String getLable() {
        return lable;
    }

    public long getProvinceCode() {
        return provinceCode;
    }
}
