/*
 * Wraps another RequestBody and passes its content type and length through unchanged. It counts
 * the bytes as OkHttp writes them, so that after every chunk the listener gets the running total
 * and the total length.
 */
package uoko.lib.rx.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public final class OkRequestBodyWithListener extends RequestBody {

	private RequestBody mBody;
	private OkRequestBodyListener mListener;
	private BufferedSink mBuffer;

	public OkRequestBodyWithListener(RequestBody body, OkRequestBodyListener l) {
		mBody = body;
		mListener = l;
	}

	@Override
	public MediaType contentType() {
		return mBody.contentType();
	}

	@Override
	public long contentLength() throws IOException {
		return mBody.contentLength();
	}

	@Override
	public void writeTo(BufferedSink sink) throws IOException {
		// Each writeTo wraps the sink it is given, so a retried request gets the whole body and
		// its count starts again at 0.
		mBuffer = Okio.buffer(sink(sink));
		mBody.writeTo(mBuffer);
		mBuffer.flush();
	}

	private Sink sink(Sink sink) {
		return new ForwardingSink(sink) {
			long number = 0; // 当前写入字节数
			// Filled from contentLength on the first write; if the wrapped body reports 0, it is
			// asked again on every write.
			long length = 0;
			
			@Override
			public void write(Buffer source, long byteCount) throws IOException {
				// Progress is reported only after the chunk has been handed on, so the count never
				// runs ahead of what was passed to the real sink.
				super.write(source, byteCount);
				if(length == 0) {
					length = contentLength();
				}
				number += byteCount;
				if (mListener != null) {
					mListener.onProgress(number, length);
				}
			}
		};
	}

}
