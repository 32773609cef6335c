// Stand-in for the QQ open SDK (com.tencent.tauth): receives the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {

    /**
     * The response is a JSONObject.
     */
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
