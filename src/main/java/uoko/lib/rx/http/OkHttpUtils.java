package uoko.lib.rx.http;

import java.io.File;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the URLs and bodies of OkHttpFactory's requests from OkHttpParameter's maps. A String[]
 * value gives one pair per element; other values go as String.valueOf, and null values are left
 * out.
 */
public final class OkHttpUtils {

	private OkHttpUtils() {}

	public static Map<String, String> createParameterMap() {
		return new HashMap<String, String>();
	}

	/**
	 * True for a well-formed http or https URL.
	 */
	public static boolean isUrl( String url ) {
		return url != null && HttpUrl.parse(url) != null;
	}

	/**
	 * Adds the parameters to the URL's query, encoded; e.g. ("http://h/s", {query=成都}) gives
	 * "http://h/s?query=%E6%88%90%E9%83%BD". Parameters already in the URL are kept.
	 */
	public static String wrapperGetUrl( String url, Map<String, Object> params ) {
		HttpUrl httpUrl = HttpUrl.parse(url);
		if( httpUrl == null || params == null || params.isEmpty() ) {
			return url;
		}
		HttpUrl.Builder builder = httpUrl.newBuilder();
		for( String key : params.keySet() ) {
			Object v = params.get(key);
			if( v instanceof String[] ) {
				for( String s : (String[]) v ) {
					builder.addQueryParameter(key, s);
				}
			} else if( v != null ) {
				builder.addQueryParameter(key, String.valueOf(v));
			}
		}
		return builder.build().toString();
	}

	/**
	 * A form body (application/x-www-form-urlencoded, UTF-8).
	 */
	public static RequestBody createPostBody( Map<String, Object> params ) {
		FormBody.Builder builder = new FormBody.Builder();
		if( params != null ) {
			for( String key : params.keySet() ) {
				Object v = params.get(key);
				if( v instanceof String[] ) {
					for( String s : (String[]) v ) {
						builder.add(key, s);
					}
				} else if( v != null ) {
					builder.add(key, String.valueOf(v));
				}
			}
		}
		return builder.build();
	}

	/**
	 * A multipart/form-data body with the parameters as text parts and each file as a file part
	 * named by its key, typed from its file name (application/octet-stream when unknown).
	 */
	public static RequestBody createPostBody( Map<String, Object> params, Map<String, File> files ) {
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if( params != null ) {
			for( String key : params.keySet() ) {
				Object v = params.get(key);
				if( v instanceof String[] ) {
					for( String s : (String[]) v ) {
						builder.addFormDataPart(key, s);
					}
				} else if( v != null ) {
					builder.addFormDataPart(key, String.valueOf(v));
				}
			}
		}
		if( files != null ) {
			for( String key : files.keySet() ) {
				File file = files.get(key);
				String type = URLConnection.guessContentTypeFromName(file.getName());
				if( type == null ) {
					type = "application/octet-stream";
				}
				builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse(type), file));
			}
		}
		return builder.build();
	}
}
