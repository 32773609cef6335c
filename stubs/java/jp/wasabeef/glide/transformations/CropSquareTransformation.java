// Stand-in for glide-transformations 2.x (jp.wasabeef:glide-transformations) on Glide 3: crops the image to a square.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * The result is the square from the image's middle whose side is the image's shorter side.
 */
public class CropSquareTransformation extends BitmapTransformation {

    public CropSquareTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap bitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        new Canvas(bitmap).drawBitmap(toTransform,
                -(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f,
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    @Override
    public String getId() {
        return "CropSquareTransformation()";
    }
}
