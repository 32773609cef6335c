/*
 * Static bitmap helpers for shrinking an image file to a byte limit, cropping and scaling in
 * memory, decoding resources and recycling. compressBitmap decodes a file that is too large
 * through BitmapUtils.createBitmap with 720 and 1280, re-encodes it as JPEG at falling quality,
 * and writes the result into the temp folder that getBitmapSavePath locates. cropBitmap and the
 * width/height decodeBitmap go through createScaledBitmap and recycle the intermediate bitmap once
 * a distinct result exists.
 */
package uoko.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velnevia.miaolegebi.data.webapi.entity.ImageFileBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

import org.zw.android.framework.impl.FrameworkFacade;
import org.zw.android.framework.util.BitmapUtils;
import org.zw.android.framework.util.FileUtil;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.UDebug;

public final class UImageUtil {

	/**
	 * Returns a bean whose path is the original file when it fits within maxSize, a new JPEG file
	 * when it had to shrink, or null when path is empty. The bean itself is null when decoding
	 * fails, and it comes back as newly constructed if an exception is thrown.
	 */
	public static ImageFileBean compressBitmap( String path, long maxSize ) {
		ImageFileBean imageFileBean = new ImageFileBean();
		if( StringUtils.isEmpty(path) ) {
			imageFileBean.setHasCompressed(false);
			imageFileBean.setPath(null);
		} else {
			try {
				File f = new File(path);
				// The size of the file on disk is checked; a missing file has length 0 and its
				// path is returned unchanged.
				if( f.length() > maxSize ) {
					Bitmap temp = BitmapUtils.createBitmap(path, 720, 1280);
					if( temp == null ) {
						UDebug.d("UImageUtil", "压缩图片失败" + path);
						imageFileBean = null;
					} else {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						temp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
						// Quality then steps 100, 90, 80 and so on while the encoded bytes exceed
						// maxSize, and the first pass re-encodes at 100 just as the line above
						// did.
						int options = 100;
						while( baos.toByteArray().length > maxSize ) {
							baos.reset();// 重置baos即清空
							temp.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
							options -= 10;// 每次都减少10
						}
						ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

						// The current time in milliseconds makes the name unique; outf is null
						// when the temp folder cannot be created.
						String outf = getBitmapSavePath("_out_" + System.currentTimeMillis() + ".jpg");

						FileUtil.copyInputStreamToFile(isBm, outf);

						FileUtil.closeIn(isBm);
						FileUtil.closeOut(baos);
						recycleBitmap(temp);

						imageFileBean.setHasCompressed(true);
						imageFileBean.setPath(outf);

					}
				} else {
					imageFileBean.setHasCompressed(false);
					imageFileBean.setPath(path);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return imageFileBean;
	}

	/**
	 * Returns a path inside the temps folder made by FileUtil.createLocalDevicePath, or null when
	 * that folder is unavailable.
	 */
	public final static String getBitmapSavePath( String fileName ) {

		String dir = FileUtil.createLocalDevicePath(FrameworkFacade.getFrameworkFacade().getContext(), "temps");
		if( dir == null ) {
			return null;
		}
		return dir + "/" + fileName;
	}

	/**
	 * 释放bitmap内存空间
	 */
	public static void recycleBitmap( Bitmap des ) {
		try {
			if( des != null && !des.isRecycled() ) {
				des.recycle();
				System.gc();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cuts the centre of src to the aspect ratio width:height, then scales it to exactly width x
	 * height. For example a 1000x500 src asked for 100x100 gives f=2.0 > nf=1.0, so nw=500 and
	 * nh=500 are cut from x=250, y=0 and then scaled to 100x100. It returns null on any Throwable,
	 * and src itself is not recycled.
	 */
	public static Bitmap cropBitmap( Bitmap src, int width, int height ) {
		try {
			int w = src.getWidth();
			int h = src.getHeight();
			float f = (float) w / (float) h;
			float nf = (float) width / (float) height;
			int nw = w;
			int nh = h;
			if( f > nf ) {
				nw = (int) (h * nf);
				nh = h;
			} else {
				nw = w;
				nh = (int) (w / nf);
			}
			Bitmap temp = Bitmap.createBitmap(src, (w - nw) >> 1, (h - nh) >> 1, nw, nh);
			Bitmap bitmap = createScaledBitmap(width, height, temp);
			// When scaling yields temp itself, temp is returned if it already has the requested
			// size, and null otherwise (scaling failed).
			if( bitmap != null && bitmap != temp ) {
				recycleBitmap(temp);
				return bitmap;
			}
			if( bitmap == temp && temp.getWidth() == width && temp.getHeight() == height ) {
				return temp;
			}
		} catch (Throwable e) {
			return null;
		}
		return null;
	}

	/**
	 * Returns a new bitmap of width x height, or src itself when scaling throws, runs out of
	 * memory or gives back src.
	 */
	public static Bitmap createScaledBitmap( int width, int height, Bitmap src ) {
		Bitmap bitmap = src;

		try {
			bitmap = Bitmap.createScaledBitmap(src, width, height, true);
			if( bitmap != null && src != bitmap ) {
				return bitmap;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {

		}
		return src;
	}

	/**
	 * Decodes a resource id and scales it to width x height when both are positive, recycling the
	 * unscaled bitmap once a distinct scaled copy exists. An rid of 0 or below returns null
	 * without decoding.
	 */
	public static Bitmap decodeBitmap( int rid, int width, int height ) {
		Bitmap bitmap = null;
		try {
			if( rid <= 0 ) {
				return bitmap;
			}
			Bitmap src = BitmapFactory.decodeResource(FrameworkFacade.getFrameworkFacade().getContext().getResources(), rid);
			if( width > 0 && height > 0 ) {
				bitmap = createScaledBitmap(width, height, src);
				if( bitmap != src && bitmap != null ) {
					recycleBitmap(src);
				} else {
					bitmap = src;
				}
			} else {
				bitmap = src;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Decodes a raw resource stream with the given pixel config, returning null for an rid of 0 or
	 * below or when decoding throws. The opened stream is closed in the finally block.
	 */
	public static Bitmap decodeBitmap( int rid, Bitmap.Config config ) {
		Bitmap bitmap = null;
		if( rid <= 0 ) {
			return bitmap;
		}
		BitmapFactory.Options op = null;

		InputStream is = null;
		try {
			op = new BitmapFactory.Options();
			op.inJustDecodeBounds = false;
			op.inInputShareable = true;
			op.inPurgeable = true;
			op.inPreferredConfig = config;
			Context context = FrameworkFacade.getFrameworkFacade().getContext();
			is = context.getResources().openRawResource(rid);
			return BitmapFactory.decodeStream(is, null, op);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			UIOUtil.closeIn(is);
		}
		return bitmap;
	}

}
