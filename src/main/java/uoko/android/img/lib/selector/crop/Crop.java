package uoko.android.img.lib.selector.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Builder of a crop request: new Crop(source).output(out).withMaxSize(w, h).asSquare().start(a)
 * opens CropImageActivity, which writes the cropped image as JPEG to out and returns RESULT_OK to
 * onActivityResult with requestCode REQUEST_CROP (6709).
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_MAX_X = "max_x";
    static final String EXTRA_MAX_Y = "max_y";

    private final Intent cropIntent;

    /**
     * @param source the image to crop, e.g. Uri.fromFile(file)
     */
    public Crop(Uri source) {
        cropIntent = new Intent();
        cropIntent.setData(source);
    }

    /**
     * Where the cropped JPEG is written.
     */
    public Crop output(Uri output) {
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return this;
    }

    /**
     * The result is scaled down, keeping its shape, to fit width x height pixels.
     */
    public Crop withMaxSize(int width, int height) {
        cropIntent.putExtra(EXTRA_MAX_X, width);
        cropIntent.putExtra(EXTRA_MAX_Y, height);
        return this;
    }

    /**
     * The crop box keeps a 1:1 shape.
     */
    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
