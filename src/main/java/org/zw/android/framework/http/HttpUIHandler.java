/*
 * An Android handler base for HTTP results: the two filter-failure codes go to their own hooks and
 * every other message goes to notifyHttpUI.
 */
package org.zw.android.framework.http;

import android.content.Context;
import android.os.Message;

import org.zw.android.framework.async.AsyncTaskHandler;

public abstract class HttpUIHandler extends AsyncTaskHandler {

    public static final int MSG_NORMAL_FILTER_FAILED = 1044485;
    public static final int MSG_PARSER_FILTER_FAILED = 1044486;

    public HttpUIHandler(Context context) {
        super(context);
    }

    /**
     * Final, so subclasses cannot get around this routing. They only implement the three hooks.
     */
    @Override
    protected final void notifyUI(Message msg) {
        if (msg.what == MSG_NORMAL_FILTER_FAILED) {
            notifyNormalFilterFailed(msg);
        } else if (msg.what == MSG_PARSER_FILTER_FAILED) {
            notifyParserFilterFailed(msg);
        } else {
            notifyHttpUI(msg);
        }
    }

    /**
     * Posts to this handler's message queue, so the hook runs on the handler's thread rather than
     * on the worker that sent it.
     */
    public void sendNormalFilterFailed(Object obj) {
        obtainMessage(MSG_NORMAL_FILTER_FAILED, obj).sendToTarget();
    }

    public void sendParserFilterFailed(Object obj) {
        obtainMessage(MSG_PARSER_FILTER_FAILED, obj).sendToTarget();
    }

    protected abstract void notifyHttpUI(Message msg);

    protected abstract void notifyNormalFilterFailed(Message msg);

    protected abstract void notifyParserFilterFailed(Message msg);

}
