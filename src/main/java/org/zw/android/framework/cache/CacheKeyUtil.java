package org.zw.android.framework.cache;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys of the image caches.
 */
public final class CacheKeyUtil {

	private CacheKeyUtil() {}

	/**
	 * The MD5 hex of the url: a valid disk file name of 32 characters. Falls back to the url's
	 * hashCode if MD5 is missing.
	 */
	public static String hashKeyForDisk(String url) {
		String key = url != null ? url : "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(key.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				String hex = Integer.toHexString(0xFF & b);
				if (hex.length() == 1) {
					sb.append('0');
				}
				sb.append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(key.hashCode());
		} catch (java.io.UnsupportedEncodingException e) {
			return String.valueOf(key.hashCode());
		}
	}

	/**
	 * The memory-cache key: the disk key plus the option's decode size and suffix, e.g.
	 * "&lt;md5&gt;_720x1280" or "&lt;md5&gt;_-1x-1_round". A null option counts as
	 * ImageOption.defOption.
	 */
	public static String getCacheFullKey(String diskKey, ImageOption option) {
		ImageOption op = option != null ? option : ImageOption.defOption;
		StringBuilder sb = new StringBuilder(diskKey).append('_').append(op.getWidth()).append('x').append(op.getHeight());
		if (op.getSuffix() != null) {
			sb.append('_').append(op.getSuffix());
		}
		return sb.toString();
	}
}
