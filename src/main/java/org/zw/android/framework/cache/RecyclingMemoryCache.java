package org.zw.android.framework.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.zw.android.framework.log.Debug;
import org.zw.android.framework.util.StringUtils;

/**
 * Process-wide image cache with three layers: a memory LRU bounded by bitmap bytes, an unbounded
 * map that weakly keeps drawables evicted from that LRU, and a disk LRU cache.
 */
public final class RecyclingMemoryCache {

	/**
	 * The memory cache
	 */
	private LruCache<String, BitmapDrawable> mMemoryCache;
	/**
	 * RecyclingMemoryCache
	 */
	private static RecyclingMemoryCache _instance;
	/**
	 * disk cache
	 */
	private DiskLruCache mDiskLruCache;
	/**
	 * unbound cache: weak references, so only drawables still in use elsewhere outlive the byte
	 * budget
	 */
	protected final static LinkedHashMap<String, WeakReference<BitmapDrawable>> mUnboundCache = new LinkedHashMap<String, WeakReference<BitmapDrawable>>();

	private RecyclingMemoryCache(Context context, String cacheDirPath, int version, int maxSize) {
		// 创建Pic Lru Cache
		mMemoryCache = new LruCache<String, BitmapDrawable>(maxSize) {

			// Each entry weighs its bitmap's byte count, so maxSize is a byte budget. For example,
			// a 100x100 ARGB_8888 bitmap has 400 row bytes, so it weighs 40,000.
			@Override
			protected int sizeOf(String key, BitmapDrawable cacheBitmap) {

				final Bitmap bitmap = cacheBitmap.getBitmap();
				return bitmap.getRowBytes() * bitmap.getHeight();
			}

			// Runs on eviction and also on remove or replace. The old drawable moves to
			// mUnboundCache so it can be found again without decoding while something still holds
			// it, and a recycling drawable is told it left the cache.
			@Override
			protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
				if (oldValue != null) {
					// Keep the removed value in the unbound cache
					mUnboundCache.put(key, new WeakReference<BitmapDrawable>(oldValue));
				}
				Debug.d("RecyclingMemoryCache", "entryRemoved>> " + key);

				if (RecyclingBitmapDrawable.class.isInstance(oldValue)) {
					((RecyclingBitmapDrawable) oldValue).setIsCached(key, false);
				}
			}
		};

