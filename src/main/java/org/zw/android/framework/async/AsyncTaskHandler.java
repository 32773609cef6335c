package org.zw.android.framework.async;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * General Handler for async task
 * 
 */
public abstract class AsyncTaskHandler extends Handler {

	public static final int MSG_STATUS_START 	 = 1044481;

	public static final int MSG_STATUS_FINISH 	 = 1044482;

	public static final int MSG_STATUS_CANCEL 	 = 1044483;

	public static final int MSG_STATUS_ERROR 	 = 1044484;

	public static final int MSG_STATUS_COMPLETED = 1044485;
	
	private Worker mWorker;
	
	protected Context mContext;

	/**
	 * Handler() binds to the looper of the constructing thread, so create the handler on the
	 * thread whose views the notify methods touch.
	 */
	public AsyncTaskHandler(){
		this(null);
	}
	
	public AsyncTaskHandler(Context context){
		this.mContext = context;
	}
	
	/**
	 * Set only by AsyncTaskExecutor.execute, so getWorker returns null before that call and for
	 * single tasks.
	 */
	protected void attachWorker(Worker work){
		this.mWorker = work;
	}
	
	public Worker getWorker(){
		return this.mWorker;
	}
	
	/**
	 * handle the message
	 */
	@Override
	public final void handleMessage(Message msg) {
		// START, FINISH, COMPLETED and any other code fall through to notifyUI.
		switch (msg.what) {
		case MSG_STATUS_CANCEL:
			notifyCancel(msg);
			break;
		case MSG_STATUS_ERROR:
			notifyError(msg);
			break;
		default:
			notifyUI(msg);
		}
	}

	/**
	 * notify the UI thread to update the view when the task has been
	 * processing.
	 * 
	 * @param msg
	 */
	protected abstract void notifyUI(Message msg);

	/**
	 * notify the UI thread to update the view when the task has been cancelled.
	 * 
	 * @param msg
	 */
	protected abstract void notifyCancel(Message msg);

	/**
	 * notify the UI thread to update the view when the task has been error.
	 * 
	 * @param msg
	 */
	protected abstract void notifyError(Message msg);

	/**
	 * sends only the what.
	 * 
	 * @param what
	 */
	public void sendMessage(int what) {
		// These post to the handler's looper instead of calling handleMessage directly.
		this.obtainMessage(what).sendToTarget();
	}
	
	/**
	 * sends the what and object
	 * 
	 * @param what
	 * @param obj
	 */
	public void sendMessage(int what, Object obj) {
		this.obtainMessage(what, obj).sendToTarget();
	}
	
	/**
	 * sends the what, arg0 and arg1
	 * 
	 * @param what
	 * @param arg0
	 * @param arg1
	 */
	public void sendMessage(int what, int arg0, int arg1) {
		this.obtainMessage(what, arg0, arg1).sendToTarget();
	}
	
	/**
	 * sends the exception to the handler
	 * @param e
	 */
	public void sendErrorMessage(Object e){
		this.obtainMessage(MSG_STATUS_ERROR, e).sendToTarget();
	}
}
