/*
 * Keeps one process-wide, ordered list of selected photo paths, capped by a settable maximum and
 * shared by all callers through static methods. addPhotoItem enforces the cap and ignores
 * duplicates, checkPhotoCheck copies membership onto PhotoBean check flags, and
 * callPreviewActivity hands a path list to PhotoPreviewActivity for a result.
 */
package uoko.android.img.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import uoko.android.img.lib.preview.PhotoPreviewActivity;

public final class PhotoSelector {
	private static ArrayList<String> Data = new ArrayList<String>();
	private static int MaxSize = 5;

	/**
	 * Lowering the limit keeps paths already held; only later additions are checked against it.
	 */
	public static void setMaxSelected(int max) {
		MaxSize = max;
	}

	/**
	 * Returns true when the path is already held or was added; with MaxSize 5 and five paths held,
	 * a sixth new path shows a toast and returns false.
	 */
	public static boolean addPhotoItem(String path, Context context) {
		if (!Data.contains(path)) {
			if (Data.size() + 1 > MaxSize) {
				Toast.makeText(context, "最多能选择" + MaxSize + "张图片", Toast.LENGTH_SHORT).show();
				return false;
			}
			Data.add(path);
		}
		return true;
	}

	public static void checkPhotoCheck(List<PhotoBean> temp) {
		if (temp != null) {
			for (PhotoBean item : temp) {
				item.setCheck(Data.contains(item.getPath()));
			}
		}
	}

	public static boolean contains(String path) {
		return path != null && Data.contains(path);
	}

	public static void remove(String path) {
		Data.remove(path);
	}

	public static void clear() {
		Data.clear();
	}

	/**
	 * Returns the shared list itself, so caller changes alter the selection.
	 */
	public static ArrayList<String> getData() {
		return Data;
	}

	public static int size() {
		return Data.size();
	}

	public static int maxSize() {
		return MaxSize;
	}

	public static void callPreviewActivity(
			final ArrayList<String> photos, final int index,
			final boolean check, final Activity context) {
		if (photos == null || photos.isEmpty())
			return;
		Intent intent = new Intent();
		intent.setClass(context, PhotoPreviewActivity.class);
		// A negative index falls back to 0.
		int tempIndex = index < 0 || index > photos.size() ? 0
				: index;
		intent.putExtra(PhotoPreviewActivity.KEY_PHOTOS_INDEX, tempIndex);
		intent.putStringArrayListExtra(PhotoPreviewActivity.KEY_PHOTOS, photos);
		intent.putExtra(PhotoPreviewActivity.KEY_PHOTOS_CHECK, check);
		context.startActivityForResult(intent, 0x0F);
		context.overridePendingTransition(R.anim.uoko_lib__anim_fade_in,
				R.anim.uoko_lib__anim_fade_out);
	}
}
