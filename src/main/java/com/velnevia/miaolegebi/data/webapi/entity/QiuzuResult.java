/*
 * Wraps one QiuzuEntity as response data; the field is public as well as reachable through its
 * accessors.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class QiuzuResult extends NetResult{
    public QiuzuEntity data;

    public QiuzuEntity getData() {
        return data;
    }

    public void setData(QiuzuEntity data) {
        this.data = data;
    }
}
