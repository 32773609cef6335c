package uoko.lib.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class UIOUtil {

	/**
	 * Timeouts, in milliseconds, of the connections made here.
	 */
	private static final int TIME_OUT = 12000;

	/**
	 * Reads the whole stream as UTF-8 text and closes it. Returns null if reading fails.
	 */
	public static String readInputStreamToString( InputStream in ) {
		if( in == null ) {
			return null;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while( (n = in.read(b)) != -1 ) {
				out.write(b, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			closeIn(in);
		}
	}

	public static void closeIn( InputStream in ) {
		if( in != null ) {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Opens a GET connection to the url. The request is sent when the caller reads the response,
	 * e.g. with getResponseCode.
	 */
	public static HttpURLConnection createHttpConnect( String url ) throws IOException {
		return createHttpHeaderConnect(url, null);
	}

	/**
	 * As createHttpConnect, with the given request headers.
	 */
	public static HttpURLConnection createHttpHeaderConnect( String url, Map<String, String> headers ) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(TIME_OUT);
		conn.setReadTimeout(TIME_OUT);
		if( headers != null ) {
			for( String key : headers.keySet() ) {
				conn.setRequestProperty(key, headers.get(key));
			}
		}
		return conn;
	}
}
