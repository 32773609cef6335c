package uoko.lib.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ObservableFactory {

    /**
     * create IO thread subscribe and main thread observe observable
     */
	public static <T> Observable<T> createAsyncObservable(Observable.OnSubscribe<T> subscribe) {
		// Work runs on the IO pool, and results are delivered on the Android main thread.
		return Observable.create(subscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
	}

    /**
     * create IO thread subscribe and IO thread observe observable
     */
    public static <T> Observable<T> createSyncIoObservable(Observable.OnSubscribe<T> subscribe) {
        // Observers also run on IO here, so they must not touch views.
        return Observable.create(subscribe).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * create Android main thread subscribe and observe observable
     */
    public static <T> Observable<T> createSyncAndroidObservable(Observable.OnSubscribe<T> subscribe) {
        // Subscription runs on the main thread too, so blocking work here stalls the UI.
        return Observable.create(subscribe).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

	/**
	 * create timer observable observed on main thread
	 */
	public static Observable<Long> createTimer(long delay, TimeUnit unit) {
		// Emits a single 0L after the delay, moved onto the main thread.
		return Observable.timer(delay, unit).observeOn(AndroidSchedulers.mainThread());
	}
}
