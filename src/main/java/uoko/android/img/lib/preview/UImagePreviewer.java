/*
 * A frame layout that inflates a progress bar and a PhotoView into itself and exposes both. The
 * preview pager loads an image into the PhotoView and hides the progress bar when loading ends.
 */
package uoko.android.img.lib.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoView;

import uoko.android.img.lib.R;

public class UImagePreviewer extends FrameLayout {

    private ProgressBar mProgressBar;
    private PhotoView mPhotoView;

    public UImagePreviewer(Context context) {
        this(context, null);
    }

    public UImagePreviewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UImagePreviewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot set to true, the inflated children become children of this frame, so
        // findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.uoko_lib__item_image_previewer, this, true);
        mProgressBar = (ProgressBar) findViewById(R.id.uoko_lib__image_previewer__progress_bar);
        mPhotoView = (PhotoView) findViewById(R.id.uoko_lib__image_previewer__photo_view);
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public PhotoView getPhotoView() {
        return mPhotoView;
    }

}
