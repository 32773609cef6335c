/*
 * When used as a response filter, it attaches the request and bean, runs wrapper on the response
 * text, and always reports the response as accepted.
 */
package org.zw.android.framework.http;

public abstract class HttpWrapper extends BaseFilter implements FilterResponse {

    @Override
    public final boolean doFilter(HttpRequest request, ResponseBean bean, HttpUIHandler uiHandler) {
        attachObject(request, bean);
        wrapper(bean != null ? bean.getResponse() : null);
        return true;
    }

    public abstract void onError(String error);

    public abstract Object wrapper(String response);

}
