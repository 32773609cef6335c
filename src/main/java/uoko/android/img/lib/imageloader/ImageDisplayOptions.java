/*
 * Holds the display settings that GlideImageLoaderStrategy.loadImage reads for one request: target
 * size, fade, placeholder and error images, an animation, one image transform and a load listener.
 * Instances come only from builder(). Each with... setter stores its value unchecked and returns
 * the same object, so calls can be chained. Int fields left unset stay 0, which the loader treats
 * as absent. The nested ImageTransform subclasses carry the parameters for the matching Glide
 * transformation.
 */
package uoko.android.img.lib.imageloader;

import android.graphics.drawable.Drawable;
import android.support.annotation.AnimatorRes;
import android.support.annotation.DrawableRes;

import jp.wasabeef.glide.transformations.CropTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageDisplayOptions {
    /**
     * The loader uses these only when both are positive. Otherwise remote images keep their own
     * size, and local files over 500 KB fall back to 640x960.
     */
    private int width;
    private int height;

    private boolean fadeIn;
    /**
     * Cross-fade length in milliseconds; when fadeIn is set, a value of 0 or less makes the loader
     * use 200.
     */
    private int duration;

    /**
     * Drawable resource ids, where 0 means none. A non-null Drawable in the matching field below
     * takes precedence over them.
     */
    private int placeHolder;
    private int errorHolder;

    private Drawable placeDrawable;
    private Drawable errorDrawable;

    /**
     * Animation resource id, applied only when positive.
     */
    private int animationId;

    /**
     * At most one transform per request; a later withImageTransform call replaces the earlier one.
     */
    private ImageTransform shape;

    private OnImageLoadListener listener;

    /**
     * Each call returns a new, independent options object with every field unset.
     */
    public static ImageDisplayOptions builder() {
        return new ImageDisplayOptions();
    }

    public ImageDisplayOptions withSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageDisplayOptions withFadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    public ImageDisplayOptions withDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public ImageDisplayOptions withError(@DrawableRes int rid) {
        errorHolder = rid;
        return this;
    }

    /**
     * The Drawable and resource-id setters fill separate fields, so both may be set; the loader
     * then uses the Drawable.
     */
    public ImageDisplayOptions withError(Drawable drawable) {
        errorDrawable = drawable;
        return this;
    }

    public ImageDisplayOptions withHolder(@DrawableRes int rid) {
        placeHolder = rid;
        return this;
    }

    public ImageDisplayOptions withHolder(Drawable drawable) {
        placeDrawable = drawable;
        return this;
    }

    public ImageDisplayOptions withAnimation(@AnimatorRes int rid) {
        animationId = rid;
        return this;
    }

    public ImageDisplayOptions withImageTransform(ImageTransform shape) {
        this.shape = shape;
        return this;
    }

    public ImageDisplayOptions withListener(OnImageLoadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Private so that instances are created only through builder().
     */
    private ImageDisplayOptions() {
    }

    public OnImageLoadListener getListener() {
        return listener;
    }

    public ImageTransform getShape() {
        return shape;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFadeIn() {
        return fadeIn;
    }

    public int getDuration() {
        return duration;
    }

    public int getErrorHolder() {
        return errorHolder;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public Drawable getPlaceDrawable() {
        return placeDrawable;
    }

    public int getAnimationId() {
        return animationId;
    }

    /**
     * Empty base type. The loader picks the Glide transformation with instanceof checks on the
     * subclasses below, so any other subclass is ignored.
     */
    public static class ImageTransform {

    }

    public static class BlurTransform extends ImageTransform {

        private int mRadius;
        private int mSampling;

        /**
         * Defaults to radius 25 and sampling 1; both values go unchanged to BlurTransformation.
         */
        public BlurTransform() {
            setRadius(25);
            setSampling(1);
        }

        public BlurTransform(int radius) {
            setRadius(radius);
            setSampling(1);
        }

        public BlurTransform(int radius, int Sampling) {
            setRadius(radius);
            setSampling(Sampling);
        }

        public int getRadius() {
            return mRadius;
        }

        public void setRadius(int mRadius) {
            this.mRadius = mRadius;
        }

        public int getSampling() {
            return mSampling;
        }

        public void setSampling(int mSampling) {
            this.mSampling = mSampling;
        }
    }

    public static class ColorFilterTransform extends ImageTransform {

        private int color;

        /**
         * The color value goes unchanged to ColorFilterTransformation.
         */
        public ColorFilterTransform(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    public static class CircleTransform extends ImageTransform {

    }

    public static class SquareTransform extends ImageTransform {

    }

    public static class CropTransform extends ImageTransform {

        private int width;
        private int height;
        private CropTransformation.CropType cropType;

        /**
         * Defaults to a CENTER crop with width and height 0, passed unchanged to
         * CropTransformation.
         */
        public CropTransform() {
            this(CropTransformation.CropType.CENTER);
        }

        public CropTransform(CropTransformation.CropType cropType) {
            this(cropType, 0, 0);
        }

        public CropTransform(CropTransformation.CropType cropType, int width, int height) {
            setCropType(cropType);
            setWidth(width);
            setHeight(height);
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public CropTransformation.CropType getCropType() {
            return cropType;
        }

        public void setCropType(CropTransformation.CropType cropType) {
            this.cropType = cropType;
        }
    }

    public static class GrayScaleTransform extends ImageTransform {

    }

    public static class MaskTransform extends ImageTransform {

        private int maskId;

        /**
         * A resource id handed to MaskTransformation.
         */
        public MaskTransform(int maskId) {
            setMaskId(maskId);
        }

        public int getMaskId() {
            return maskId;
        }

        public void setMaskId(int maskId) {
            this.maskId = maskId;
        }
    }

    public static class RoundedCornersTransform extends ImageTransform {

        private RoundedCornersTransformation.CornerType cornerType;
        private int radius;
        private int margin;

        /**
         * Rounds all corners with no margin.
         */
        public RoundedCornersTransform(int radius) {
            this(RoundedCornersTransformation.CornerType.ALL, radius, 0);
        }

        public RoundedCornersTransform(RoundedCornersTransformation.CornerType cornerType, int radius) {
            this(cornerType, radius, 0);
        }

        public RoundedCornersTransform(RoundedCornersTransformation.CornerType cornerType, int radius, int margin) {
            setCornerType(cornerType);
            setRadius(radius);
            setMargin(margin);
        }

        public RoundedCornersTransformation.CornerType getCornerType() {
            return cornerType;
        }

        public void setCornerType(RoundedCornersTransformation.CornerType cornerType) {
            this.cornerType = cornerType;
        }

        public int getRadius() {
            return radius;
        }

        public void setRadius(int radius) {
            this.radius = radius;
        }

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }
    }
}
