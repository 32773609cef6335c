package com.velnevia.miaolegebi.domain.common.data;

/**
 * 操作结果: whether the request succeeded, and the message to show.
 */
public class Result {

    private boolean succeed;

    private String message;

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
