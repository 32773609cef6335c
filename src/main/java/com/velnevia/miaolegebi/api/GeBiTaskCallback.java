/*
 * Base TaskCallback for the app's tasks: it can show a modal progress dialog while a task runs,
 * turns error status codes into short toasts, and hands every other result to the subclass's
 * dispose. GeBiTaskSubscriber sets the order: onStart opens the dialog, onCompleted dismisses it,
 * and onError first dismisses it and then toasts the throwable's text.
 */
package com.velnevia.miaolegebi.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import uoko.lib.rx.TaskCallback;

public abstract class GeBiTaskCallback implements TaskCallback, GeBiDefine {
    private Context mContext;
    private String mProgressTxt;
    private boolean mShow;
    private ProgressDialog mDialog;

    /**
     * With no context, no dialog opens and showText shows nothing.
     */
    public GeBiTaskCallback() {
        this(null, null);
    }

    public GeBiTaskCallback(Context context) {
        this(context, "正在加载数据,请稍等...");
    }

    public GeBiTaskCallback(Context context, String progressText) {
        this(context, true, progressText);
    }

    /**
     * The progress text is null here, so no dialog appears unless setProgressText is called before
     * onStart.
     */
    public GeBiTaskCallback(Context context, boolean show) {
        this(context, show, null);
    }

    public GeBiTaskCallback(Context context, boolean show, String progressText) {
        mContext = context;
        mProgressTxt = progressText;
        mShow = show;
    }

    public final void setProgressText(String text) {
        mProgressTxt = text;
    }

    public void setShowProgress(boolean show) {
        mShow = show;
    }

    public void onStart() {
        try {
            if (mShow && mContext instanceof Activity && mProgressTxt != null) {
                // The title is empty and the dialog is indeterminate and not cancelable, so it
                // stays up until onCompleted dismisses it.
                mDialog = ProgressDialog.show(mContext, "", mProgressTxt, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onCompleted() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onError(Throwable throwable) {
        if (throwable != null) {
            showText(throwable.toString());
        }
    }

    public void showText(String message) {
        try {
            if (mContext != null && message != null) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void callback(int method, int status, int progress, Object taskobj) {
        // Codes 61441, MSG_ERROR_RESPONSE, MSG_ERROR_RESPONSE_500 and MSG_NETWORK_INVALID only show
        // a toast and never reach dispose. MSG_NETWORK_INVALID is what GeBiTaskOnSubscribe returns
        // when there is no network.
        if (method == 61441) {
            showText("服务器无响应");
        } else if (method == MSG_ERROR_RESPONSE || method == MSG_ERROR_RESPONSE_500) {
            showText(taskobj != null ? taskobj.toString() : "未知错误");
        } else if (method == MSG_NETWORK_INVALID) {
            showText("网络没有连接");
        } else if (method == 61445) {
            // Only for this code are exceptions from dispose caught and logged; in the final
            // branch they reach the caller.
            try {
                dispose(method, status, progress, taskobj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dispose(method, status, progress, taskobj);
        }
    }

    public abstract void dispose(int what, int key, int currentCount, Object value);

}
