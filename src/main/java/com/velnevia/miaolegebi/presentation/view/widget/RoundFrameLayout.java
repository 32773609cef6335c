/*
 * Clips what the children draw to a rounded rectangle the size of the view, with a corner radius
 * read once from the fourdip dimension. onSizeChanged builds the path and dispatchDraw applies it
 * around the children.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.R;

/**
 * FrameLayout whose children are clipped to a rectangle with rounded corners. The background is
 * drawn as it is.
 */
public class RoundFrameLayout extends FrameLayout {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundFrameLayout(Context context) {
        super(context);
        init();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mRadius = getResources().getDimensionPixelSize(R.dimen.fourdip);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt at each size change, so the clip follows the view's latest width and
        // height.
        mRect.set(0, 0, w, h);
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Restoring to the saved count after the children are drawn lifts the clip, so anything
        // drawn after dispatchDraw is not clipped.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
