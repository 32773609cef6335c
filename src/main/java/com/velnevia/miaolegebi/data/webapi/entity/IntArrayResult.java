package com.velnevia.miaolegebi.data.webapi.entity;

/**
 * ApiResult whose data is an array of ints; null when the key is absent.
 */
public class IntArrayResult extends ApiResult {
    private int[] data;

    public int[] getData() {
        return data;
    }

    public void setData(int[] data) {
        this.data = data;
    }
}
