package org.zw.android.framework.http;

/**
 * 网络请求结果过滤抽象。
 * 
 * @see #filter
 */
public abstract class FilterNormal extends BaseFilter implements FilterResponse {

	/**
	 * Final so subclasses only implement filter. Handler and request are attached first so filter
	 * can use them.
	 */
	@Override
	public final boolean doFilter(HttpRequest o, ResponseBean bean, HttpUIHandler handler) {
		this.attachUiHandler(handler);
		this.attachObject(o, bean);

		return this.filter(bean);
	}

	/**
	 * 数据过来,用户处理的方法.
	 * 
	 * @param result
	 *            result to analytic.
	 * @return filter result
	 */
	public abstract boolean filter(ResponseBean result);

}
