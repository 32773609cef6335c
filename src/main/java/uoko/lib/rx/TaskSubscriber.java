/*
 * Forwards each emitted result's what, arg1, arg2 and obj fields to an optional callback;
 * subclasses still supply completion and error handling.
 */
package uoko.lib.rx;

import rx.Subscriber;

public abstract class TaskSubscriber extends Subscriber<TransferObject> {
    protected TaskCallback mCallback;
    protected boolean mShow;

    public TaskSubscriber() {
        this(null, false);
    }

    public TaskSubscriber(TaskCallback callback) {
        // Passing only a callback sets mShow to true; the no-argument constructor leaves it false.
        this(callback, true);
    }

    public TaskSubscriber(TaskCallback callback, boolean show) {
        mCallback = callback;
        mShow = show;
    }

    @Override
    public final void onNext(TransferObject t) {
        if (mCallback != null) {
            mCallback.callback(t.what, t.arg1, t.arg2, t.obj);
        }
    }

}
