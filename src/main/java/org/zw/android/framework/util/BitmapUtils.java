package org.zw.android.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapUtils {

	private BitmapUtils() {}

	/**
	 * Decodes the image file, subsampled by a power of two so that it is no larger than needed
	 * for width x height; e.g. a 4000x3000 photo for 720x1280 is read at 1/2, 2000x1500. A width
	 * or height of 0 or less sets no bound on that side. Returns null if the file cannot be
	 * decoded.
	 */
	public static Bitmap createBitmap(String path, int width, int height) {
		if (StringUtils.isEmpty(path)) {
			return null;
		}
		try {
			BitmapFactory.Options op = new BitmapFactory.Options();
			op.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, op);
			if (op.outWidth <= 0 || op.outHeight <= 0) {
				return null;
			}
			op.inSampleSize = computeSampleSize(op.outWidth, op.outHeight, width, height);
			op.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(path, op);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		return null;
	}

	private static int computeSampleSize(int srcWidth, int srcHeight, int width, int height) {
		int sample = 1;
		if (width > 0 || height > 0) {
			while ((width <= 0 || srcWidth / (sample * 2) >= width)
					&& (height <= 0 || srcHeight / (sample * 2) >= height)) {
				sample *= 2;
			}
		}
		return sample;
	}
}
