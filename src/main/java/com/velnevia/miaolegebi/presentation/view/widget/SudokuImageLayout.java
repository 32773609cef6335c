/*
 * Shows up to nine image URLs as a vertical stack of horizontal rows, each row holding one, two or
 * three tiles. setDataSource clears all children and rebuilds the rows through fillImages, which
 * picks a row split by count and calls the row builders from top to bottom. The builders size
 * tiles from layoutWidth, which onLayout captures and initParams replaces with the screen width
 * when no layout has happened yet. The builders number their tiles from the shared startIndex, so
 * fillImages must set it before each row. A tap on any tile reports that tile's index and the
 * whole URL array to the registered listener.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

public class SudokuImageLayout extends LinearLayout {

    final static int MODE_NET = 1;

    final static int MODE_NATIVE = 2;

    final static int MODE_LOCAL = 3;

    /**
     * Measured width from the last layout pass; it is 0 before the first pass, and in that case
     * initParams uses the screen width instead.
     */
    int layoutWidth;

    /**
     * Index of the first URL in the row being built; the row builders add 0, 1 or 2 to it to get
     * each tile's click index.
     */
    int startIndex = 0;

    /**
     * Gap in pixels between tiles and between rows; initParams replaces this default with 4 dp on
     * each fill, e.g. 8 px at density 2.
     */
    int space = 8;

    /**
     * Set to MODE_NET by setDataSource; it stays -1 until then.
     */
    int sourceMode = -1;

    /**
     * Number of tiles shown by the last non-empty fill, capped at 9; it stays -1 before any such
     * fill.
     */
    int imageCount = -1;

    String[] imageUris;

    int[] imageResources;

    File[] imageFiles;

    OnItemClickListener itemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int index, String[] imageUri);
    }

    public SudokuImageLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public SudokuImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
    }

    public SudokuImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Only later fills use this width; rows already built keep the pixel sizes computed when
        // they were made.
        layoutWidth = this.getMeasuredWidth();
    }

    public void setDataSource(String[] imageUris) {
        this.imageUris = imageUris;
        this.sourceMode = MODE_NET;
        // Clearing first means a null or empty array leaves no tiles, and a repeat call does not
        // stack new rows under the old ones.
        this.removeAllViews();
        fillImages(this.imageUris);
    }

    public void addOnItemClickListener(OnItemClickListener lisenter) {
        // Replaces any earlier listener; tiles read this field at tap time, so it can be set
        // before or after setDataSource.
        this.itemClickListener = lisenter;
    }

    // Lays out up to nine images in rows of one, two or three
    private void fillImages(String[] urls) {
        if (urls != null && urls.length > 0) {
            initParams(this.getContext());
            // Reset so that the first row numbers its tiles from 0.
            startIndex = 0;
            // Extra URLs are ignored, e.g. 12 URLs show only the first 9.
            imageCount = urls.length > 9 ? 9 : urls.length;
            if (imageCount == 1) {
                fillL1Image(urls);
            } else if (imageCount == 2) {
                fillL2Image(urls);
            } else if (imageCount == 3) {
                fillL3Image(urls);
            } else if (imageCount == 4) {
                // Four URLs become one wide tile over a row of three; the second row starts at URL
                // index 1, so startIndex must match before fillL3Image runs.
                fillL1Image(urls);
                startIndex = 1;
                View l2Layout = fillL3Image(new String[]{urls[1], urls[2], urls[3]});
                // Rows after the first get a top gap of space; the cast holds because fillL3Image
                // added the row here with LinearLayout.LayoutParams.
                ViewGroup.LayoutParams params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) params).topMargin = space;
                l2Layout.requestLayout();
            } else if (imageCount == 5) {
                fillL2Image(urls);
                startIndex = 2;
                View l2Layout = fillL3Image(new String[]{urls[2], urls[3], urls[4]});
                ViewGroup.LayoutParams params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) params).topMargin = space;
                l2Layout.requestLayout();
            } else if (imageCount == 6) {
                fillL3Image(urls);
                startIndex = 3;
                View l2Layout = fillL3Image(new String[]{urls[3], urls[4], urls[5]});
                ViewGroup.LayoutParams params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) params).topMargin = space;
                l2Layout.requestLayout();
            } else if (imageCount == 7) {
                // Seven URLs become one wide tile, then two rows of three whose click indexes run
                // 1 to 3 and 4 to 6.
                fillL1Image(urls);
                startIndex = 1;
                View l2Layout = fillL3Image(new String[]{urls[1], urls[2], urls[3]});
                ViewGroup.LayoutParams l2Params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l2Params).topMargin = space;
                l2Layout.requestLayout();
                startIndex = 4;
                View l3Layout = fillL3Image(new String[]{urls[4], urls[5], urls[6]});
                ViewGroup.LayoutParams l3Params = l3Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l3Params).topMargin = space;
                l3Layout.requestLayout();
            } else if (imageCount == 8) {
                // Eight URLs become two, then three, then three tiles, with rows starting at
                // indexes 0, 2 and 5.
                fillL2Image(urls);
                startIndex = 2;
                View l2Layout = fillL3Image(new String[]{urls[2], urls[3], urls[4]});
                ViewGroup.LayoutParams l2Params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l2Params).topMargin = space;
                l2Layout.requestLayout();
                startIndex = 5;
                View l3Layout = fillL3Image(new String[]{urls[5], urls[6], urls[7]});
                ViewGroup.LayoutParams l3Params = l3Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l3Params).topMargin = space;
                l3Layout.requestLayout();
            } else if (imageCount == 9) {
                fillL3Image(urls);
                startIndex = 3;
                View l2Layout = fillL3Image(new String[]{urls[3], urls[4], urls[5]});
                ViewGroup.LayoutParams l2Params = l2Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l2Params).topMargin = space;
                l2Layout.requestLayout();
                startIndex = 6;
                View l3Layout = fillL3Image(new String[]{urls[6], urls[7], urls[8]});
                ViewGroup.LayoutParams l3Params = l3Layout.getLayoutParams();
                ((LinearLayout.LayoutParams) l3Params).topMargin = space;
                l3Layout.requestLayout();
            }
        }
    }

    /**
     * Pairs a tile with its size params so that a builder can set the left margin before adding
     * the tile.
     */
    private class ImageLayout {

        GlideImageView imageView;

        LayoutParams lp;
    }

    /**
     * Builds one tile that loads the URL at the given pixel size; the index is fixed per tile,
     * while imageUris is read only when the tile is tapped.
     */
    private ImageLayout createImageLayoutParams(int width, int height, String url, final int index) {
        ImageLayout view = new ImageLayout();
        view.lp = new LayoutParams(width, height);
        view.imageView = new GlideImageView(getContext());
        view.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.imageView.setImageURLWithSize(url, width, height);
        view.imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(index, imageUris);
            }
        });
        return view;
    }

    private View fillL1Image(String[] urls) {
        int width = layoutWidth;
        // The single tile spans the full width at half that height, e.g. a 1080 px width gives a
        // 540 px height.
        int height = (int) (layoutWidth * 1f / 2f);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        this.addView(layout, params);
        ImageLayout view = createImageLayoutParams(width, height, urls[0], startIndex);
        layout.addView(view.imageView, view.lp);
        return layout;
    }

    private View fillL2Image(String[] urls) {
        int groupWidth = layoutWidth;
        // Two square tiles split the width less one gap, e.g. (1080 - 8) / 2 = 536 px, and 536 + 8
        // + 536 fills exactly 1080.
        int imageWidth = (int) ((groupWidth - space) / 2f);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(layout, params);
        ImageLayout view = createImageLayoutParams(imageWidth, imageWidth, urls[0], startIndex);
        layout.addView(view.imageView, view.lp);
        view = createImageLayoutParams(imageWidth, imageWidth, urls[1], startIndex + 1);
        view.lp.leftMargin = space;
        layout.addView(view.imageView, view.lp);
        return layout;
    }

    private View fillL3Image(String[] urls) {
        int groupWidth = layoutWidth;
        // Three square tiles share the width less two gaps, e.g. (1080 - 16) / 3 truncates to 354
        // px, which leaves 2 px unused at the right.
        int imageWidth = (int) ((groupWidth - space * 2) / 3f);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(layout, params);
        ImageLayout view = createImageLayoutParams(imageWidth, imageWidth, urls[0], startIndex);
        layout.addView(view.imageView, view.lp);
        view = createImageLayoutParams(imageWidth, imageWidth, urls[1], startIndex + 1);
        // Only tiles after the first get a left margin, so the gaps fall between tiles and not at
        // the edge.
        view.lp.leftMargin = space;
        layout.addView(view.imageView, view.lp);
        view = createImageLayoutParams(imageWidth, imageWidth, urls[2], startIndex + 2);
        view.lp.leftMargin = space;
        layout.addView(view.imageView, view.lp);
        return layout;
    }

    private void initParams(Context context) {
        // Recomputed on every fill from the display density.
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
        // Applies when setDataSource runs before this view has been laid out.
        if (layoutWidth < 1)
            layoutWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
}
