/*
 * Upload progress callback, given the bytes written so far and the body's content length.
 */
package uoko.lib.rx.http;

public interface OkRequestBodyListener {
	void onProgress(long total, long max);
}
