package com.velnevia.miaolegebi.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import uoko.android.img.lib.selector.PhotoSelectorActivity;

/**
 * Opens the photo picker (PhotoSelectorActivity) and reads the paths it returns.
 * 多选的请求码为 90, 单选为 91.
 */
public class UImgUtils {

    public static final int REQUEST_SELECT_IMAGES = 90;
    public static final int REQUEST_SELECT_IMAGE = 91;

    /**
     * 单选一张图片 (相册或拍照), result to request 91, read with parserImage.
     *
     * @param clip true to crop the picked photo to a square first
     */
    public static void selectImage(Activity activity, boolean clip) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra(PhotoSelectorActivity.KEY_SELECT_MODE, PhotoSelectorActivity.SelectionMode.SINGLE);
        intent.putExtra(PhotoSelectorActivity.KEY_MAX_SELECT, 1);
        intent.putExtra(PhotoSelectorActivity.KEY_HAS_CAMERA, true);
        intent.putExtra(PhotoSelectorActivity.KEY_HAS_CLIP, clip);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }

    /**
     * 多选图片 (相册或拍照), result to request 90, read with parserImages.
     *
     * @param maxSize the most photos that may be picked
     */
    public static void selectImages(Activity activity, int maxSize) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra(PhotoSelectorActivity.KEY_SELECT_MODE, PhotoSelectorActivity.SelectionMode.MULTI);
        intent.putExtra(PhotoSelectorActivity.KEY_MAX_SELECT, maxSize);
        intent.putExtra(PhotoSelectorActivity.KEY_HAS_CAMERA, true);
        activity.startActivityForResult(intent, REQUEST_SELECT_IMAGES);
    }

    /**
     * @return the picked path from a selectImage result, or null
     */
    public static String parserImage(Intent data) {
        if (data == null) return null;
        return data.getStringExtra(PhotoSelectorActivity.KEY_OUT_SELECTOR);
    }

    /**
     * The picker hands back its shared selection list, so a copy is returned.
     *
     * @return the picked paths from a selectImages result, or null
     */
    public static ArrayList<String> parserImages(Intent data) {
        if (data == null) return null;
        ArrayList<String> paths = data.getStringArrayListExtra(PhotoSelectorActivity.KEY_OUT_SELECTOR);
        return paths == null ? null : new ArrayList<>(paths);
    }
}
