package org.zw.android.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.zw.android.framework.impl.FrameworkFacade;

public final class FileUtil {

	private FileUtil() {}

	/**
	 * Writes the stream to the file, replacing it, and closes both. Returns false on any error.
	 */
	public static boolean copyInputStreamToFile(InputStream in, String path) {
		if (in == null || StringUtils.isEmpty(path)) {
			return false;
		}
		OutputStream out = null;
		try {
			File file = new File(path);
			File parent = file.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			closeIn(in);
			closeOut(out);
		}
	}

	public static void closeIn(InputStream in) {
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
	}

	public static void closeOut(OutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Folder in the app's private files directory (no permission needed, removed with the app).
	 * Returns its path, or null if it cannot be made.
	 */
	public static String createPrivateDataPath(Context context, String name) {
		return context != null ? mkdirs(new File(context.getFilesDir(), name)) : null;
	}

	/**
	 * Folder on the device for working files: the app's external files directory when external
	 * storage is mounted, otherwise the private files directory. Returns null if it cannot be made.
	 */
	public static String createLocalDevicePath(Context context, String name) {
		if (context == null) {
			return null;
		}
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			File dir = context.getExternalFilesDir(name);
			if (dir != null) {
				return mkdirs(dir);
			}
		}
		return createPrivateDataPath(context, name);
	}

	/**
	 * Folder in the app's directory on the SD card (external storage), for the framework's
	 * context. Returns null when external storage is not mounted or the folder cannot be made.
	 */
	public static String createSdcardDataPath(String name) {
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		File dir = FrameworkFacade.getFrameworkFacade().getContext().getExternalFilesDir(name);
		return dir != null ? mkdirs(dir) : null;
	}

	private static String mkdirs(File dir) {
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		return dir.getAbsolutePath();
	}
}
