/*
 * Plays one audio source per instance on a background thread that steps through a status machine
 * every 50 ms. It downloads the file or takes the local path, creates and prepares a MediaPlayer,
 * waits for playback to start, then reports the position until it stops. A remote http or https
 * url is cached in a sound folder under a name from MD5Util.md5 of the url, so a later start
 * reuses the file. The class-wide lock and mCurrent allow one instance to play at a time, and
 * every OnPlayCallback event fires on the worker thread.
 */
package uoko.lib.util;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.zw.android.framework.impl.FrameworkFacade;
import org.zw.android.framework.util.FileUtil;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.UDebug;

public final class UMediaPlayer {

	private static final int STATUS_DOWNLOAD = 1;
	private static final int STATUS_INIT = 2;
	private static final int STATUS_PREPARE = 3;

	private static final int STATUS_PAUSE = 4;
	private static final int STATUS_PLAY = 5;

	private static final int STATUS_STOP = 6;

	static String TAG = UMediaPlayer.class.getSimpleName();

	/**
	 * Each instance has its own player, guarded by mLock. Starting one instance stops the one that
	 * played before it, which then reports its end and releases its own player.
	 */
	private MediaPlayer mp = null;
	private static Object mLock = new Object();
	private static UMediaPlayer mCurrent;

	public interface OnPlayCallback {
		/**
		 * @see: event 0 开始,1 跟新,2 结束
		 * @see: position 当前播放的位置
		 * @see: duration 时长
		 * */
		void callback( int event, String url, int position, int duration );
	}

	/**
	 * Handler on the main looper, so Toasts can be shown from the worker thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Loops until running is false, which inside this loop only the STATUS_STOP case sets, then
	 * releases the player and clears mCurrent if it still points at this instance.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			UDebug.d(TAG, "准备播放");
			switchStatus(STATUS_DOWNLOAD);

			while (running) {
				switch (status) {
					case STATUS_DOWNLOAD:
						downFile();
						break;
					case STATUS_INIT:
						initPlayer();
						break;
					case STATUS_PREPARE:
						onPreparing();
						break;
					case STATUS_PLAY:
						updatePlay();
						break;
					case STATUS_STOP:
						UDebug.d(TAG, "播放停止");
						if( callback != null ) {
							// Fires once per run, because running turns false right after it.
							callback.callback(2, url, 0, 0);
						}
						running = false;
						break;
				}
				try {
					// The 50 ms pause sets how often the position callback fires while playing,
					// about 20 times a second.
					Thread.sleep(50);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			release();
			resetAll();
			synchronized (mLock) {
				if( mCurrent == UMediaPlayer.this ) {
					mCurrent = null;
				}
			}
			UDebug.d(TAG, "播放线程结束");
		}
	};

	private Thread thread;

	/**
	 * volatile because the worker thread, the MediaPlayer listeners and callers of stop all write
	 * it.
	 */
	private volatile int status;

	private volatile boolean running;

	/**
	 * Set true in onPrepared once mp.start succeeds; the worker waits for it while in
	 * STATUS_PREPARE.
	 */
	private boolean prepared;

	private String url;

	private String localPath;

	private OnPlayCallback callback;

	private UMediaPlayer( String url ) {
		this.url = url;
	}

	public static UMediaPlayer createPlayer( String url ) {
		return new UMediaPlayer(url);
	}

	public void setOnPlayCallback( OnPlayCallback callback ) {
		this.callback = callback;
	}

	/**
	 * resetAll first releases this instance's player and clears flags. With an empty url no thread
	 * starts and no callback fires.
	 */
	public void start() {
		synchronized (mLock) {
			if( mCurrent != null && mCurrent != this ) {
				// stop() only sets STATUS_STOP and returns, so the old worker may still be running
				// when this one starts.
				mCurrent.stop();
			}
			mCurrent = this;
		}
		resetAll();
		if( !StringUtils.isEmpty(url) ) {
			// Clearing status lifts a stop held from an earlier run, since switchStatus ignores
			// any change once the status is STATUS_STOP.
			status = 0;
			running = true;
			thread = new Thread(mRunnable);
			thread.start();
		}
	}

	public void stop() {
		switchStatus(STATUS_STOP);
	}

