package com.velnevia.miaolegebi.domain.data;

/**
 * Outcome shared by the query results: whether the request succeeded, the total row count and the
 * message for a failure. total stays 0 and msg null until set.
 */
public class QueryResult {
    private boolean succeed;
    private long total;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
