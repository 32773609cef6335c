/*
 * Turns SDK callbacks into a single doComplete hook for subclasses: only a non-empty JSON object
 * counts as success, while null, an empty object, an error or a cancel all report failure with an
 * empty message.
 */
package com.velnevia.miaolegebi.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        if (null == response) {
            doComplete(false, "", null);
        } else {
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                doComplete(false, "", null);
            } else {
                doComplete(true, "", (JSONObject) response);
            }
        }
    }

    /**
     * Does nothing here; subclasses override it.
     */
    protected void doComplete(boolean isSuccess, String errorMsg, JSONObject values) {
    }

    @Override
    public void onError(UiError e) {
        doComplete(false, "", null);

    }

    @Override
    public void onCancel() {
        doComplete(false, "", null);
    }
}
