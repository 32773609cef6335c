/*
 * Runs an HttpRequest with the Apache HTTP client as one GET, POST, PUT or DELETE, and turns the
 * reply into a ResponseBean. Each public method builds a request from the URL, headers and
 * parameters, then passes it to doExecute with the request's timeouts. doExecute creates a new
 * client for each call and marks any reply other than 200 as FAILED. For 200 it either reads the
 * body as text or, for downloads, keeps the open stream and its length.
 */
package org.zw.android.framework.http;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.zw.android.framework.util.StringUtils;

public class HttpExecutorApache implements HttpExecutor {

	/**
	 * Tells doExecute whether a 200 body is read into a string or left as an open stream.
	 */
	private enum ResponseType {
		TEXT, STREAM;
	};

	@Override
	public ResponseBean downloadFile(HttpRequest http) throws Exception {
		// A download is a GET whose body is not read here, so the caller reads the entity's stream
		// from the returned bean.
		return doGet(http, ResponseType.STREAM);
	}

	@Override
	public ResponseBean doGet(HttpRequest http) throws IOException, ClientProtocolException, ParseException {

		return doGet(http, ResponseType.TEXT);
	}

	private final ResponseBean doGet(HttpRequest http, ResponseType responseType) throws IOException, ClientProtocolException,
			ParseException {
		if (http != null) {
			// The parameter and header maps must both be non-null; an empty map adds nothing.
			Map<String, String> paramters = http.getParameter();
			StringBuilder queryString = new StringBuilder();
			// The query follows the map's key order, and URLEncoder turns a space into a plus
			// sign. For example, {a=1, b=x y} gives a=1&b=x+y.
			Set<String> keys = paramters.keySet();
			int index = 0;
			for (String s : keys) {
				if (index > 0) {
					queryString.append("&");
				}
				queryString.append(URLEncoder.encode(s, "UTF-8")).append("=")
						.append(URLEncoder.encode(String.valueOf(paramters.get(s)), "UTF-8"));
				index++;
			}
			String url = http.getUrl();
			HttpGet doGet;
			if (!StringUtils.isEmpty(queryString.toString())) {
				if (url.indexOf("?") > 0) {
					url = url + "&" + queryString.toString();
				} else {
					url = url + "?" + queryString.toString();
				}

				doGet = new HttpGet(url);
			} else {
				doGet = new HttpGet(url);
			}

			Map<String, String> headParamter = http.getHeaderParameter();
			for (String s : headParamter.keySet()) {
				doGet.setHeader(s, headParamter.get(s));
			}

			// Timeouts of 0 or less leave the client defaults in place, as doExecute shows.
			return doExecute(doGet, http.getConnectTimeout(), http.getReadTimeout(), responseType);
		} else {
			ResponseBean bean = new ResponseBean();
			bean.setStatus(ResponseBean.Status.FAILED);
			bean.setResponse("jdoe >> http request is null");

		}
		return null;
	}

	@Override
	public ResponseBean doPost(HttpRequest http) throws Exception {

		if (http != null) {

			HttpPost doPost = new HttpPost(http.getUrl());

			Map<String, String> headParamter = http.getHeaderParameter();
			Set<String> keys = headParamter.keySet();

			for (String s : keys) {
				doPost.setHeader(s, headParamter.get(s));
			}

			Map<String, String> paramter = http.getParameter();
			Map<String, File> files = http.getFileParameter();
			// A non-empty file map switches the body to multipart, with each parameter as a UTF-8
			// text part and each file as a file part. Otherwise the parameters go as a UTF-8
			// form-encoded body, and no body is set when the parameter map is null.
			if (files != null && !files.isEmpty()) {
				MultipartEntity reqEntity = new MultipartEntity();
				if (paramter != null) {
					for (String s : paramter.keySet()) {
						// String.valueOf turns a null parameter value into the text null instead
						// of throwing.
						StringBody sb = new StringBody(String.valueOf(paramter.get(s)), Charset.forName("UTF-8"));
						reqEntity.addPart(s, sb);
					}
				}
				if (files != null) {
					for (String s : files.keySet()) {
						reqEntity.addPart(s, new FileBody(files.get(s)));
					}
				}

				doPost.setEntity(reqEntity);
			} else {
				if (paramter != null) {
					List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
					for (String s : paramter.keySet()) {
						params.add(new BasicNameValuePair(s, String.valueOf(paramter.get(s))));
					}
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
					doPost.setEntity(entity);
				}

			}

			return doExecute(doPost, http.getConnectTimeout(), http.getReadTimeout(), ResponseType.TEXT);
		} else {
			ResponseBean bean = new ResponseBean();
			bean.setStatus(ResponseBean.Status.FAILED);
			bean.setResponse("jdoe >> http post request is null");

		}
		return null;
	}

