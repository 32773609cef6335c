/*
 * Collects what one HTTP request needs: the url, the method, parameters, headers, upload files and
 * an optional progress listener. Instances come only from the newGet, newPost, newDelete and
 * newPut factories, since the constructor is private. OkHttpFactory reads the maps through the
 * getters, which return the fields themselves, so changes made through a getter reach the request.
 * The put methods drop entries whose key UUtils.isEmpty rejects, and putFile also drops a null
 * file.
 */
package uoko.lib.rx.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import uoko.lib.util.UUtils;

public class OkHttpParameter {

	/**
	 * Values are Object so that a String[] can be stored; toString joins such arrays with commas.
	 */
	private final Map<String, Object> params = new HashMap<String, Object>();

	private final Map<String, String> header = OkHttpUtils.createParameterMap();

	private final Map<String, File> files = new HashMap<String, File>();

	private String url;
	private Method method;
	private OkRequestBodyListener listtener;

	private OkHttpParameter( String url, Method m ) {
		setUrl(url);
		setMethod(m);
	}

	public enum Method {
		GET,
		POST,
		DELETE,
		PUT
	}

	public Method getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl( String url ) {
		this.url = url;
	}

	public void setMethod( Method method ) {
		this.method = method;
	}

	/**
	 * Putting the same key again keeps only the last value, and a null value is stored as given.
	 */
	public void putParameter( String key, String value ) {
		if( !UUtils.isEmpty(key) ) {
			params.put(key, value);
		}
	}

	public void putParameter( String key, Object value ) {
		if( !UUtils.isEmpty(key) ) {
			params.put(key, value);
		}
	}

	public void putHeader( String key, String value ) {
		if( !UUtils.isEmpty(key) ) {
			header.put(key, value);
		}
	}

	public void putFile( String key, File value ) {
		if( !UUtils.isEmpty(key) && value != null ) {
			files.put(key, value);
		}
	}

	public Map<String, Object> getParams() {
		return params;
	}

	public Map<String, String> getHeader() {
		return header;
	}

	public Map<String, File> getFiles() {
		return files;
	}

	public static OkHttpParameter newGet( String url ) {
		return new OkHttpParameter(url, Method.GET);
	}

	public static OkHttpParameter newPost( String url ) {
		return new OkHttpParameter(url, Method.POST);
	}

	public static OkHttpParameter newDelete( String url ) {
		return new OkHttpParameter(url, Method.DELETE);
	}

	public static OkHttpParameter newPut( String url ) {
		return new OkHttpParameter(url, Method.PUT);
	}

	public OkRequestBodyListener getListtener() {
		return listtener;
	}

	public void setListtener( OkRequestBodyListener listtener ) {
		this.listtener = listtener;
	}

	/**
	 * Debug text: the url, the method, one key:value line per parameter, a blank line, then one
	 * key:absolute-path line per file. For example params a="1" and b={"x","y"} give the lines a:1
	 * and b:x,y, in HashMap order.
	 */
	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		str.append(url).append("\n");
		str.append("method: " + method.toString()).append("\n");
		Set<String> keys = params.keySet();
		for( String key : keys ) {
			str.append(key).append(":");
			Object v = params.get(key);
			if( v instanceof String[] ) {
				String[] sa = (String[]) v;
				for( int n = 0; n < sa.length; n++ ) {
					if( n > 0 ) {
						str.append(",");
					}
					str.append(sa[n]);
				}
			} else {
				str.append(params.get(key));
			}
			str.append("\n");
		}
		str.append("\n");
		for( String key : files.keySet() ) {
			str.append(key).append(":").append(files.get(key).getAbsolutePath()).append("\n");
		}
		return str.toString();
	}

}
