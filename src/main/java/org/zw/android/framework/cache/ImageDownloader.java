/*
 * Loads images into ImageViews through one process-wide instance backed by a memory and disk
 * cache. fetchImage first shows the option's default image, and shows a memory hit at once.
 * Otherwise it binds a BitmapWorkerTask to the view through an AsyncDrawable, queues the task and
 * runs it on a shared executor. The task waits while work is paused and reads the disk cache by a
 * hashed key, downloading http/https URLs into a cache editor on a miss; other strings are decoded
 * as local paths. It then stores the bitmap in memory and displays it in onPostExecute. mQueue
 * tracks pending tasks so onCancelTask can cancel them, and so a finished task can re-run
 * fetchImage for other views waiting on the same key.
 */
package org.zw.android.framework.cache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;

import org.zw.android.framework.log.Debug;
import org.zw.android.framework.util.BitmapUtils;
import org.zw.android.framework.util.StringUtils;

public final class ImageDownloader {
	/**
	 * Connect and read timeout, in milliseconds, for each image request.
	 */
	private static final int TIME_OUT = 6000;
	/**
	 * Capacity of mQueue. When 120 tasks are pending, offer returns false and the new task runs
	 * untracked, so onCancelTask and the same-key reload never see it.
	 */
	private static final int MAX_QUEUE = 120;
	/**
	 * Set by onDestory and cleared by onStart. While it is true, tasks skip loading and display.
	 */
	private boolean mExitTasksEarly = false;
	/**
	 * Guarded by mPauseWorkLock. Tasks block at the start of doInBackground while it is true.
	 */
	protected boolean mPauseWork = false;
	private final Object mPauseWorkLock = new Object();
	
	private static final String HTTP_HEADER = "http://";
	/**
	 * When STATE_OFF, a disk-cache miss is not downloaded, but files already cached still decode.
	 */
	private State mStatus = State.STATE_ON;

	/**
	 * Created by the first open call.
	 */
	private static ImageDownloader _instance = null;
	private RecyclingMemoryCache mCache;
	private Resources mResources;
	private Handler mHandler = new Handler();
	/**
	 * Pending tasks, used by onCancelTask and to find tasks for the same key when one finishes.
	 */
	private final ArrayBlockingQueue<BitmapWorkerTask> mQueue = new ArrayBlockingQueue<ImageDownloader.BitmapWorkerTask>(MAX_QUEUE);
	/**
	 * Decoded default and error images by resource id, so each resource is decoded once and then
	 * shared.
	 */
	private final Map<Integer, Bitmap> defMap = Collections.synchronizedMap(new HashMap<Integer, Bitmap>());

	private ImageDownloader(final Context context, String cacheName, int size, int version) {
		// A non-positive size falls back to 2 * 1024 * 1024.
		int cacheSize = size <= 0 ? 1024 * 1024 * 2 : size;
		mResources = context.getResources();
		mCache = RecyclingMemoryCache.createImageData(context, cacheName, version, cacheSize);
	}

	/**
	 * Returns the existing instance when there is one, so the context, name, size and version
	 * matter only on the first call.
	 */
	public static ImageDownloader open(final Context context, String cacheName,
			int size, int version) {
		if (_instance == null)
			_instance = new ImageDownloader(context, cacheName, size, version);
		return _instance;
	}

	/**
	 * Null until open has been called.
	 */
	public static ImageDownloader getDownloader() {
		return _instance;
	}