	@Override
	public ResponseBean doPut(HttpRequest http) throws Exception {

		if (http != null) {

			Map<String, String> paramter = http.getParameter();
			Map<String, File> files = http.getFileParameter();

			HttpPut doPut = new HttpPut(http.getUrl());

			Map<String, String> headParamter = http.getHeaderParameter();
			Set<String> keys = headParamter.keySet();
			for (String s : keys) {
				doPut.setHeader(s, headParamter.get(s));
			}
			// Same body rules as doPost: any file forces multipart; otherwise the parameters go
			// form-encoded.
			if (files != null && !files.isEmpty()) {

				MultipartEntity reqEntity = new MultipartEntity();
				if (paramter != null) {
					for (String s : paramter.keySet()) {
						StringBody sb = new StringBody(String.valueOf(paramter.get(s)), Charset.forName("UTF-8"));
						reqEntity.addPart(s, sb);
					}
				}
				if (files != null) {
					for (String s : files.keySet()) {
						reqEntity.addPart(s, new FileBody(files.get(s)));
					}
				}
				doPut.setEntity(reqEntity);
			} else {

				if (paramter != null) {
					List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
					for (String s : paramter.keySet()) {
						params.add(new BasicNameValuePair(s, String.valueOf(paramter.get(s))));
					}
					UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
					doPut.setEntity(entity);
				}
			}

			return doExecute(doPut, http.getConnectTimeout(), http.getReadTimeout(), ResponseType.TEXT);
		} else {
			ResponseBean bean = new ResponseBean();
			bean.setStatus(ResponseBean.Status.FAILED);
			bean.setResponse("jdoe >> http put request is null");

		}

		return null;
	}

	@Override
	public ResponseBean doDelete(HttpRequest http) throws Exception {
		if (http != null) {
			HttpDelete doDelete = new HttpDelete(http.getUrl());
			Map<String, String> headParamter = http.getHeaderParameter();
			Set<String> keys = headParamter.keySet();
			for (String s : keys) {
				doDelete.setHeader(s, headParamter.get(s));
			}

			Map<String, String> paramter = http.getParameter();
			// Parameters are set on the request's HttpParams and also added to the URL query.
			HttpParams hp = doDelete.getParams();
			StringBuilder queryString = new StringBuilder();

			// Here the parameter map must be non-null, because its key set is used with no check.
			for (String s : paramter.keySet()) {
				hp.setParameter(s, paramter.get(s));
				if (queryString.length() > 0) {
					queryString.append("&");
				}
				queryString.append(URLEncoder.encode(s, "UTF-8")).append("=")
						.append(URLEncoder.encode(String.valueOf(paramter.get(s)), "UTF-8"));
			}
			// The URI is replaced only when there are parameters. They are appended after an
			// ampersand or a question mark by the same rule as doGet.
			if (queryString.length() > 0) {
				String url = http.getUrl();
				url = url + (url.indexOf("?") > 0 ? "&" : "?") + queryString.toString();
				doDelete.setURI(URI.create(url));
			}

			return doExecute(doDelete, http.getConnectTimeout(), http.getReadTimeout(), ResponseType.TEXT);
		} else {
			ResponseBean bean = new ResponseBean();
			bean.setStatus(ResponseBean.Status.FAILED);
			bean.setResponse("jdoe >> http put request is null");

		}
		return null;
	}

	/**
	 * 执行一个http请求
	 * 
	 * @param http
	 * @return
	 * @throws IOException
	 * @throws ParseException
	 * @throws ClientProtocolException
	 */
	private final ResponseBean doExecute(HttpUriRequest http, int connectTimeout, int readTimeout, ResponseType responseType)
			throws IOException, ClientProtocolException, ParseException {
		// Each call makes a new DefaultHttpClient and context, so no connection or cookie state
		// carries from one request to the next.
		ResponseBean bean = new ResponseBean();
		// 创建请求参数
		HttpParams param = new BasicHttpParams();
		// 设置连接超时
		if (connectTimeout > 0) {
			// Only positive timeouts are applied, in milliseconds; 0 or a negative value keeps the
			// client default.
			HttpConnectionParams.setConnectionTimeout(param, connectTimeout);
		}
		// 设置读取超时
		if (readTimeout > 0) {
			HttpConnectionParams.setSoTimeout(param, readTimeout);
		}
		HttpClient client = new DefaultHttpClient(param);
		HttpContext context = new BasicHttpContext();
		// 发送请求,返回响应
		HttpResponse resp = client.execute(http, context);
		// 如果服务器成功地返回响应,解析HttpResponse对象
		if (resp.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			// Any status other than 200, even another 2xx code such as 204, counts as failure. The
			// error body, if there is one, is read into the response text.
			bean.setStatus(ResponseBean.Status.FAILED);
			HttpEntity errEntity = resp.getEntity();
			if (errEntity != null) {
				bean.setHeader(errEntity.getContentType());
				bean.setResponse(EntityUtils.toString(errEntity));
			}
		} else {
			HttpEntity entity = resp.getEntity();
			bean.setStatus(ResponseBean.Status.SUCCESS);
			bean.setHeader(entity.getContentType());

			if (responseType == ResponseType.TEXT) {

				bean.setResponse(EntityUtils.toString(entity));

			} else {
				// STREAM leaves the entity unread: the bean holds its live content stream and its
				// length, which is negative when the server gives no length.
				bean.setLength(entity.getContentLength());
				bean.setInputStream(entity.getContent());

			}

		}
		return bean;
	}
}
