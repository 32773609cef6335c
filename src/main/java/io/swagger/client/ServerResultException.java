package io.swagger.client;

/**
 * The server answered, but with a result code that is not a success: errCode is its code, the
 * message its msg.
 */
public class ServerResultException extends RuntimeException {

    private int errCode;

    public ServerResultException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
