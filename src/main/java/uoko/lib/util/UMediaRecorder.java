/*
 * Records microphone audio to a new timestamped file under the "sound" data folder and reports its
 * loudness from a background thread. recorder() stops and releases any earlier session, then
 * prepares and starts a new MediaRecorder kept in a static field. A worker thread polls its peak
 * amplitude about every 50 ms and reports it in decibels as type 2 callbacks. This goes on until
 * maxDuration seconds pass or stopRecorder clears mRuning. The worker then releases the recorder
 * only if the static field still holds its own instance, and it always ends with a type 3
 * callback.
 */
package uoko.lib.util;

import android.media.MediaRecorder;

import java.io.File;

import org.zw.android.framework.util.FileUtil;

/**
 * 录音器
 * 
 * <P>
 * 录制音频，并计算音量
 * 
 */
public final class UMediaRecorder {
	private static MediaRecorder mediaRecorder;
	/**
	 * Volatile so that the worker thread sees a false written by stopRecorder on another thread
	 * and leaves its loop.
	 */
	private static volatile boolean mRuning;

	public static interface OnRecorderCallback {
		/**
		 * 
		 * @param type
		 *            [1 初始化成功、2 录音中、3 录音完成]
		 * @param digital
		 *            分贝值
		 * @param path
		 *            录音文件路径
		 * @param second
		 *            录音时间/秒
		 */
		void callback(int type, int digital, String path, int second);
	}

	public static final int STATUS_MR_INIT = 1;
	public static final int STATUS_MR_DOING = 2;
	public static final int STATUS_MR_DONE = 3;

	/**
	 * 录音
	 * 
	 * @param callback
	 * 
	 * @param maxDuration
	 *            最大时长
	 * @return 启动录音结果，true 启动成功、false 启动失败
	 */
	public static synchronized boolean recorder(final OnRecorderCallback callback,
			int maxDuration) {
		if (maxDuration <= 0) {
			return false;
		}
		try {
			// Clearing the flag lets the previous worker loop exit, and releaseRecorder frees the
			// old instance now. That worker's identity check later sees a different instance and
			// skips its own release.
			stopRecorder();
			releaseRecorder();

			mediaRecorder = new MediaRecorder();
			// 声音采集的源
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// 指定音频输出格式
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			// 指定音频编码方式
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			// 输出文件名
			final String sdcardPath = FileUtil.createSdcardDataPath("sound");
			final String out = sdcardPath + "/" + System.currentTimeMillis()
					+ ".u";
			File file = new File(out);
			if (file.exists()) {
				file.delete();
			}
			mediaRecorder.setOutputFile(out);
			mediaRecorder.prepare();
			mediaRecorder.start();

			// The loop compares milliseconds, so for example a maxDuration of 10 gives 10000.
			final long maxTime = maxDuration * 1000;
			final long startTime = System.currentTimeMillis();
			final MediaRecorder recorder = mediaRecorder;
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					if (callback != null) {
						callback.callback(STATUS_MR_INIT, 0, out, 0);
					}
					long duration = 0;
					while ((System.currentTimeMillis() - startTime < maxTime)
							&& mRuning) {
						try {
							duration = (System.currentTimeMillis() - startTime) / 1000;
							// getMaxAmplitude gives the peak since the previous call, and dividing
							// by 1.0 makes it a double.
							double ratio = recorder.getMaxAmplitude() / 1.0;
							double db = 0;// 分贝
							// A ratio of 1 or less, including 0, stays at 0 dB, so log10 is never
							// taken of zero. For example, an amplitude of 1000 gives 20 * 3 = 60.
							if (ratio > 1) {
								db = 20 * Math.log10(ratio);
							}
							int digital = (int) db;
							if (callback != null) {
								callback.callback(STATUS_MR_DOING, digital,
										out, (int) duration);
							}
							Thread.sleep(50);
						} catch (Exception e) {
							e.printStackTrace();
							// Any exception, such as an interrupt, ends polling, but the DONE
							// callback below is still sent.
							break;
						}
					}
					// Locks the same class monitor that recorder() holds, so this release cannot
					// overlap the setup of a newer session.
					synchronized (UMediaRecorder.class) {
						if (mediaRecorder == recorder) {
							releaseRecorder();
							mRuning = false;
						}
					}
					if (callback != null) {
						callback.callback(STATUS_MR_DONE, 0, out,
								(int) duration);
					}
				}
			};
			// Set only after start() succeeded, just before the worker begins polling.
			mRuning = true;
			new Thread(runnable).start();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// On any setup failure the partly built instance is released and false is returned,
			// leaving no recorder held.
			if (mediaRecorder != null) {
				mediaRecorder.release();
				mediaRecorder = null;
			}
		}
		return false;
	}

	public static void stopRecorder() {
		mRuning = false;
	}

	public static boolean isRunning() {
		return mediaRecorder != null;
	}

	private static void releaseRecorder() {
		try {
			if (mediaRecorder != null) {
				mediaRecorder.stop();
				mediaRecorder.release();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		mediaRecorder = null;
	}

	/**
	 * Minutes are not padded and seconds always have two digits, so 125 becomes "2:05".
	 */
	public static String formatDuration(int second) {
		int ss = second % 60;
		return ((second / 60) + ":" + (ss / 10) + (ss % 10));
	}
}
