/*
 * Draws the theme's list divider as grid lines around the cells of a RecyclerView. getItemOffsets
 * reserves mWidth to the right of and mHeight below each cell, except for cells it finds in the
 * last column or the last row; it finds them from the adapter position and the span count of a
 * GridLayoutManager, or 1 for any other layout manager. onDraw then paints, for each attached
 * child, one line under it and one to its right. The drawable and both thicknesses are read once
 * in the constructor. With no divider in the theme, nothing is drawn and no space is reserved.
 */
package uoko.android.img.lib.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider (android:listDivider) between the cells of a grid: right of
 * every cell but the last column, and under every cell but the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    /**
     * Line thickness; a divider without an intrinsic width (or height) uses the other one.
     */
    private final int mWidth, mHeight;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        int w = mDivider != null ? mDivider.getIntrinsicWidth() : 0;
        int h = mDivider != null ? mDivider.getIntrinsicHeight() : 0;
        // A divider that reports only one size is used for both lines: width -1 and height 1 gives
        // mWidth = mHeight = 1. If both sizes are missing or negative, Math.max keeps both at 0.
        mWidth = Math.max(0, w > 0 ? w : h);
        mHeight = Math.max(0, h > 0 ? h : w);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // horizontal line under the cell
            int left = child.getLeft() - params.leftMargin;
            // Adding mWidth makes the horizontal line also span the vertical gap to the right, so
            // the two lines meet at the cell's corner.
            int right = child.getRight() + params.rightMargin + mWidth;
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);

            // vertical line right of the cell
            top = child.getTop() - params.topMargin;
            bottom = child.getBottom() + params.bottomMargin;
            left = child.getRight() + params.rightMargin;
            right = left + mWidth;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int childCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // Columns are worked out from the position alone, one span per item: with 3 spans,
        // positions 2, 5, 8 and so on are in the last column.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The last row holds the remainder, or a full row when the count divides evenly. For 7
        // items in 3 spans, 7 % 3 = 1, so lastRowStart = 6 and only position 6 is in the last row.
        // For 6 items, lastRowStart = 3, covering positions 3 to 5.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        boolean lastRow = position >= lastRowStart;
        outRect.set(0, 0, lastColumn ? 0 : mWidth, lastRow ? 0 : mHeight);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every cell is in the last column and
        // gets no right offset.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }
}
