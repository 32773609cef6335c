package io.swagger.client;

/**
 * A failed api call as SwaggerSubscriber hands it on: the code (an HTTP status, the server's code
 * or a local one such as 1001 for a parse error) and the text to show the user (errMsg).
 */
public class SwaggerApiException extends Exception {

    private int code;

    private String errMsg;

    public SwaggerApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
