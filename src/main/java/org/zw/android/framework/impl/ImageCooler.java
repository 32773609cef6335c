/*
 * Static front end over one shared ImageDownloader: config creates it once, and the static methods
 * check it first, doing nothing or returning null, 0 or STATE_OFF until it exists. Views are
 * loaded either by request with an ImageOption, or by an ImageRequest builder that gathers options
 * and passes them to the downloader when fetch is called. fetchImage runs on AsyncTaskExecutor,
 * serves a file from the disk cache or downloads it over HTTP into the cache first, and reports
 * progress, result or failure through DownloadImageCallback. The lifecycle and cache methods pass
 * straight through to the downloader.
 */
package org.zw.android.framework.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.zw.android.framework.async.AsyncTaskExecutor;
import org.zw.android.framework.async.AsyncTaskRunnable;
import org.zw.android.framework.cache.DiskLruCache;
import org.zw.android.framework.cache.ImageCallback;
import org.zw.android.framework.cache.ImageDownloader;
import org.zw.android.framework.cache.ImageOption;
import org.zw.android.framework.util.BitmapUtils;
import org.zw.android.framework.util.StringUtils;

/**
 * 业务助手类
 */
public final class ImageCooler {

	/**
	 * Shared by every caller; assigned only in config and never reset here.
	 */
	private static ImageDownloader downloader;

	/**
	 * Only the first call takes effect; later calls with other arguments are ignored. The memory
	 * budget is a fraction of the heap limit, e.g. a maxMemory of 67108864 bytes and memoryPercent
	 * 0.125 give cacheNum 8388608. A diskVersion of zero or less becomes 1.
	 */
	public static void config(Context context, String dir, float memoryPercent, int diskVersion) {
		if (downloader == null) {
			long maxMemory = Runtime.getRuntime().maxMemory();// 最大可用内存
			int cacheNum = Math.round(maxMemory * memoryPercent);
			downloader = ImageDownloader.open(context, dir, cacheNum, diskVersion > 0 ? diskVersion : 1);
		}
	}
	
	public static boolean hasInit() {
	    return downloader != null;
	}

	/**
	 * Silently does nothing if the view is null or config has not run.
	 */
	public static void request(ImageView imgView, String url, ImageOption options) {
		if (imgView != null && downloader != null) {
			downloader.fetchImage(url, imgView, options);
		}
	}
	
	/**
	 * Returns null on either error, so chained calls such as request(v).withUrl(...) throw unless
	 * the result is checked.
	 */
	public static ImageRequest request(ImageView imgView) {
	    ImageRequest request = null;
	    if (downloader == null) {
	        Log.e("ImageCool", "ERROR: Please first call ImageCool.config(...)");
	    } else if (imgView == null) {
	        Log.e("ImageCool", "ERROR: ImageView is null");
	    } else {
	        request = new ImageRequest(imgView);
	    }
	    
        return request;
    }
	
	/**
	 * An empty url or a missing downloader returns at once, and no callback is ever called.
	 */
	public static void fetchImage(String url, boolean decode, DownloadImageCallback callback) {
		if (!StringUtils.isEmpty(url) && downloader != null) {
			AsyncTaskExecutor.execute(new AsyncTaskRunnable() {
				
				@Override
				public Object onProcessing() {
					InputStream is = null;
					OutputStream os = null;
					DiskLruCache.Editor editor = null;
					try {
						DiskLruCache.Snapshot snapshot = downloader.getCacheSnapshot(url);
						// A null snapshot means the url has no committed disk-cache entry yet.
						if (snapshot == null) {//远程获取
							URL u = new URL(url.trim());
							HttpURLConnection http = (HttpURLConnection) u.openConnection();
							http.setConnectTimeout(6000);
							http.setReadTimeout(6000);
							http.setRequestMethod("GET");
							http.connect();
							// getContentLength returns -1 when the server sends no length, so the
							// total passed to onProcess can be -1.
							int totalLen = http.getContentLength();
							int downloaded = 0;
							is = http.getInputStream();
							editor = downloader.getCacheEditor(url);
							os = editor.newOutputStream(0);
							byte[] buffer = new byte[4096];
							int n = 0;
							// Each read chunk of up to 4096 bytes is written, flushed and
							// reported, so onProcess receives the running byte count, e.g. 4096,
							// 8192, and so on.
							while(((n = is.read(buffer)) > 0)) {
								os.write(buffer, 0, n);
								os.flush();
								downloaded+=n;
								if (callback != null) {
									callback.onProcess(url, totalLen, downloaded);
								}
							}
							// The entry has to be committed before a snapshot of it can be read
							// back below.
							editor.commit();
							downloader.flushCache();
							
							// If this second lookup still returns null, neither onFinish nor
							// onError is called.
							snapshot = downloader.getCacheSnapshot(url);
						}
						if (snapshot != null) {
							File file = snapshot.getCleanFile(0);
							Bitmap bitmap = null;
							if (decode) {
								// Decoding happens only when requested; otherwise onFinish
								// receives a null bitmap together with the file path.
								bitmap = BitmapUtils.createBitmap(file.getAbsolutePath(), -1, -1);
							}
							if (callback != null) {
								callback.onFinish(url, file.getAbsolutePath(), bitmap);
							}
						}
					} catch (Exception e) {
						// Every exception ends up here, including a malformed url, a timeout after
						// 6000 ms or a cache failure, and the caller learns of it only through
						// onError.
						e.printStackTrace();
						if (callback != null) {
							callback.onError(e);
						}
						// 放弃未完成的缓存写入
						if (editor != null) {
							try {
								editor.abort();
							} catch (IOException ex) {
							}
						}
					} finally {
						try {
                            if (is != null) {
                                is.close();
                            }
                            if (os != null) {
                                os.close();
                            }
                        } catch (IOException ex) {
                        }
					}
					
					// The task's result is not used here; all output goes through the callback.
					return null;
				}
			});
		}
	}
	
