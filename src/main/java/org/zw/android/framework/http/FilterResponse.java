package org.zw.android.framework.http;

/**
 * A filter that HttpFactory runs on a response before it goes to the parser.
 */
public interface FilterResponse {

	/**
	 * @return true if the response is accepted (or handled) by this filter
	 */
	public boolean doFilter(HttpRequest request, ResponseBean bean, HttpUIHandler handler);
}
