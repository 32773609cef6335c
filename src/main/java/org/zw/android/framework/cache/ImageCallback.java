/*
 * Receives notifications from image loads at each stage. Every method does nothing by default, and
 * handleBitmap returns the bitmap unchanged unless it is overridden.
 */
package org.zw.android.framework.cache;

import android.graphics.Bitmap;

public abstract class ImageCallback {
	public void downloadStart(String url, int total) {}
	public void downloadProgress(String url, int total, int percent) {}
	public void downloadCompleted(String url, int total) {}
	public void downloadFailed(String url) {}
	public Bitmap handleBitmap(String url, Bitmap bitmap) { return bitmap;}
	public void prepareDisplay(String url, Bitmap bmp) {}
}
