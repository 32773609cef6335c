/*
 * Maps one row of the Industries table through Sugar ORM. Each private field is bound to the
 * column named in its @Column annotation. The getters and setters are the only way other code
 * reads or changes those values around the inherited SugarRecord save and query methods.
 */
package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.SugarRecord;
import com.orm.dsl.Column;
import com.orm.dsl.Table;

/**
 * No constructor is declared, so the ORM builds instances from query rows through the implicit
 * no-argument constructor. Adding a constructor with parameters means keeping a no-argument one as
 * well.
 */
@Table(name = "Industries")
public class IndustryEntity extends SugarRecord {
    @Column(name = "Code")
    private long code;
    /**
     * This class only stores parentCode and level. It never checks them against another row's
     * code.
     */
    @Column(name = "ParentCode")
    private long parentCode;
    @Column(name = "Level")
    private int level;
    @Column(name = "Name")
    private String name;
    @Column(name = "PinYin")
    private String pinYin;
    @Column(name = "JianPin")
    private String jianPin;

    public long getCode() {
        return code;
    }

    public long getParentCode() {
        return parentCode;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getJianPin() {
        return jianPin;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setParentCode(long parentCode) {
        this.parentCode = parentCode;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinYin(String pinYin) {
        this.pinYin = pinYin;
    }

    public void setJianPin(String jianPin) {
        this.jianPin = jianPin;
    }
}