		try {
			// create disklrucache
			File diskCacheDir = getDiskCacheDir(context, cacheDirPath);
			if (!diskCacheDir.exists()) {
				diskCacheDir.mkdirs();
			}
			// One value per entry, and index 0 is the file that getBitmapCachePath returns. The
			// disk cap is 1024*1024*1024 bytes, which is 1 GiB.
			mDiskLruCache = DiskLruCache.open(diskCacheDir, version, 1, 1024 * 1024 * 1024); // 1G
																								// size
			mUnboundCache.clear();
		} catch (Exception e) {
			// If the directory or disk cache cannot be opened, mDiskLruCache stays null. Snapshot
			// and editor lookups then return null, and deleteFile and recycleBitmap return early.
			e.printStackTrace();
		}
	}

	/**
	 * 根据传入的uniqueName获取硬盘缓存的路径地址。
	 * 
	 * @param context
	 * @param uniqueName
	 * @return
	 */
	private File getDiskCacheDir(Context context, String uniqueName) {
		String cachePath;
		// Uses the external cache dir when external storage is mounted or not removable, otherwise
		// the internal cache dir.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
			cachePath = context.getExternalCacheDir().getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}

		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * Only the first call's name, version and size take effect. Later calls return the same
	 * instance.
	 */
	protected static RecyclingMemoryCache createImageData(Context context, String cacheName, int version, int size) {
		if (_instance == null) {
			_instance = new RecyclingMemoryCache(context, cacheName, version, size);
		}

		return _instance;
	}

	/**
	 * Flush the disk cache
	 */
	protected void flushCache() {
		if (mDiskLruCache != null) {
			try {
				mDiskLruCache.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Put a picture into the cache
	 */
	protected void putBitmapToMemoryCache(String url, BitmapDrawable value, ImageOption op) {
		// diskKey hashes only the URL, while cacheKey adds the option. One URL with different
		// options gives separate memory entries but shares one disk entry.
		String diskKey = CacheKeyUtil.hashKeyForDisk(url);
		String cacheKey = CacheKeyUtil.getCacheFullKey(diskKey, op);
		// Add to memory cache
		BitmapDrawable oldValue = getBitmapByCacheKey(cacheKey);
		// An existing live entry is kept and the new value is not stored.
		if (oldValue == null) {
			if (RecyclingBitmapDrawable.class.isInstance(value)) {
				// The new entry is a recycling drawable, so notify it
				// that it has been added into the memory cache
				((RecyclingBitmapDrawable) value).setIsCached(diskKey, true);
			}
			if (mMemoryCache != null) {
				mMemoryCache.put(cacheKey, value);
			}
		}

	}

	/**
	 * find a picture from memory cache
	 */
	public BitmapDrawable findBitmapFromMemoryCache(String url, ImageOption op) {
		String cacheKey = CacheKeyUtil.hashKeyForDisk(url);
		cacheKey = CacheKeyUtil.getCacheFullKey(cacheKey, op);

		return getBitmapByCacheKey(cacheKey);
	}

	/**
	 * remove a picture from memory cache
	 */
	protected void removeFromMemoryCache(String url, ImageOption op) {
		String cacheKey = CacheKeyUtil.hashKeyForDisk(url);
		cacheKey = CacheKeyUtil.getCacheFullKey(cacheKey, op);
		mMemoryCache.remove(cacheKey);
		mUnboundCache.remove(cacheKey);
	}

	/**
	 * Query the local cache image file path
	 */
	public String getBitmapCachePath(String url) {
		url = CacheKeyUtil.hashKeyForDisk(url);
		String path = null;
		try {
			final DiskLruCache.Snapshot snapShot = getSnapshot(url);
			if (snapShot != null) {
				path = snapShot.getCleanFile(0).getAbsolutePath();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return path;
	}

	/**
	 * Delete the corresponding cache image file
	 */
	public void deleteFile(String url, ImageOption op) {
		if (StringUtils.isEmpty(url) || mDiskLruCache == null) {
			return;
		}
		String key = CacheKeyUtil.hashKeyForDisk(url);
		recycleBitmap(url, op);
		try {
			mDiskLruCache.remove(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * recycle bitmap
	 */
	public void recycleBitmap(String url, ImageOption op) {
		if (StringUtils.isEmpty(url) || mDiskLruCache == null) {
			return;
		}
		String cacheKey = CacheKeyUtil.hashKeyForDisk(url);
		cacheKey = CacheKeyUtil.getCacheFullKey(cacheKey, op);

		// Clears both memory layers and recycles each bitmap on the background thread. The caller
		// must not draw these drawables afterwards.
		BitmapDrawable tmp = mMemoryCache.remove(cacheKey);
		releaseDrawable(tmp);
		WeakReference<BitmapDrawable> unbound = mUnboundCache.remove(cacheKey);
		releaseDrawable(unbound != null ? unbound.get() : null);
	}

	/**
	 * Gets the picture from the memory cache
	 */
	private BitmapDrawable getBitmapByCacheKey(String cacheKey) {
		if (mMemoryCache == null) {
			return null;
		}
		// get the value by key
		BitmapDrawable result = mMemoryCache.get(cacheKey);
		if (result == null) {
			WeakReference<BitmapDrawable> unbound = mUnboundCache.get(cacheKey);
			result = unbound != null ? unbound.get() : null;
			if (result != null) {
				// Drawables in the unbound map may already be recycled, and those are dropped. A
				// live one goes back into the LRU, where it counts against maxSize again and may
				// evict others.
				if (!(result.getBitmap().isRecycled())) {
					// Put the draw into the cache
					mMemoryCache.put(cacheKey, result);
				} else {
					mUnboundCache.remove(cacheKey);
					result = null;
				}
			}
		}
		return result;
	}

	protected DiskLruCache.Snapshot getSnapshot(String cacheKey) throws IOException {
		return mDiskLruCache != null ? mDiskLruCache.get(cacheKey) : null;
	}

	protected DiskLruCache.Editor editor(String cacheKey) throws IOException {
		return mDiskLruCache != null ? mDiskLruCache.edit(cacheKey) : null;
	}

	protected long diskFileSize() {
		return mDiskLruCache != null ? mDiskLruCache.size() : 0;
	}

	protected long memorySize() {
		return mMemoryCache != null ? mMemoryCache.size() : 0;
	}

	/**
	 * release image
	 */
	protected void release() {
		try {
			if (mMemoryCache != null) {
				// evictAll fires entryRemoved for every entry, so the drawables move into
				// mUnboundCache rather than being recycled.
				mMemoryCache.evictAll();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * delete cache image
	 */
	protected void deleteCacheFiles() {
		try {
			if (mDiskLruCache != null) {
				mDiskLruCache.clearDiskFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static ExecutorService mSingleExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Recycle a bitmap drawable
	 * 
	 * @param src
	 */
	protected static void releaseDrawable(final BitmapDrawable src) {
		// Recycling runs later on one shared background thread, in call order.
		mSingleExecutor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					if (src != null && src.getBitmap() != null && !src.getBitmap().isRecycled()) {
						src.getBitmap().recycle();
						Debug.d("RecyclingMemoryCache", "Recycle Bitmap");
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
	}
}
