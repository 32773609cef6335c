package org.zw.android.framework.http;

/**
 * Runs HTTP requests synchronously on the calling thread. HttpFactory uses HttpExecutorApache
 * unless another executor is set.
 */
public interface HttpExecutor {

	/**
	 * A GET whose body is left open in ResponseBean.getInputStream, with its length.
	 */
	public ResponseBean downloadFile(HttpRequest http) throws Exception;

	public ResponseBean doGet(HttpRequest http) throws Exception;

	public ResponseBean doPost(HttpRequest http) throws Exception;

	public ResponseBean doPut(HttpRequest http) throws Exception;

	public ResponseBean doDelete(HttpRequest http) throws Exception;
}
