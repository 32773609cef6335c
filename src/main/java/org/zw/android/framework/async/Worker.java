package org.zw.android.framework.async;

/**
 * Handle of a started task, returned by AsyncTaskExecutor, through which the caller can cancel it.
 */
public abstract class Worker {

	/**
	 * Cancels the task, interrupting it if it is running.
	 */
	public abstract void onCancelled();

	public abstract boolean isCancelled();
}
