/*
 * Runs blocking OkHttp calls described by an OkHttpParameter, all over one client that the static
 * block builds with a 20-second connect timeout and 12-second read and write timeouts. doGet folds
 * the parameters into the url with OkHttpUtils.wrapperGetUrl and copies the headers. doPost builds
 * its body with one of the two createPostBody overloads, chosen by whether any files were added,
 * and wraps it in OkRequestBodyWithListener so the parameter's listener hears about upload
 * progress. Both return null without touching the network when the parameter is null or its url
 * fails OkHttpUtils.isUrl.
 */
package uoko.lib.rx.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import uoko.lib.UDebug;

public final class OkHttpFactory {

	static String tag = OkHttpFactory.class.getSimpleName();

	/**
	 * One client for all requests, assigned once by the static block below before any call can use
	 * it.
	 */
	private static OkHttpClient okClient = null;

	static {

		OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS).writeTimeout(12, TimeUnit.SECONDS).readTimeout(12, TimeUnit.SECONDS);

		okClient = builder.build();
	}

	public static Response doGet(OkHttpParameter reqParam) throws IOException {
		Response response = null;
		if( reqParam != null && OkHttpUtils.isUrl(reqParam.getUrl()) ) {
			Request.Builder builder = new Request.Builder();
			builder.url(OkHttpUtils.wrapperGetUrl(reqParam.getUrl(), reqParam.getParams()));
			if( reqParam.getHeader().size() > 0 ) {
				for( String key : reqParam.getHeader().keySet() ) {
					builder.header(key, reqParam.getHeader().get(key));
				}
			}
			UDebug.d(tag, "doGet()->" + builder.toString());
			// execute() blocks the calling thread until a response arrives, and any IOException
			// from the network reaches the caller.
			response = okClient.newCall(builder.build()).execute();
		}
		return response;
	}

	public static Response doPost(OkHttpParameter reqParam) throws IOException {
		Response response = null;
		if( reqParam != null && OkHttpUtils.isUrl(reqParam.getUrl()) ) {
			Request.Builder builder = new Request.Builder();
			builder.url(reqParam.getUrl());
			RequestBody body = null;
			if( reqParam.getFiles().size() == 0 ) {
				body = OkHttpUtils.createPostBody(reqParam.getParams());
			} else {
				body = OkHttpUtils.createPostBody(reqParam.getParams(), reqParam.getFiles());
			}
			UDebug.d(tag, "doPost()->" + builder.toString());
			// The listener may be null, in which case the wrapper only forwards the bytes.
			builder.post(new OkRequestBodyWithListener(body, reqParam.getListtener()));

			// header() replaces any earlier value under the same key, so each key is sent with one
			// value.
			if( reqParam.getHeader().size() > 0 ) {
				for( String key : reqParam.getHeader().keySet() ) {
					builder.header(key, reqParam.getHeader().get(key));
				}
			}

			response = okClient.newCall(builder.build()).execute();
		}
		return response;
	}

}
