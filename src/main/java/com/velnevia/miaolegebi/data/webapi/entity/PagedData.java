/*
 * Base for the paged payloads: each subclass adds its own list array, while this class keeps the
 * total row and total page counts, both 0 until set.
 */
package com.velnevia.miaolegebi.data.webapi.entity;

public class PagedData {
    private  long totalRow;
    private long totalPage;

    public void setTotalRow(long totalRow) {
        this.totalRow = totalRow;
    }

    public void setTotalPage(long totalPage) {
        this.totalPage = totalPage;
    }

    public long getTotalRow() {
        return totalRow;
    }

    public long getTotalPage() {
        return totalPage;
    }
}
