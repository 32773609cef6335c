/*
 * Process-wide entry point that holds one ImageLoaderStrategy and forwards display calls to it;
 * until a strategy is registered, displayImageView does nothing.
 */
package uoko.android.img.lib.imageloader;

import android.content.Context;
import android.widget.ImageView;

public final class ImageLoaderFactory {
    private static Context sContext;
    private ImageLoaderStrategy mStrategy;

    /**
     * The holder class defers creating the single instance until getInstance first runs.
     */
    private static class SingletonHolder {
        private static ImageLoaderFactory instance = new ImageLoaderFactory();
    }

    public static ImageLoaderFactory getInstance() {
        return SingletonHolder.instance;
    }

    private ImageLoaderFactory() {
    }

    /**
     * 加载图片
     */
    public void displayImageView(ImageView target, String imageUrl) {
        // Uses fresh default options, so there is no placeholder, size or transform.
        displayImageView(target, imageUrl, ImageDisplayOptions.builder());
    }

    public void displayImageView(ImageView target, String imageUrl, ImageDisplayOptions builder) {
        if (mStrategy != null) {
            mStrategy.loadImage(imageUrl, target, builder);
        }
    }

    /**
     * 注册默认图片库
     */
    public void registerDefault(Context context) {
        // Installs Glide only when nothing has been registered yet, so a strategy registered
        // earlier is kept.
        if (sContext == null || mStrategy == null) {
            registerImageLoaderStrategy(context, new GlideImageLoaderStrategy(context.getApplicationContext()));
        }
    }

    /**
     * Null arguments are ignored; otherwise any earlier strategy is replaced.
     */
    public void registerImageLoaderStrategy(Context context, ImageLoaderStrategy strategy) {
        if (context == null || strategy == null)
            return;
        sContext = context.getApplicationContext();
        mStrategy = strategy;
    }

    public ImageLoaderStrategy getImageLoaderStrategy() {
        return mStrategy;
    }
}
