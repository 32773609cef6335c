/*
 * Runs the crop screen. onCreate reads the output Uri, the maximum size and the aspect ratio from
 * the extras Crop puts in the intent, decodes the source image downsampled, and hands it to
 * CropImageView. On done, onSaveClicked cuts the view's crop rectangle out of that bitmap, scales
 * it down to the maximum size if needed, and writes it as JPEG (quality 90) to the output Uri. It
 * then returns RESULT_OK with that Uri in the result intent. mBitmap belongs to the activity and
 * is recycled in onDestroy.
 */
package uoko.android.img.lib.selector.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.io.InputStream;
import java.io.OutputStream;

import uoko.android.img.lib.R;

/**
 * Screen started by Crop: shows the image with a crop box the user moves and resizes, and on done
 * writes the boxed part as JPEG to the output Uri. Cancel, back or a failure returns
 * RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    /**
     * The image is decoded at most about this size on its longer side, to bound memory.
     */
    private static final int MAX_DECODE_SIZE = 2048;

    private CropImageView mImageView;
    private Bitmap mBitmap;
    private Uri mOutput;
    private int mMaxX, mMaxY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop__activity_crop);

        Intent intent = getIntent();
        mOutput = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A missing extra reads as 0: onSaveClicked treats a 0 size as no limit, and a 0 aspect
        // leaves the crop box free.
        mMaxX = intent.getIntExtra(Crop.EXTRA_MAX_X, 0);
        mMaxY = intent.getIntExtra(Crop.EXTRA_MAX_Y, 0);
        int aspectX = intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0);
        int aspectY = intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0);

        mBitmap = decode(intent.getData());
        // Both failures end the activity before any view is found, so mImageView stays null, which
        // onDestroy checks.
        if (mBitmap == null || mOutput == null) {
            Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        mImageView = (CropImageView) findViewById(R.id.crop_image);
        mImageView.setCropBitmap(mBitmap, aspectX, aspectY);

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    private Bitmap decode(Uri source) {
        if (source == null) return null;
        InputStream in = null;
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // The first pass reads only the dimensions and allocates no pixels.
            op.inJustDecodeBounds = true;
            in = getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, op);
            // The bounds pass has consumed the stream, so it is closed and opened again for the
            // real decode.
            in.close();
            int sample = 1;
            // Doubles the sample until the longer side fits. For a 5000x3000 image, 5000/2 = 2500
            // is still over 2048 but 5000/4 = 1250 is not, so sample is 4 and the bitmap decodes
            // at about 1250x750.
            while (Math.max(op.outWidth, op.outHeight) / sample > MAX_DECODE_SIZE) {
                sample *= 2;
            }
            op.inJustDecodeBounds = false;
            op.inSampleSize = sample;
            in = getContentResolver().openInputStream(source);
            return BitmapFactory.decodeStream(in, null, op);
        } catch (Exception e) {
            e.printStackTrace();
            // A null result makes onCreate show the error toast and cancel.
            return null;
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }
        }
    }

    private void onSaveClicked() {
        Rect r = mImageView.getCropRect();
        // An empty rectangle, e.g. a box with no overlap with the bitmap, ignores the tap and
        // leaves the screen open.
        if (r.width() <= 0 || r.height() <= 0) return;
        // createBitmap can hand back mBitmap itself when the rectangle covers all of it, which is
        // why each recycle below checks against mBitmap.
        Bitmap cropped = Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
        // Scale down to fit the maximum size, keeping the shape.
        if (mMaxX > 0 && mMaxY > 0 && (cropped.getWidth() > mMaxX || cropped.getHeight() > mMaxY)) {
            // The smaller ratio wins so both limits hold. With a 500x500 limit and a 1000x800
            // crop, scale = min(0.5, 0.625) = 0.5, giving 500x400.
            float scale = Math.min((float) mMaxX / cropped.getWidth(), (float) mMaxY / cropped.getHeight());
            Bitmap scaled = Bitmap.createScaledBitmap(cropped,
                    Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
            // Frees the intermediate crop once it is replaced, but never mBitmap, which the view
            // is still showing.
            if (scaled != cropped && cropped != mBitmap) cropped.recycle();
            cropped = scaled;
        }
        OutputStream out = null;
        boolean saved = false;
        try {
            out = getContentResolver().openOutputStream(mOutput);
            // compress returns false when writing fails; saved also stays false when opening the
            // stream throws.
            saved = cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception e) {
            }
            // Frees the copy that was written; mBitmap stays until onDestroy.
            if (cropped != mBitmap) cropped.recycle();
        }
        if (saved) {
            setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, mOutput));
        } else {
            Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the bitmap from the view before recycling it, so the view does not keep a
        // recycled bitmap.
        if (mImageView != null) mImageView.setImageBitmap(null);
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }
}
