package org.zw.android.framework.http;

import java.io.InputStream;

import org.apache.http.Header;

/**
 * Result of one HTTP request: its status, the Content-Type header, and either the body text or,
 * for downloads, the open body stream and its length (-1 if unknown).
 */
public class ResponseBean {

	public static enum Status {
		SUCCESS, FAILED
	}

	private Status status;
	private Header header;
	private String response;
	private long length;
	private InputStream inputStream;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public void setInputStream(InputStream inputStream) {
		this.inputStream = inputStream;
	}
}