	public static Bitmap getBitmap(String url) {
		return downloader != null ? downloader.getBitmapFromCache(url) : null;
	}
	
	public static Bitmap getBitmap(String url, ImageOption options) {
        return downloader != null ? downloader.getBitmapFromCache(url, options) : null;
    }

	public static void deleteBitmap(String url) {
		if (downloader != null) {
            downloader.deleteBitmap(url);
        }
	}
	
	public static void recycleBitmap(List<String> ids) {
		if (downloader != null) {
            downloader.recycleBitmap(ids);
        }
	}
	
	public static void recycleBitmap(String id, ImageOption options) {
        if (downloader != null) {
            downloader.recycleBitmap(id, options);
        }
    }
	
	public static String getCacheLocalPath(String url) {
        return downloader != null ? downloader.getBitmapCachePath(url) : null;
    }
	
	public static void onStart() {
		if (downloader != null) {
			downloader.onStart();
		}
	}
	
	public static void onPause() {
		if (downloader != null) {
			downloader.onPause();
		}
	}
	
	public static void onResume() {
		if (downloader != null) {
			downloader.onResume();
		}
	}
	
	public static void onDestory() {
		if (downloader != null) {
			downloader.onDestory();
		}
	}
	
	public static void setState(ImageDownloader.State state) {
		if (downloader != null) {
			downloader.setDownloadStatus(state);
		}
	}
	
	public static ImageDownloader.State getState() {
		// Before config this reports STATE_OFF rather than null.
		return downloader != null ? downloader.getDownloadStatus() : ImageDownloader.State.STATE_OFF;
	}
	
	public static long cacheFileSize() {
		return downloader != null ? downloader.cacheFileSize() : 0;
	}
	
	public static long cacheMemorySize() {
		return downloader != null ? downloader.cacheMemorySize() : 0;
	}
	
	public static void clearDiskCache() {
		if (downloader != null) {
            downloader.clearData();
        }
	}
	
	public static void releaseMemory() {
		if (downloader != null) {
            downloader.releaseMemory();
        }
	}
	
	public static void onCancelTask() {
		if (downloader != null) {
			downloader.onCancelTask();
		}
	}
	
	/**
	 * Callbacks are made from inside the task's onProcessing, not from the calling thread.
	 */
	public static interface DownloadImageCallback {
	    
	    public void onProcess(String url, int total, int progress);

		public void onError(Exception e);

		public void onFinish(String url, String localPath, Bitmap bitmap);
	}
	
	/**
	 * Fluent builder; each with method writes into its own ImageOption, and fetch passes the view,
	 * the url and that option to the downloader.
	 */
	public static class ImageRequest {
	    
	    private ImageView mView;
	    private ImageOption mOption;
	    private String mUrl;

	    public ImageRequest(ImageView imgView) {
	        this.mView = imgView;
	        // Starts from default options, so any setting that is not chained keeps the
	        // ImageOption default.
	        this.mOption = new ImageOption();
	    }

	    public ImageRequest withCallback(ImageCallback callback) {
	        mOption.setCallback(callback);
	        return this;
	    }

	    public ImageRequest withDefault(int defaultResid) {
	        mOption.setDefaultResid(defaultResid);
	        return this;
	    }

	    public ImageRequest withDefault(Bitmap defaultBitmap) {
	        mOption.setDefaultBitmap(defaultBitmap);
	        return this;
	    }
	    
	    public ImageRequest withError(int errorResid) {
	        mOption.setErrorResid(errorResid);
	        return this;
	    }

	    public ImageRequest withFadeIn(boolean isFadeIn) {
	        mOption.setFadeIn(isFadeIn);
	        return this;
	    }

	    public ImageRequest withFadeDuration(int duration) {
	        mOption.setFadeDuration(duration);
	        return this;
	    }
	    
	    /**
	     * The url is not checked here; a null url goes straight to the downloader.
	     */
	    public ImageRequest withUrl(String url) {
	        this.mUrl = url;
	        return this;
	    }
	    
	    public ImageRequest withViewWidth(int width) {
	        mOption.setViewWidth(width);
	        return this;
	    }
	    
	    public ImageRequest withViewHeight(int height) {
	        mOption.setViewHeight(height);
	        return this;
	    }
	    
	    public ImageRequest withDecodeWidth(int width) {
	        mOption.setWidth(width);
	        return this;
	    }
	    
	    public ImageRequest withDecodeHeight(int height) {
	        mOption.setHeight(height);
	        return this;
	    }
	    
	    public ImageRequest withCacheSuffix(String suffix) {
	        mOption.setSuffix(suffix);
	        return this;
	    }
	    
	    /**
	     * True means only that the request was handed to the downloader, not that the image has
	     * loaded; false means config has not been called yet.
	     */
	    public boolean fetch() {
	        boolean flag = false;
	        if (mView != null && downloader != null) {
	            downloader.fetchImage(mUrl, mView, mOption);
	            flag = true;
	        }
            return flag;
	        
	    }
	    
	}
}
