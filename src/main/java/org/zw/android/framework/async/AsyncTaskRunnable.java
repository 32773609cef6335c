package org.zw.android.framework.async;

/**
 * General Callable for AsyncTask
 * 
 */
public abstract class AsyncTaskRunnable {
	private AsyncTaskHandler mHandler;
	
	public AsyncTaskRunnable(){
		this(null);
	}
	
	/**
	 * A null handler is allowed. No status messages are sent in that case, and notifyException
	 * does nothing.
	 */
	public AsyncTaskRunnable(AsyncTaskHandler handler){
		this.mHandler = handler;
	}
	
	/**
	 * returns the handler of this task
	 */
	public final AsyncTaskHandler getHandler(){
		return this.mHandler;
	}
	
	/**
	 * Posts the error through the handler's queue. onException is not called from here.
	 */
	public final void notifyException(Exception e){
		if (!(mHandler != null)){
			return;
		}
		
		mHandler.obtainMessage(AsyncTaskHandler.MSG_STATUS_ERROR, e)
				.sendToTarget();
	}

	/**
	 * handle the runnable
	 */
	public abstract Object onProcessing();

	/**
	 * process while task is start
	 * 
	 * @return if task is start true otherwise false
	 */
	public boolean onStart(){
		return true;
	}

	/**
	 * process while task is finished
	 * 
	 * @param result
	 *            process result object
	 */
	public void onFinish(Object result){
		
	}

	/**
	 * process while task is cancelled
	 */
	public void onCancel(){
		
	}

	/**
	 * process while task has Exception
	 * 
	 * @param e
	 */
	public void onException(Throwable e){
	    
	}
}
