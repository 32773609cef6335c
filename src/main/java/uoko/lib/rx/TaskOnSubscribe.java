package uoko.lib.rx;

import rx.Observable;
import rx.Subscriber;

public abstract class TaskOnSubscribe implements Observable.OnSubscribe<TransferObject> {

    @Override
    public void call(Subscriber<? super TransferObject> sub) {
        // onStart always runs before onProcessing begins.
        sub.onStart();

        try {
            // Any exception thrown here goes to onError instead of propagating to the subscribing
            // caller.
            TransferObject t = onProcessing();

            if (t != null) {
                sub.onNext(t);
            }
        } catch (Exception e) {
            sub.onError(e);
        }

        sub.onCompleted();
    }

    /**
     * Produces the result passed to the subscriber; a null result emits nothing.
     *
     * @return the result, or null
     */
    public abstract TransferObject onProcessing();

}