	/**
	 * Runs under mLock so that tearing down a player and creating one in initPlayer cannot
	 * overlap.
	 */
	private void release() {
		synchronized (mLock) {
			try {
				if( mp != null ) {
					mp.stop();
					mp.reset();
					mp.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			mp = null;
			prepared = false;
		}
	}

	private void resetAll() {
		running = false;
		prepared = false;
		release();
		thread = null;
	}

	private void initPlayer() {
		UDebug.d(TAG, "准备播放语音 : " + "initPlayer()");
		// This instance's player is released before a new one is created, so it never holds two
		// data sources.
		release();
		if( StringUtils.isEmpty(localPath) ) {
			switchStatus(STATUS_STOP);
		} else {
			synchronized (mLock) {
				try {
					mp = new MediaPlayer();
					mp.setDataSource(localPath);

					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion( MediaPlayer mediaPlayer ) {
							switchStatus(STATUS_STOP);
						}
					});

				} catch (Exception e) {
					// A cached download is deleted so that a remote url is downloaded again on the
					// next start.
					e.printStackTrace();
					File f = new File(localPath);
					if( isUrl(url) ) {
						f.delete();
					}
					switchStatus(STATUS_STOP);
					showHint("文件播放错误");
					return;
				}
				try {
					mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared( MediaPlayer mp ) {
							try {
								mp.start();
								prepared = true;
							} catch (Exception e) {
								switchStatus(STATUS_STOP);
							}

						}
					});
					// STATUS_PREPARE is set only after prepare returns; playback itself begins in
					// onPrepared, not here.
					mp.prepare();
					switchStatus(STATUS_PREPARE);
					UDebug.d(TAG, "开始播放: " + localPath);
				} catch (Exception e) {
					e.printStackTrace();
					switchStatus(STATUS_STOP);
				}
			}
		}
	}

	private void onPreparing() {
		if( mp != null && prepared ) {
			switchStatus(STATUS_PLAY);
		}
	}

	private void showHint( String txt ) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(FrameworkFacade.getFrameworkFacade().getContext(), txt, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private static boolean isUrl( String str ) {
		return str != null && (str.indexOf("http://") > -1 || str.indexOf("https://") > -1);
	}

	private void downFile() {
		try {
			if( isUrl(url) ) {// 语音文件
				String dir = FileUtil.createSdcardDataPath("sound");
				String fname = MD5Util.md5(url);
				localPath = dir + "/" + fname;
				File f = new File(localPath);
				if( !f.exists() ) {
					UDebug.d(TAG, "下载语音文件: " + url);
					URL u = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) u.openConnection();
					try {
						conn.setRequestMethod("GET");
						conn.setConnectTimeout(12000);
						conn.setReadTimeout(12000);
						conn.connect();
						// Any response code other than 200 stops playback without saving anything.
						if( conn.getResponseCode() == 200 ) {
							InputStream in = null;
							FileOutputStream out = null;
							boolean done = false;
							try {
								in = conn.getInputStream();
								out = new FileOutputStream(f);
								byte[] b = new byte[4096];
								int read = 0;
								while (true) {
									read = in.read(b);
									// read returns -1 at the end of the stream, and 0 is handled
									// the same way.
									if( read <= 0 ) {
										break;
									}
									out.write(b, 0, read);
									out.flush();
								}
								done = true;
							} finally {
								if( in != null ) {
									FileUtil.closeIn(in);
								}
								if( out != null ) {
									FileUtil.closeOut(out);
								}
								if( !done ) {
									f.delete();
								}
							}
							UDebug.d(TAG, "SUCCESS: 语音文件下载成功");
							switchStatus(STATUS_INIT);
						} else {
							switchStatus(STATUS_STOP);
							UDebug.d(TAG, "ERROR : 语音文件下载失败");
						}
					} finally {
						conn.disconnect();
					}
				} else {
					switchStatus(STATUS_INIT);
				}
			} else {
				localPath = url;
				switchStatus(STATUS_INIT);
			}
		} catch (Exception e) {
			e.printStackTrace();
			switchStatus(STATUS_STOP);
		}
		if( callback != null ) {
			callback.callback(0, url, 0, 0);
		}
	}

	/**
	 * Setting the same status again has no effect. A stop request is kept until the next start.
	 */
	private void switchStatus( int newStatus ) {
		if( status != newStatus && status != STATUS_STOP ) {
			status = newStatus;
		}
	}

	/**
	 * Reports position and duration from MediaPlayer in milliseconds; any exception while reading
	 * them ends playback.
	 */
	private void updatePlay() {
		if( status == STATUS_PLAY && mp != null ) {
			try {
				int cur = mp.getCurrentPosition();
				int max = mp.getDuration();
				if( callback != null ) {
					callback.callback(1, url, cur, max);
				}
			} catch (Exception e) {
				switchStatus(STATUS_STOP);
			}
		}
	}

	/**
	 * True only while the worker is in STATUS_PLAY, which begins after onPrepared has started the
	 * player.
	 */
	public boolean isPlaying() {
		return status == STATUS_PLAY;
	}

}
