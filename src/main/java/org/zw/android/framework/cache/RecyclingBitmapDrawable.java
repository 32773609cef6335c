package org.zw.android.framework.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.zw.android.framework.log.Debug;

/**
 * BitmapDrawable that counts how many memory caches hold it. The bitmap itself is recycled by
 * RecyclingMemoryCache, not here, because a drawable that left the cache may still be shown.
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {

	private int mCacheRefCount = 0;

	public RecyclingBitmapDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	/**
	 * Called with true when the drawable is put into a cache under key, false when it leaves one.
	 */
	public void setIsCached(String key, boolean isCached) {
		synchronized (this) {
			if (isCached) {
				mCacheRefCount++;
			} else if (mCacheRefCount > 0) {
				mCacheRefCount--;
			}
			Debug.d("RecyclingBitmapDrawable", key + " cache count = " + mCacheRefCount);
		}
	}
}
