package org.zw.android.framework.cache;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.zw.android.framework.async.AsyncTask;

/**
 * Task type of the image downloads.
 */
public abstract class DownloadAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "DownloadAsyncTask #" + mCount.getAndIncrement());
		}
	};

	/**
	 * Two threads, so at most two images load at once and the rest wait in order.
	 */
	public static final Executor DUAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(2, sThreadFactory);
}
