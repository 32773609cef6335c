/*
 * Implements ImageLoaderStrategy on Glide. loadImage checks its arguments and picks a remote or
 * local source. It then applies size, placeholder, error image, fade or animation, at most one
 * bitmap transformation and an optional listener to a single request builder, and into() starts
 * the request. The one stored context backs every Glide call, including pausing, resuming and
 * clearing caches. The cache path, bitmap and size queries return null or 0 without asking Glide.
 */
package uoko.android.img.lib.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropSquareTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.MaskTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideImageLoaderStrategy implements ImageLoaderStrategy {

    static String TAG = "GlideImageLoaderStrategy";

    /**
     * Every Glide call and every transformation uses this context; registerDefault passes an
     * application context.
     */
    private Context context;

    public GlideImageLoaderStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String getCachePath(String url, ImageDisplayOptions option) {
        return null;
    }

    @Override
    public Bitmap getCacheBitmap(String url, ImageDisplayOptions option) {
        return null;
    }

    @Override
    public long cacheSize() {
        return 0;
    }

    @Override
    public long memorySize() {
        return 0;
    }

    @Override
    public void onClear() {
        // Glide clears memory only on the main thread and the disk cache only off it, so each runs
        // on its own thread. A Throwable from the disk clear is printed and dropped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearMemory();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Glide.get(context).clearDiskCache();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onPause() {
        // Holds back the unfinished requests of this context's RequestManager until onResume
        // resumes them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void onResume() {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(String url, ImageView imageView, ImageDisplayOptions builder) {

        // A null context, view or options object only logs under TAG and returns, so no listener
        // callback fires.
        if (context == null || imageView == null) {
            Log.e(TAG, "context or ImageView is null");
            return;
        }

        if (builder == null) {
            Log.e(TAG, "ImageDisplayOptions is null");
            return;
        }

        // A blank url never reaches Glide: the view gets the placeholder resource id directly, so
        // a placeholder set only as a Drawable is not shown.
        if (url == null || url.trim().length() == 0) {
            imageView.setImageResource(builder.getPlaceHolder());
            return;
        }

        DrawableRequestBuilder<String> requestDrawable;
        if (url.contains("http://") || url.contains("https://")) {
            requestDrawable = Glide.with(context).load(url);
            if (builder.getWidth() > 0 && builder.getHeight() > 0) {
                requestDrawable.override(builder.getWidth(), builder.getHeight());
            }
        } else {
            String path;
            if (url.contains("file://")) {
                path = url;
            } else {
                path = "file://" + url;
            }
            requestDrawable = Glide.with(context).load(path);

            // 如果本地图片超过500K,则压缩
            File file = new File(url.replace("file://", ""));
            if (file.length() > 500 * 1024) {
                if (builder.getWidth() > 0 && builder.getHeight() > 0) {
                    requestDrawable.override(builder.getWidth(), builder.getHeight());
                } else {
                    requestDrawable.override(640, 960);
                }
            }
        }

        // A Drawable wins over a resource id, and the id counts only when positive; the error
        // image below follows the same rule.
        if (builder.getPlaceDrawable() != null) {
            requestDrawable.placeholder(builder.getPlaceDrawable());
        } else if (builder.getPlaceHolder() > 0) {
            requestDrawable.placeholder(builder.getPlaceHolder());
        }

        if (builder.getErrorDrawable() != null) {
            requestDrawable.error(builder.getErrorDrawable());
        } else if (builder.getErrorHolder() > 0) {
            requestDrawable.error(builder.getErrorHolder());
        }

        // fadeIn alone gives a 200 ms cross-fade; a positive duration replaces that length.
        if (builder.isFadeIn()) {
            requestDrawable.crossFade(builder.getDuration() > 0 ? builder.getDuration() : 200);
        }

        // The animation resource is set only for a positive id, on the same builder and after any
        // cross-fade.
        if (builder.getAnimationId() > 0) {
            requestDrawable.animate(builder.getAnimationId());
        }
        // Only one transformation is applied, chosen by the shape's runtime class; a null shape or
        // an unlisted subclass leaves the image unchanged.
        final ImageDisplayOptions.ImageTransform shape = builder.getShape();
        if (shape instanceof ImageDisplayOptions.BlurTransform) {
            ImageDisplayOptions.BlurTransform bs = (ImageDisplayOptions.BlurTransform) shape;
            requestDrawable.bitmapTransform(new BlurTransformation(context, bs.getRadius(), bs.getSampling()));
        } else if (shape instanceof ImageDisplayOptions.ColorFilterTransform) {
            ImageDisplayOptions.ColorFilterTransform cs = (ImageDisplayOptions.ColorFilterTransform) shape;
            requestDrawable.bitmapTransform(new ColorFilterTransformation(context, cs.getColor()));
        } else if (shape instanceof ImageDisplayOptions.CircleTransform) {
            requestDrawable.bitmapTransform(new CropCircleTransformation(context));
        } else if (shape instanceof ImageDisplayOptions.SquareTransform) {
            requestDrawable.bitmapTransform(new CropSquareTransformation(context));
        } else if (shape instanceof ImageDisplayOptions.CropTransform) {
            ImageDisplayOptions.CropTransform cs = (ImageDisplayOptions.CropTransform) shape;
            requestDrawable.bitmapTransform(new CropTransformation(context, cs.getWidth(), cs.getHeight(), cs.getCropType()));
        } else if (shape instanceof ImageDisplayOptions.GrayScaleTransform) {
            requestDrawable.bitmapTransform(new GrayscaleTransformation(context));
        } else if (shape instanceof ImageDisplayOptions.MaskTransform) {
            ImageDisplayOptions.MaskTransform ms = (ImageDisplayOptions.MaskTransform) shape;
            requestDrawable.bitmapTransform(new MaskTransformation(context, ms.getMaskId()));
        } else if (shape instanceof ImageDisplayOptions.RoundedCornersTransform) {
            ImageDisplayOptions.RoundedCornersTransform rs = (ImageDisplayOptions.RoundedCornersTransform) shape;
            requestDrawable.bitmapTransform(new RoundedCornersTransformation(context, rs.getRadius(), rs.getMargin(), rs.getCornerType()));
        }

        // Without a listener a plain target is used. With one, each callback runs the base target
        // first, so the view is already updated, and then notifies the listener: onResourceReady
        // maps to onFinish and onLoadFailed to onError.
        final OnImageLoadListener listener = builder.getListener();
        if (listener == null) {
            requestDrawable.into(new GlideDrawableImageViewTarget(imageView));
        } else {
            requestDrawable.into(new GlideDrawableImageViewTarget(imageView) {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    super.onResourceReady(resource, animation);
                    listener.onFinish();
                }

                @Override
                public void onStop() {
                    super.onStop();
                    listener.onStop();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    listener.onError(e);
                }
            });
        }
    }
}
