package org.zw.android.framework.cache;

import android.graphics.Bitmap;

/**
 * How one image is loaded and shown. Decode width and height of 0 or less mean full size; view
 * width and height of 0 or less leave the view's size alone.
 */
public class ImageOption {

	/**
	 * Used when a caller gives no option. Callers must not change it.
	 */
	public static final ImageOption defOption = new ImageOption();

	private ImageCallback callback;
	private int defaultResid;
	private Bitmap defaultBitmap;
	private int errorResid;
	private boolean fadeIn;
	private int fadeDuration = 200;
	private int viewWidth;
	private int viewHeight;
	private int width = -1;
	private int height = -1;
	private String suffix;

	public ImageCallback getCallback() {
		return callback;
	}

	public void setCallback(ImageCallback callback) {
		this.callback = callback;
	}

	public int getDefaultResid() {
		return defaultResid;
	}

	public void setDefaultResid(int defaultResid) {
		this.defaultResid = defaultResid;
	}

	public Bitmap getDefaultBitmap() {
		return defaultBitmap;
	}

	public void setDefaultBitmap(Bitmap defaultBitmap) {
		this.defaultBitmap = defaultBitmap;
	}

	public int getErrorResid() {
		return errorResid;
	}

	public void setErrorResid(int errorResid) {
		this.errorResid = errorResid;
	}

	public boolean isFadeIn() {
		return fadeIn;
	}

	public void setFadeIn(boolean fadeIn) {
		this.fadeIn = fadeIn;
	}

	public int getFadeDuration() {
		return fadeDuration;
	}

	public void setFadeDuration(int fadeDuration) {
		this.fadeDuration = fadeDuration;
	}

	public int getViewWidth() {
		return viewWidth;
	}

	public void setViewWidth(int viewWidth) {
		this.viewWidth = viewWidth;
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Extra text that CacheKeyUtil adds to the memory-cache key, so that differently handled
	 * copies of one url are kept apart.
	 */
	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
