/*
 * Defines what a pluggable image loader provides: loading a url into an ImageView with
 * ImageDisplayOptions, pausing and resuming requests around lifecycle changes, clearing caches,
 * and reporting cache paths, bitmaps and sizes.
 */
package uoko.android.img.lib.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoaderStrategy {

    /**
     * 获取图片在缓存存储的路径
     */
    String getCachePath(String url, ImageDisplayOptions ops);

    /**
     * 从图片缓存中取出图片
     */
    Bitmap getCacheBitmap(String url, ImageDisplayOptions ops);

    /**
     * 计算图片缓存大小
     */
    long cacheSize();

    /**
     * 图片占用的内存大小
     */
    long memorySize();

    /**
     * 清空缓存
     */
    void onClear();

    /**
     * 取消所有正在下载或等待下载的任务，在生命周期onPause时进行调用
     */
    void onPause();

    /**
     * 重启所有已经取消了的任务，在生命周期onResume时进行调用
     */
    void onResume();

    /**
     * 加载图片
     */
    void loadImage(String url, ImageView target, ImageDisplayOptions ops);
}
