/*
 * Loads images from URLs or files into this ImageView through Glide, with plain, circular and
 * rounded-corner variants. Overloads that take no resource ids use a drawable from
 * getPlaceDrawable as both placeholder and error image, and size it from the view's measured width
 * and height. Those sizes are zero until the view has been measured. Overloads that take resource
 * ids pass them straight to Glide. Each call starts a new Glide request that targets this view.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.velnevia.miaolegebi.GlideCircleTransform;
import com.velnevia.miaolegebi.GlideCornerTransform;
import com.velnevia.miaolegebi.R;

import java.io.File;

/**
 * 功能：加载图片控件
 */

public class GlideImageView extends ImageView {

    String imageURL;

    public GlideImageView(Context context) {
        super(context);
    }

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GlideImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Crops to fill the view and fades the loaded image in. The same drawable serves as
     * placeholder and as error image, so a failed load looks like one still loading.
     */
    public void setImageURL(String url) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Drawable placeDrawable = getPlaceDrawable(width, height);
        Glide.with(getContext()).load(url).centerCrop().placeholder(placeDrawable).error(placeDrawable).crossFade().into(this);
    }

    /**
     * Takes the placeholder size from the caller instead of the measured size. Unlike
     * setImageURL(String), it applies no centerCrop and no cross-fade.
     */
    public void setImageURLWithSize(String url, int width, int height) {
        Drawable placeDrawable = getPlaceDrawable(width, height);
        Glide.with(getContext()).load(url).placeholder(placeDrawable).error(placeDrawable).into(this);
    }

    /**
     * Uses caller-supplied drawable resources for the error and placeholder states instead of
     * getPlaceDrawable.
     */
    public void setImageURL(String url, @DrawableRes int error, @DrawableRes int placeholder) {
        Glide.with(getContext()).load(url).placeholder(placeholder).error(error).into(this);
    }

    /**
     * Applies GlideCircleTransform to the loaded bitmap. It builds two separate placeholder
     * drawables, one for loading and one for errors.
     */
    public void displayCircleImage(String url) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Glide.with(getContext()).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())}).placeholder(getPlaceDrawable(width, height)).error(getPlaceDrawable(width, height)).into(this);
    }

    public void displayCircleImage(String url, @DrawableRes int error, @DrawableRes int placeholder) {
        Glide.with(getContext()).load(url).transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())}).placeholder(placeholder).error(error).into(this);
    }

    /**
     * Loads from a local file instead of a URL, with the same circle transform and resource
     * placeholders.
     */
    public void displayCircleImage(File imgFile, @DrawableRes int error, @DrawableRes int placeholder) {
        Glide.with(getContext()).load(imgFile).transform(new BitmapTransformation[]{new GlideCircleTransform(getContext())}).placeholder(placeholder).error(error).into(this);
    }

    /**
     * Passes radiusDP unchanged into GlideCornerTransform along with the context.
     */
    public void displayCornerImage(String url, int radiusDP) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Drawable placeDrawable = getPlaceDrawable(width, height);
        Glide.with(getContext()).load(url).placeholder(placeDrawable).error(placeDrawable).transform(new BitmapTransformation[]{new GlideCornerTransform(getContext(), radiusDP)}).into(this);
    }

    /**
     * Returns an anonymous Drawable that fills the canvas it is drawn on with light gray and
     * centers the loading icon on top. It sizes both from the canvas at draw time.
     */
    private Drawable getPlaceDrawable(final int width, final int height) {
        Drawable drawable = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                // The icon is decoded again on every draw call.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_mlgb_loading);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                ShapeDrawable bgShape = new ShapeDrawable(new RectShape());
                int bmWidth = bitmap.getWidth();
                int bmHeight = bitmap.getHeight();
                bgShape.getPaint().setColor(0xffeeeeee);
                // The background covers the whole canvas, not the drawable's bounds.
                bgShape.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                bgShape.draw(canvas);
                float hs = ((float) canvas.getHeight()) / bmHeight;
                float ws = ((float) canvas.getWidth()) / bmWidth;
                // A canvas with zero width or height gets only the gray fill and no icon.
                if (hs > 0 && ws > 0) {
                    // Scales down only when the canvas is smaller than the icon in either
                    // direction. The smaller ratio is then divided by 1.5. Example: a 100x300
                    // canvas with a 200x200 icon gives hs=1.5 and ws=0.5, so sc=0.5 and the scale
                    // is about 0.33. The icon becomes about 67x67 and is drawn near (16, 116).
                    if (hs < 1 || ws < 1) {
                        float sc = hs < ws ? hs : ws;
                        Matrix matrix = new Matrix();
                        matrix.postScale(sc / 1.5F, sc / 1.5F);
                        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        canvas.drawBitmap(resizeBmp, (canvas.getWidth() - resizeBmp.getWidth()) / 2, (canvas.getHeight() - resizeBmp.getHeight()) / 2, paint);
                    } else {
                        // When the icon fits, it is drawn at its natural size, centered with
                        // integer division.
                        canvas.drawBitmap(bitmap, (canvas.getWidth() - bmWidth) / 2, (canvas.getHeight() - bmHeight) / 2, paint);
                    }

                }
            }

            // Alpha and color filters have no effect on this placeholder.
            @Override
            public void setAlpha(int alpha) {

            }

            @Override
            public void setColorFilter(ColorFilter cf) {

            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };

        return drawable;
    }

}
