/*
 * An ImageView that loads images through the ImageLoaderFactory singleton and remembers the last
 * requested url. Its constructor builds one ImageDisplayOptions with placeholder and error
 * drawables. The display methods without an options argument pass that same object, and the shape
 * and filter variants first set an image transform on it. getCacheBitmap asks the loader strategy
 * for a cached bitmap of the remembered url at the view's current size.
 */
package uoko.android.img.lib.preview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.CropTransformation;

import uoko.android.img.lib.R;
import uoko.android.img.lib.imageloader.ImageDisplayOptions;
import uoko.android.img.lib.imageloader.ImageLoaderFactory;

public class UltraImageView extends ImageView {

    /**
     * 图片加载中显示的图片，不指定则为透明色
     */
    private int placeHolder;

    /**
     * 图片显示错误时显示的图片
     */
    private int errorHolder;

    /**
     * Last url passed to any display method, and the key getCacheBitmap looks up; it is null until
     * one of them is called.
     */
    private String url;

    private ImageDisplayOptions displayOption;

    public UltraImageView(Context context) {
        this(context, null);
    }

    public UltraImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registers the default loader before anything can be displayed. XML attributes are read with
     * this defStyle, and a missing attribute, or no attribute set at all, falls back to the
     * loading and failed-load drawables.
     */
    public UltraImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ImageLoaderFactory.getInstance().registerDefault(context);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UltraImageView, defStyle, 0);
            placeHolder = typedArray.getResourceId(R.styleable.UltraImageView_uiv_placeHolder, R.drawable.uoko_lib__ic_image_loading);
            errorHolder = typedArray.getResourceId(R.styleable.UltraImageView_uiv_error, R.drawable.uoko_lib__ic_image_load_failed);
            typedArray.recycle();
        } else {
            placeHolder = R.drawable.uoko_lib__ic_image_loading;
            errorHolder = R.drawable.uoko_lib__ic_image_load_failed;
        }
        // The same object is returned by options() and passed by display(String) and by every
        // transform variant below.
        displayOption = ImageDisplayOptions.builder().withError(errorHolder).withHolder(placeHolder);
        setBackgroundResource(android.R.color.transparent);
    }

    public ImageDisplayOptions options() {
        return displayOption;
    }

    public String getUrl() {
        return url;
    }

    public void display(String url) {
        this.url = url;
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    /**
     * Passes the caller's options in place of displayOption; this method leaves displayOption as
     * it is.
     */
    public void display(String url, ImageDisplayOptions option) {
        this.url = url;
        ImageLoaderFactory.getInstance().displayImageView(this, url, option);
    }

    public void displayRoundedCorners(String url, int radius) {
        this.url = url;
        // Sets the transform on the shared displayOption before loading; the other shape and
        // filter methods follow the same two steps with their own transform.
        displayOption.withImageTransform(new ImageDisplayOptions.RoundedCornersTransform(radius));
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayBlur(String url) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.BlurTransform());
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayCircle(String url) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.CircleTransform());
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displaySquare(String url) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.SquareTransform());
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayMask(String url, int res) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.MaskTransform(res));
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayCrop(String url) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.CropTransform());
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayCrop(String url, CropTransformation.CropType cropType) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.CropTransform(cropType));
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public void displayColorFilter(String url, int color) {
        this.url = url;
        displayOption.withImageTransform(new ImageDisplayOptions.ColorFilterTransform(color));
        ImageLoaderFactory.getInstance().displayImageView(this, url, displayOption);
    }

    public String getCachePath() {
        return null;
    }

    public Bitmap getCacheBitmap() {
        // Uses the view's current width and height, which are both 0 before layout. The result is
        // whatever the strategy's cache holds for the last displayed url.
        ImageDisplayOptions options = ImageDisplayOptions.builder().withSize(getWidth(), getHeight());
        return ImageLoaderFactory.getInstance().getImageLoaderStrategy().getCacheBitmap(this.url, options);
    }
}