	/**
	 * Returns null for resid 0. Otherwise it reuses or fills the defMap entry and wraps the bitmap
	 * in a new drawable on each call.
	 */
	private BitmapDrawable decodeBitmapByResource(int resid) {
		BitmapDrawable drawable = null;
		if (resid != 0) {
			Bitmap d = defMap.get(resid);
			if (d == null) {
				try {
					d = BitmapFactory.decodeResource(mResources, resid);
					defMap.put(resid, d);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			drawable = new BitmapDrawable(mResources, d);
		}
		return drawable;
	}

	/**
	 * Looks up the memory cache with ImageOption.defOption. Returns null for an empty uri, a
	 * missing cache or a miss.
	 */
	public Bitmap getBitmapFromCache(String uri) {
		Bitmap bmp = null;
		if (!StringUtils.isEmpty(uri) && mCache != null) {
			BitmapDrawable drawable = mCache.findBitmapFromMemoryCache(uri, ImageOption.defOption);
			if (drawable != null)
				bmp = drawable.getBitmap();// null if no found
		}
		return bmp;
	}
	
	/**
	 * Same as the one-argument form, but passes the given option to the lookup.
	 */
	public Bitmap getBitmapFromCache(String uri, ImageOption mOption) {
		Bitmap bmp = null;
		if (!StringUtils.isEmpty(uri) && mCache != null) {
			BitmapDrawable drawable = mCache.findBitmapFromMemoryCache(uri, mOption);
			if (drawable != null)
				bmp = drawable.getBitmap();// null if no found
		}
		return bmp;
	}
	
	public String getBitmapCachePath(String uri) {
		if (mCache != null)
			return mCache.getBitmapCachePath(uri);
		else
			return null;
	}
	
	public void deleteBitmap(String uri) {
		if (mCache != null)
			mCache.deleteFile(uri, ImageOption.defOption);
	}
	
	/**
	 * Each uri is recycled with a null option.
	 */
	public void recycleBitmap(List<String> uris) {
		if (uris!=null && !uris.isEmpty()) {
			for (String item: uris) {
				recycleBitmap(item, null);
			}
		}
	}
	
	public void recycleBitmap(String uri, ImageOption mOption) {
		if (mCache != null)
			mCache.recycleBitmap(uri, mOption);
	}
	
	public void fetchImage(String uri, ImageView view, ImageOption mOption)
	{
		// A null option means ImageOption.defOption for both the lookup and the task.
		if (mOption == null)
			mOption = ImageOption.defOption;

		// A default resource id takes precedence; the option's default Bitmap is used only when no
		// resource drawable results.
		BitmapDrawable defDrawable = decodeBitmapByResource(mOption.getDefaultResid());
		if (defDrawable == null && mOption.getDefaultBitmap() != null)
			defDrawable = new BitmapDrawable(mOption.getDefaultBitmap());
		
		if (defDrawable != null) {
			view.setImageDrawable(defDrawable);
		}

		if (!StringUtils.isEmpty(uri)) {
			BitmapDrawable mDrawable = null;
			if (mCache != null)
				mDrawable = mCache.findBitmapFromMemoryCache(uri, mOption);

			if (mDrawable != null) {
				// A recycled bitmap cannot be drawn, so the entry is evicted and the image is
				// loaded again below.
				if (!mDrawable.getBitmap().isRecycled()) {
					displayImageDrawable(uri, view, mDrawable, mOption);
					return;
				} else {
					mCache.removeFromMemoryCache(uri, mOption);
				}
			}

			// False only when the view already has a live task for this same uri, in which case no
			// new task starts.
			if (cancelPotentialWork(uri, view)) {
				final BitmapWorkerTask task = new BitmapWorkerTask(view, uri,mOption);
				// Shows the default bitmap and links the view to the task, which is how
				// cancelPotentialWork and getAttachedImageView find it later.
				final AsyncDrawable aDrawable = new AsyncDrawable(mResources, defDrawable != null ? defDrawable.getBitmap() : null,task);
				view.setImageDrawable(aDrawable);
				
				// Queued before execution, so doInBackground can remove it when done.
				insertTaskIntoQueue(task);
				task.executeOnExecutor(DownloadAsyncTask.DUAL_THREAD_EXECUTOR);
			}
		}
	}

	private void removeTaskFromQueue(BitmapWorkerTask task) {
		mQueue.remove(task);
	}
	
	private void insertTaskIntoQueue(BitmapWorkerTask task) {
		mQueue.offer(task);
	}

	public void setDownloadStatus(State status) {
		if (status != null)	
			mStatus = status;
	}
	
	public State getDownloadStatus() {
		return mStatus;
	}
	
	public void onStart() {
		mExitTasksEarly = false;
	}

	/**
	 * Blocks tasks that have not yet started loading and flushes the cache.
	 */
	public void onPause() {
		setPause(true);
		if (mCache != null)
			mCache.flushCache();
	}

	/**
	 * Clears the exit flag, then wakes tasks waiting on the pause lock.
	 */
	public void onResume() {
		onStart();
		setPause(false);
	}

	/**
	 * Cancels every tracked task with interruption and empties the queue.
	 */
	public void onCancelTask() {
		Iterator<BitmapWorkerTask> itor = mQueue.iterator();
		while(itor.hasNext()) {
			BitmapWorkerTask task = itor.next();
			task.cancel(true);
		}
		mQueue.clear();
	}
	
	/**
	 * Tasks that have not reached the load step skip it, and finished tasks skip display, until
	 * onStart or onResume.
	 */
	public void onDestory() {
		mExitTasksEarly = true;
	}
	
	public void releaseMemory() {
		if (mCache != null)
			mCache.release();
	}
	
	public long cacheFileSize() {
		long size = 0;
		if (mCache != null)
			size = mCache.diskFileSize();
		return size;
	}
	
	public long cacheMemorySize() {
		long size = 0;
		if (mCache != null)
			size = mCache.memorySize();
		return size;
	}
	
	public void clearData() {
		if (mCache != null)
			mCache.deleteCacheFiles();
	}

	/**
	 * Waiters are woken only on unpause so they re-check mPauseWork; pausing needs no notify.
	 */
	private void setPause(boolean pause) {
        if (mPauseWork == pause)
        	return;
        
        synchronized (mPauseWorkLock) {
            mPauseWork = pause;
            if (!mPauseWork) {
            	// resume all stopped tasks
                mPauseWorkLock.notifyAll();
            }
        }
    }
	
	/**
	 * Returns true when a new task should start: the view has no task, or has one for another uri,
	 * which is cancelled. Example: a view loading a.jpg asked for b.jpg cancels that task and
	 * returns true; asked for a.jpg again, it returns false.
	 */
	private static boolean cancelPotentialWork(String uri, ImageView imageView) {
		boolean ret = true;
		final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);
		if (bitmapWorkerTask != null) {
			final String bitmapUri = bitmapWorkerTask.url;
			if (bitmapUri == null || !bitmapUri.equals(uri))
				bitmapWorkerTask.cancel(true);
			else
				ret = false;
		}
		return ret;
	}
	
	/**
	 * Null unless the view's current drawable is an AsyncDrawable. Also null once the weakly held
	 * task has been collected.
	 */
	private static BitmapWorkerTask getBitmapWorkerTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapWorkerTask();
			}
		}
		return null;
	}
	
	/**
	 * Order: resize the view, clear its background, call prepareDisplay, then show the image,
	 * optionally fading in from transparent over getFadeDuration.
	 */
	private void displayImageDrawable(String uri, ImageView iv, final BitmapDrawable drawable, ImageOption mOption) {
		
		autoAdjustment(iv, drawable, mOption.getViewWidth(), mOption.getViewHeight());
		
		iv.setBackgroundDrawable(null);
		
		if (mOption.getCallback() != null)
			mOption.getCallback().prepareDisplay(uri, drawable.getBitmap());
		
		if (mOption.isFadeIn()) {
			final TransitionDrawable td = new TransitionDrawable(new Drawable[] {
			new ColorDrawable(Color.TRANSPARENT), drawable });

			td.startTransition(mOption.getFadeDuration());
			iv.setImageDrawable(td);
		} else
			iv.setImageDrawable(drawable);
	}

	/**
	 * Only for 0 < maxWidth <= 480, sets the view height to keep the bitmap's aspect ratio at that
	 * width; the width param is not changed. Example: an 800x600 bitmap with maxWidth 400 gives
	 * height 600*400/800 = 300.
	 */
	private void autoAdjustment(ImageView view, BitmapDrawable drawable, int maxWidth, int maxHeight) {
		if (drawable!=null) {
			int width = drawable.getBitmap().getWidth();
			int height = drawable.getBitmap().getHeight();
		
			if (maxWidth > 0 && maxWidth <= 480) {
				ViewGroup.LayoutParams params = view.getLayoutParams();
				params.height = (height*maxWidth)/width;
				view.setLayoutParams(params);
			}
		}
	}
	
	/**
	 * Uses the same hashed key as BitmapWorkerTask, so callers see the files the tasks wrote.
	 * Returns null for an empty uri or when there is no cache.
	 */
	public DiskLruCache.Snapshot getCacheSnapshot(String uri) throws IOException {
		DiskLruCache.Snapshot snapShot = null;
		if (!StringUtils.isEmpty(uri)) {
			String key = CacheKeyUtil.hashKeyForDisk(uri);
			if (mCache != null) {
				snapShot = mCache.getSnapshot(key);
			}
		}
		return snapShot;
	}
	
	/**
	 * Editor for the hashed key, or null for an empty uri or when there is no cache.
	 */
	public DiskLruCache.Editor getCacheEditor(String uri) throws IOException {
		DiskLruCache.Editor editor = null;
		if (!StringUtils.isEmpty(uri)) {
			String key = CacheKeyUtil.hashKeyForDisk(uri);
			if (mCache != null) {
				editor = mCache.editor(key);
			}
		}
		return editor;
	}
	
	public void flushCache() {
		mCache.flushCache();
	}

	// background task AsyncDrawable
	private static class AsyncDrawable extends BitmapDrawable {
		/**
		 * Weak, so a view showing this drawable does not keep a finished task alive.
		 */
		private final WeakReference<BitmapWorkerTask> bitmapWorkerTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapWorkerTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapWorkerTaskReference = new WeakReference<BitmapWorkerTask>(
					bitmapWorkerTask);
		}

		public BitmapWorkerTask getBitmapWorkerTask() {
			return bitmapWorkerTaskReference.get();
		}
	}

	/**
	 * Carries the drawable together with the option it was loaded under into onPostExecute.
	 */
	private static final class ResultDrawable implements Cloneable {
		public BitmapDrawable drawable;
		public ImageOption option;

		public ResultDrawable(ImageOption mOption) {
			this.option = mOption;
		}

		@Override
		public ResultDrawable clone() {
			ResultDrawable mDrawable;
			try {
				mDrawable = (ResultDrawable) super.clone();
			} catch (CloneNotSupportedException e) {
				// Fallback copy with a fresh ImageOption and no drawable.
				mDrawable = new ResultDrawable(new ImageOption());
			}
			return mDrawable;
		}
	}

	// background task
	private final class BitmapWorkerTask extends DownloadAsyncTask<Object, Object, ResultDrawable> {
		/**
		 * Weak, so a pending task does not keep a discarded view alive.
		 */
		private final WeakReference<ImageView> imageViewReference;
		private String url;
		private String key;
		private ImageOption option;

		public BitmapWorkerTask(ImageView imageView, String url, ImageOption mOption) {
			this.imageViewReference = new WeakReference<ImageView>(imageView);
			this.url = url;
			option = mOption;
			// Disk-cache key, and the identity used to match queued tasks for the same image.
			key = CacheKeyUtil.hashKeyForDisk(url);
		}

		@Override
		protected ResultDrawable doInBackground(Object... params) {
			ResultDrawable rets = new ResultDrawable(option);
			final boolean isNetRes = url.indexOf(HTTP_HEADER) == 0 || url.indexOf("https://") == 0;
			boolean openForSuccess = true;
			boolean error = false;
			Bitmap bitmap = null;
			BitmapDrawable drawable = null;
			// onCancelled and setPause(false) call notifyAll so waiters re-check. An interrupt is
			// logged and the loop waits again unless the task is cancelled.
			synchronized (mPauseWorkLock) {
				while (mPauseWork && !isCancelled()) {
					try {
						mPauseWorkLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			// Skips all loading when shutting down, when cancelled, or when the view now belongs
			// to another task.
			if (!mExitTasksEarly && !isCancelled()
					&& getAttachedImageView() != null) {
				if (isNetRes) {
					try {
						if (mCache != null) {
							DiskLruCache.Snapshot snapShot = mCache.getSnapshot(key);
							// On a miss, downloads straight into the entry's stream. Commit
							// publishes it, abort discards a partial file, and the snapshot is
							// read again either way.
							if (snapShot == null && mStatus==State.STATE_ON) {
								DiskLruCache.Editor editor = mCache.editor(key);
								if (editor != null) {
									if (downloadResourecAndDecode(this, url, key, option, editor.newOutputStream(0)))
										editor.commit();
									else
										editor.abort();
									snapShot = mCache.getSnapshot(key);
								} else {// aovid open editor error
									// Without an editor the task stays in mQueue, so a later
									// finished task for the same key re-runs fetchImage for this
									// view.
									openForSuccess = false;
								}
							}
							
							if (snapShot != null)
								bitmap = BitmapUtils.createBitmap(snapShot.getCleanFile(0).getAbsolutePath(), option.getWidth(), option.getHeight());
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure marks error so the error resource is shown instead.
						error = true;
					}
				} else {
					bitmap = BitmapUtils.createBitmap(url, option.getWidth(), option.getHeight());
				}
			}

			// handleBitmap may return a different bitmap, and then the original is recycled.
			// downloadCompleted is reported here with total -1, after readInputStream's own call
			// for a download.
			if (option.getCallback() != null) {
				if (bitmap != null) {
					Bitmap sourceBitmap = option.getCallback().handleBitmap(url, bitmap);
					if (sourceBitmap != null && sourceBitmap != bitmap) {
						bitmap.recycle();
						bitmap = sourceBitmap;
					}
					option.getCallback().downloadCompleted(url, -1);
				} else {
					option.getCallback().downloadFailed(url);
				}
			}

			if (bitmap != null) {
				// Wrapped in a RecyclingBitmapDrawable before going into the memory cache under
				// url and option.
				drawable = new RecyclingBitmapDrawable(mResources, bitmap);
				mCache.putBitmapToMemoryCache(url, drawable, option);
			}

			// Replaces the result with the error resource, or null when getErrorResid is 0.
			if (error)
				drawable = decodeBitmapByResource(option.getErrorResid());

			rets.drawable = drawable;
			if (openForSuccess)
				removeTaskFromQueue(this);
			return rets;
		}

		@Override
		protected void onPostExecute(ResultDrawable values) {
			// if this tasks is canceled, skip displaytion
			if (isCancelled() || mExitTasksEarly) {
				// A null result makes the rest of the method do nothing.
				values = null;
			}

			final ImageView view = getAttachedImageView();
			if (values != null && values.drawable != null) {
				if (view != null)
					displayImageDrawable(url, view, values.drawable, values.option);
				
				// Every queued task for the same key is taken out and passed to fetchImage for its
				// view. Its own attached task has the same uri, so it shows only if the memory
				// cache now holds the image.
				Iterator<BitmapWorkerTask> itor = mQueue.iterator();
				List<BitmapWorkerTask> errorTasks = new ArrayList<ImageDownloader.BitmapWorkerTask>();
				while(itor.hasNext()) {
					BitmapWorkerTask task = itor.next();
					if (task.key.equals(key)) {
						errorTasks.add(task);
					}
				}
				mQueue.removeAll(errorTasks);
				Iterator<BitmapWorkerTask> error_itor = errorTasks.iterator();
				while(error_itor.hasNext()) {
					BitmapWorkerTask task = error_itor.next();
					ImageView cView = task.getAttachedImageView();
					if (cView != null)
						fetchImage(task.url, cView, task.option);
				}
				errorTasks.clear();
				return;
				
			}
		}
		
		/**
		 * Delivered through onProgressUpdate as callback, url, total, percent, in that order.
		 */
		public void downProgress(final ImageCallback callback, final String url, int total, int progress) {
			publishProgress(callback, url, Integer.valueOf(total), Integer.valueOf(progress));
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			if (values!=null) {
				// Casts must match the argument order used by downProgress.
				ImageCallback callback = (ImageCallback)values[0];
				callback.downloadProgress((String)values[1], (Integer)values[2], (Integer)values[3]);
			}
		}

		@Override
		protected void onCancelled(ResultDrawable value) {
			super.onCancelled(value);
			synchronized (mPauseWorkLock) {
				mPauseWorkLock.notifyAll();
			}
		}

		/**
		 * Returns the view only while it still points at this task. Returns null once the view is
		 * collected or rebound to another load.
		 */
		private ImageView getAttachedImageView() {
			final ImageView imageView = imageViewReference.get();
			final BitmapWorkerTask bitmapWorkerTask = getBitmapWorkerTask(imageView);

			if (this == bitmapWorkerTask) {
				return imageView;
			}

			return null;
		}
	}

	/**
	 * Returns readInputStream's result, or false on any failure. The output stream is closed in
	 * both cases.
	 */
	private final boolean downloadResourecAndDecode(BitmapWorkerTask task, String uri, String key, ImageOption option, OutputStream os) {
		if (uri == null)
			return false;

		boolean ret = false;
		Debug.d("ImageDownloader", "downloadResourecAndDecode : url = " + uri + "  key=" + key);
		java.net.HttpURLConnection urlCon = null;
		try {
			URL url = new URL(uri.trim());
			urlCon = (HttpURLConnection) url.openConnection();
			urlCon.setConnectTimeout(TIME_OUT);
			urlCon.setReadTimeout(TIME_OUT);
			urlCon.setRequestMethod("GET");
			urlCon.connect();
			// -1 when the server sends no length. readInputStream then never publishes a
			// percentage.
			int contentSize = urlCon.getContentLength();
			InputStream is = urlCon.getInputStream();
			ret = readInputStream(task, uri, contentSize, is, option, os);
		} catch (Exception e) {
			e.printStackTrace();
			if (os != null) {
				try {
					os.close();
				} catch (IOException ignored) {
				}
			}
		}
		return ret;
	}

	// returns true if at least one chunk of data was read
	private final boolean readInputStream(BitmapWorkerTask task, final String uri, int total, InputStream is, ImageOption option, OutputStream os) throws Exception {
		boolean readFinish = false;
		int downCount = 0;
		int prevPercent = 0;
		int percent = 0;
		byte[] buffer = new byte[1024 * 8];
		try {
			if (option.getCallback() != null) {
				option.getCallback().downloadStart(uri, total);
			}
			while (true) {
				int numread = is.read(buffer);
				if (numread == -1)
					break;

				downCount += numread;
				// Example: 4096 of 10000 bytes gives (int)(0.4096*100) = 40. Progress is published
				// only when this integer changes.
				if (total > 0)
					percent = (int) ((downCount / (float) total) * 100);
				if (os != null) {
					os.write(buffer, 0, numread);
					os.flush();
				}
				if (percent != prevPercent) {
					if (option.getCallback() != null)
						task.downProgress(option.getCallback(), uri, total, percent);
					prevPercent = percent;
				}
				readFinish = true;
			}

			// Reached only when the stream ends normally. Errors propagate after both streams are
			// closed.
			if (option.getCallback() != null) {
				option.getCallback().downloadCompleted(uri, total);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (os != null)
				os.close();
			if (is != null)
				is.close();
		}
		return readFinish;
	}

	/**
	 * Switch for network downloads, set through setDownloadStatus.
	 */
	public static enum State {
		STATE_ON, STATE_OFF
	}// end state

}
