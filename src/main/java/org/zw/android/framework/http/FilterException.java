/*
 * An error filter that attaches its context and wraps the response text in an Exception, null if
 * there is none. It returns the verdict of doException.
 */
package org.zw.android.framework.http;

/**
 * 网络请求异常抽象。
 * 
 * @see #doException
 */
public abstract class FilterException extends BaseFilter implements FilterResponse {

	@Override
	public boolean doFilter(HttpRequest o, ResponseBean bean, HttpUIHandler handler) {

		this.attachUiHandler(handler);
		this.attachObject(o, bean);
		Exception e = null;
		if (bean != null && bean.getResponse() != null) {
			e = new Exception(bean.getResponse());
		}
		return this.doException(e);
	}

	public abstract boolean doException(Exception e);

}
