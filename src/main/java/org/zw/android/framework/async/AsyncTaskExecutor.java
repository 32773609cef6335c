/*
 * Runs AsyncTaskRunnable jobs on a shared pool or on a single background thread, each wrapped in
 * an AbsractTask that calls the runnable's callbacks and reports to its AsyncTaskHandler. Wrapped
 * tasks stay in sTaskQueue from submission until they end, so cancelAllTask reaches them all.
 * Callers get a Worker to cancel or query one task.
 */
package org.zw.android.framework.async;

import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AsyncTaskExecutor {
	private static final int CORE_POOL_SIZE = 5;
	private static final int MAXIMUM_POOL_SIZE = 128;
	private static final int KEEP_ALIVE = 1;

	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
		}
	};
	
	private static final ThreadFactory sSingleThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "Single AsyncTask #" + mCount.getAndIncrement());
		}
	};

	/**
	 * Capacity 10: once 5 core threads are busy, tasks queue here, and only when it is full do
	 * extra threads start, up to 128; beyond that the executor's default policy rejects the task.
	 */
	private static final BlockingQueue<Runnable> sPoolWorkQueue = new LinkedBlockingQueue<Runnable>(10);
	
	/**
	 * Iterating it still needs a lock on the list itself, which cancelAllTask takes.
	 */
	private static final List<AbsractTask> sTaskQueue = Collections.synchronizedList(new ArrayList<AbsractTask>());

	/**
	 * An executor that can be used to execute tasks in parallel.
	 */
	private static ThreadPoolExecutor mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, sPoolWorkQueue, sThreadFactory);
	
	/**
	 * A single executor service
	 */
	private static final ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor(sSingleThreadFactory);
	
	private AsyncTaskExecutor(){}
	
	public static Worker execute(AsyncTaskRunnable task) {
		Worker worker = null;
		
		if(task == null) return null;
		
		//create a new pool and start its core threads if the pool has been shut down
		if (mExecutor.isShutdown()) {
			// A shut-down pool takes no work, so the first call after cancelAllTask builds a new
			// one with a fresh queue and starts its core threads.
			mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), sThreadFactory);
			mExecutor.prestartAllCoreThreads();
		}
		
		AbsractTask t = new AbsractTask(task);
		worker = new WorkerImp(t);
		
		// Lets the handler reach the Worker through getWorker; executeSingleTask skips this step.
		if(task.getHandler() != null){
			task.getHandler().attachWorker(worker);
		}
		
		sTaskQueue.add(t);
		t.executeOnExecutor(mExecutor, "");
		return worker;
	}
	
	public static Worker executeSingleTask(AsyncTaskRunnable task) {
		Worker worker = null;
		
		if(task == null) return null;
		
		AbsractTask t = new AbsractTask(task);
		worker = new WorkerImp(t);
		sTaskQueue.add(t);
		t.executeOnExecutor(mSingleExecutor, "");
		return worker;
	}
	
	/**
	 * cancel all the tasks in the task list 
	 */
	public static void cancelAllTask(){
		try {
			synchronized (sTaskQueue) {
				for (AbsractTask task : sTaskQueue) {
					task.cancel(true);
				}
				sTaskQueue.clear();
			}
			// Only the parallel pool is shut down; the single executor keeps running.
			mExecutor.shutdownNow();
			mExecutor.purge();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static enum TaskStatus {
		WAITING, START, PROCESSING, COMPLETED, FAILED, ERROR, CANCEL
	}
	
	private static final class AbsractTask extends AsyncTask<String, String, Object> {
		private AsyncTaskHandler mHandler;
		private TaskStatus mStatus;
		private AsyncTaskRunnable mTask;

		protected AbsractTask(AsyncTaskRunnable task) {
			this.mTask = task;
			this.mStatus = TaskStatus.WAITING;
			this.mHandler = task.getHandler();
		}

		@Override
		protected void onPreExecute() {
			mStatus = TaskStatus.PROCESSING;
			// A false onStart cancels before any work runs; the start message goes through a
			// direct handleMessage call, not the queue.
			if(!mTask.onStart()){
				mStatus = TaskStatus.CANCEL;
				cancel(true);				
			}
			else if(mHandler != null){
				Message msg = mHandler.obtainMessage(AsyncTaskHandler.MSG_STATUS_START);
				mHandler.handleMessage(msg);
			}
		}

		@Override
		protected Object doInBackground(String... params) {
			Object obj = null;
			try {
				obj = mTask.onProcessing();
				mTask.onFinish(obj);
				// A null result counts as FAILED, which suppresses the finish message; an
				// exception from onProcessing or onFinish means ERROR.
				mStatus = obj != null ? TaskStatus.COMPLETED
						: TaskStatus.FAILED;
			} catch (Exception e) {
				e.printStackTrace();
				mStatus = TaskStatus.ERROR;
				mTask.onException(e);
				if (mHandler != null) {
					// Posted through the queue, unlike the direct handleMessage calls, and routed
					// to notifyError.
					mHandler.sendMessage(AsyncTaskHandler.MSG_STATUS_ERROR, e);
				}
			}
			// Removed whatever the outcome; onCancelled does the same for cancelled tasks.
			sTaskQueue.remove(this);
			return obj;
		}

		@Override
		protected void onPostExecute(Object result) {
			if ((mStatus == TaskStatus.COMPLETED) && (mHandler != null)) {
				Message msg = mHandler.obtainMessage(AsyncTaskHandler.MSG_STATUS_FINISH, result);
				mHandler.handleMessage(msg);
			}
			// Sent for every outcome that reaches here, including FAILED and ERROR, and routed to
			// notifyUI.
			if (mHandler != null) {
				Message msg = mHandler.obtainMessage(AsyncTaskHandler.MSG_STATUS_COMPLETED);
				mHandler.handleMessage(msg);
			}
		}

		@Override
		protected void onCancelled() {
			if (mHandler != null) {
				mHandler.sendMessage(AsyncTaskHandler.MSG_STATUS_CANCEL);
			}
			mTask.onCancel();
			sTaskQueue.remove(this);
		}
	}
	
	private static class WorkerImp extends Worker{
		private AbsractTask mTask;
		
		protected WorkerImp(AbsractTask task) {
			mTask = task;
		}

		@Override
		public void onCancelled() {
			if(mTask != null){
				mTask.cancel(true);
			}
		}

		@Override
		public boolean isCancelled() {
			// With no wrapped task the worker reports itself cancelled.
			return mTask != null ? mTask.isCancelled() : true;
		}
	}
}
