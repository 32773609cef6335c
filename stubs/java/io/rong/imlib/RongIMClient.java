// Stand-in for the RongCloud IM SDK (io.rong.imlib): the callback and listener types of the IM client.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * The stand-in fails no call, so there are no codes.
     */
    public enum ErrorCode {
    }

    public static abstract class ConnectCallback {

        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {

        /**
         * left is the number of messages still to come in this batch.
         */
        boolean onReceived(Message message, int left);
    }
}
