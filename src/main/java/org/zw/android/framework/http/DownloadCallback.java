/*
 * A download filter whose doFilter always passes; the real work runs through download. That method
 * attaches the handler, request and response, then hands the response stream to the subclass's
 * callback and returns its result. Progress is forwarded only when the attached handler is a
 * download handler.
 */
package org.zw.android.framework.http;

import java.io.InputStream;

import org.zw.android.framework.async.AsyncTaskHandler;

public abstract class DownloadCallback extends BaseFilter {

	public final String getUrl() {

		if (getRequset() != null) {
			return getRequset().getUrl();
		}
		return null;
	}

	/**
	 * Returns 0 when no bean is attached. Otherwise it returns the bean's length, which the
	 * executor sets from the entity content length for stream responses.
	 */
	public final long getLength() {
		if (getResponseBean() != null) {
			return getResponseBean().getLength();
		}
		return 0;
	}

	public abstract Object callback(InputStream in);

	@Override
	public final boolean doFilter(HttpRequest o, ResponseBean bean, HttpUIHandler handler) {
		// nothing to filter
		return true;
	}

	protected final Object download(HttpRequest o, ResponseBean bean, HttpUIHandler handler) {
		this.attachUiHandler(handler);
		this.attachObject(o, bean);
		// The callback gets null when the bean is null, so implementations must cope with a null
		// stream.
		return callback(bean != null ? bean.getInputStream() : null);
	}

	public final void sendDownloadProgress(long length, int progress) {

		AsyncTaskHandler handler = this.getHandler();
		if (handler instanceof HttpUIHandlerDownload) {

			((HttpUIHandlerDownload) handler).sendDownloadProgress(this.getRequset(), length, progress);
		}
	}

	public HttpUIHandlerDownload getDownloadHandler() {
		AsyncTaskHandler handler = this.getHandler();
		handler = handler instanceof HttpUIHandlerDownload ? (HttpUIHandlerDownload) handler : null;
		return (HttpUIHandlerDownload) handler;
	}
}
