/*
 * Base for response filters: it holds the request, the response bean and the UI handler that a
 * subclass is given before it runs, and it forwards messages to that handler. Until the attach
 * methods are called, the getters return null and every send method does nothing.
 */
package org.zw.android.framework.http;

public abstract class BaseFilter implements FilterResponse {

	private HttpUIHandler mHandler;

	private HttpRequest mRequset;

	private ResponseBean mHttpBean;

	/**
	 * 解析线程准备
	 * 
	 * @return return true if next。
	 */
	public boolean onStart() {
		return true;
	}

	/**
	 * This is protected and final, so only subclasses and this package can set the request and
	 * bean. The UI handler is set apart, through a package-private method.
	 */
	protected final void attachObject(HttpRequest o, ResponseBean bean) {
		this.mRequset = o;
		this.mHttpBean = bean;
	}

	void attachUiHandler(HttpUIHandler handler) {
		this.mHandler = handler;
	}

	public final HttpRequest getRequset() {
		return mRequset;
	}

	public final ResponseBean getResponseBean() {
		return mHttpBean;
	}

	public HttpUIHandler getHandler() {
		return mHandler;
	}

	/**
	 * Every send method checks for a handler first, so a filter used without one drops its
	 * messages instead of failing.
	 */
	public void sendMessage(int msg) {
		if (mHandler != null) {
			mHandler.sendMessage(msg);
		}
	}

	public void sendMessage(int msg, Object outArg1) {
		if (mHandler != null) {
			mHandler.sendMessage(msg, outArg1);
		}
	}

	public void sendMessage(int msg, int outArg1, int outArg2) {
		if (mHandler != null) {
			mHandler.sendMessage(msg, outArg1, outArg2);
		}
	}

	public void sendErrorMessage(Object outArg1) {
		if (mHandler != null) {
			mHandler.sendErrorMessage(outArg1);
		}
	}
}
