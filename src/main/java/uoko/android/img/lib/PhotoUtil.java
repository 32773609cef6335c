package uoko.android.img.lib;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device gallery through MediaStore. Every list is newest first; a failed query (e.g.
 * without the storage permission) gives an empty list.
 */
public final class PhotoUtil {

    /**
     * Name of the album made of all photos. PhotoSelectorActivity routes this name to
     * queryRecently.
     */
    public static final String RECENTLY_DIR_NAME = "最近照片";

    private static final String[] PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
    };

    private static final String ORDER = MediaStore.Images.Media.DATE_MODIFIED + " DESC";

    /**
     * The albums: first "最近照片" with every photo, checked, then one per gallery folder in the
     * order of their newest photo.
     */
    public static List<PhotoDirectory> queryAllPhotoDir(Context context) {
        List<PhotoDirectory> dirs = new ArrayList<>();
        Map<String, List<String>> buckets = new LinkedHashMap<>();
        List<String> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, null, null, ORDER);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucket = cursor.getString(1);
                if (path == null) continue;
                all.add(path);
                if (bucket != null) {
                    List<String> list = buckets.get(bucket);
                    if (list == null) {
                        list = new ArrayList<>();
                        buckets.put(bucket, list);
                    }
                    list.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        PhotoDirectory recently = new PhotoDirectory(RECENTLY_DIR_NAME, all.size(), all.isEmpty() ? null : all.get(0));
        recently.setCheck(true);
        dirs.add(recently);
        for (Map.Entry<String, List<String>> e : buckets.entrySet()) {
            dirs.add(new PhotoDirectory(e.getKey(), e.getValue().size(), e.getValue().get(0)));
        }
        return dirs;
    }

    /**
     * Every photo of the gallery.
     */
    public static List<PhotoBean> queryRecently(Context context) {
        return query(context, null, null);
    }

    /**
     * The photos of the gallery folder with the given name.
     */
    public static List<PhotoBean> queryPhotoDir(Context context, String dirName) {
        return query(context, MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?", new String[]{dirName});
    }

    /**
     * File "name.jpg" in the app's pictures folder on external storage, or in its cache folder
     * when there is none. The folder is created if needed.
     */
    public static File getImgFilePath(Context context, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + ".jpg");
    }

    private static List<PhotoBean> query(Context context, String selection, String[] args) {
        List<PhotoBean> photos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, selection, args, ORDER);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) photos.add(new PhotoBean(path));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return photos;
    }
}
