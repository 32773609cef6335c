/*
 * Lets the user edit a crop box over an image. layoutImage fits the bitmap into the view through
 * mMatrix, stores the shown image bounds in mImageRect and places the first box. onTouchEvent
 * picks a mode on ACTION_DOWN (GROW near a corner, MOVE inside the box) and updates mBox on each
 * move, bounded by mImageRect. onDraw dims the area around the box and outlines it. getCropRect
 * maps mBox back through the inverse of mMatrix to bitmap pixels. Until setCropBitmap gives it a
 * bitmap, the view draws no box and ignores touches.
 */
package uoko.android.img.lib.selector.crop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import uoko.android.img.lib.R;

/**
 * Shows a bitmap fitted to the view with a crop box over it. Dragging inside the box moves it,
 * dragging near a corner resizes it (keeping the aspect ratio when one is set). The parts outside
 * the box are dimmed. Attributes: highlightColor (box colour), showThirds (rule-of-thirds lines).
 */
public class CropImageView extends ImageView {

    private static final int OUTSIDE_COLOR = 0x88000000;

    private final Paint mOutsidePaint = new Paint();
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final boolean mShowThirds;
    /**
     * Hit distance around a corner for starting a resize, 24dp in pixels.
     */
    private final float mTouchSlop;
    /**
     * Smallest box side while resizing, 48dp in pixels, unless the image edge leaves less room.
     */
    private final float mMinSize;

    private Bitmap mBitmap;
    private int mAspectX, mAspectY;
    /**
     * The shown image and the crop box, in view coordinates.
     */
    private final RectF mImageRect = new RectF();
    private final RectF mBox = new RectF();

    /**
     * NONE ignores moves, MOVE drags the whole box, and GROW resizes it around the anchor corner.
     */
    private static final int NONE = 0, MOVE = 1, GROW = 2;
    private int mMode = NONE;
    private float mLastX, mLastY;
    /**
     * The corner held fixed while growing.
     */
    private float mAnchorX, mAnchorY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CropImageView);
        int highlight = a.getColor(R.styleable.CropImageView_highlightColor, 0xFFFFFFFF);
        mShowThirds = a.getBoolean(R.styleable.CropImageView_showThirds, false);
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        mTouchSlop = 24 * density;
        mMinSize = 48 * density;
        mOutsidePaint.setColor(OUTSIDE_COLOR);
        mBoxPaint.setColor(highlight);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2 * density);
        // MATRIX scale type makes setImageMatrix(mMatrix) control where the bitmap is drawn, so
        // the image and the box share one mapping.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap. aspectX and aspectY fix the box's shape; 0 leaves it free.
     */
    public void setCropBitmap(Bitmap bitmap, int aspectX, int aspectY) {
        mBitmap = bitmap;
        mAspectX = aspectX;
        mAspectY = aspectY;
        setImageBitmap(bitmap);
        // If the view has no size yet, layoutImage returns early and onSizeChanged runs it again
        // later.
        layoutImage();
    }

    /**
     * The crop box in bitmap pixels, inside the bitmap.
     */
    public Rect getCropRect() {
        Matrix inverse = new Matrix();
        // The inverse maps view coordinates back to bitmap pixels. A 2000x1000 bitmap in a
        // 1000x1000 view gets scale 0.5 and sits at y 250..750, so the box (100,300)-(500,700)
        // maps to (200,100)-(1000,900).
        mMatrix.invert(inverse);
        RectF r = new RectF(mBox);
        inverse.mapRect(r);
        Rect out = new Rect(Math.round(r.left), Math.round(r.top), Math.round(r.right), Math.round(r.bottom));
        // intersect clips the box to the bitmap; with no overlap, the rectangle is emptied so the
        // caller sees zero width.
        if (mBitmap != null && !out.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight())) {
            out.setEmpty();
        }
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    /**
     * Fits the bitmap in the view and places the box: the largest box of the right shape, at 80%
     * of the image, centred.
     */
    private void layoutImage() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        mImageRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        // CENTER scales uniformly to fit and centres, leaving empty bars along one axis.
        mMatrix.setRectToRect(mImageRect, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // From here on, mImageRect holds the image bounds in view coordinates.
        mMatrix.mapRect(mImageRect);
        setImageMatrix(mMatrix);

        float w = mImageRect.width() * 0.8f;
        float h = mImageRect.height() * 0.8f;
        if (mAspectX > 0 && mAspectY > 0) {
            // Trims the longer side to the ratio. For a 1000x500 shown image at 1:1, w = 800 and h
            // = 400; since 800 > 400, w becomes 400, giving a centred 400x400 box.
            if (w * mAspectY > h * mAspectX) {
                w = h * mAspectX / mAspectY;
            } else {
                h = w * mAspectY / mAspectX;
            }
        }
        mBox.set(mImageRect.centerX() - w / 2, mImageRect.centerY() - h / 2,
                mImageRect.centerX() + w / 2, mImageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        // Four rectangles cover everything outside the box: full-width strips above and below,
        // then left and right strips between the box's top and bottom.
        canvas.drawRect(0, 0, getWidth(), mBox.top, mOutsidePaint);
        canvas.drawRect(0, mBox.bottom, getWidth(), getHeight(), mOutsidePaint);
        canvas.drawRect(0, mBox.top, mBox.left, mBox.bottom, mOutsidePaint);
        canvas.drawRect(mBox.right, mBox.top, getWidth(), mBox.bottom, mOutsidePaint);
        canvas.drawRect(mBox, mBoxPaint);
        if (mShowThirds) {
            // The box is split into thirds; the loop draws the two inner vertical lines and the
            // two inner horizontal lines.
            float dx = mBox.width() / 3, dy = mBox.height() / 3;
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(mBox.left + dx * i, mBox.top, mBox.left + dx * i, mBox.bottom, mBoxPaint);
                canvas.drawLine(mBox.left, mBox.top + dy * i, mBox.right, mBox.top + dy * i, mBoxPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMode = NONE;
                // Each row holds a corner followed by the opposite corner, which becomes the fixed
                // anchor when that corner is grabbed.
                float[][] corners = {{mBox.left, mBox.top, mBox.right, mBox.bottom},
                        {mBox.right, mBox.top, mBox.left, mBox.bottom},
                        {mBox.left, mBox.bottom, mBox.right, mBox.top},
                        {mBox.right, mBox.bottom, mBox.left, mBox.top}};
                for (float[] c : corners) {
                    // Corners are tested before the inside, so a touch near a corner resizes even
                    // though it also lies in the box. When corners are close together, the first
                    // match in the array wins.
                    if (Math.abs(x - c[0]) < mTouchSlop && Math.abs(y - c[1]) < mTouchSlop) {
                        mMode = GROW;
                        mAnchorX = c[2];
                        mAnchorY = c[3];
                        break;
                    }
                }
                if (mMode == NONE && mBox.contains(x, y)) {
                    mMode = MOVE;
                }
                mLastX = x;
                mLastY = y;
                // Returning false for a touch away from the box declines the gesture, so this view
                // gets none of its later events.
                return mMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mMode == MOVE) {
                    float dx = x - mLastX, dy = y - mLastY;
                    // Limits dx so the box stays inside the image: with the box 10 px right of the
                    // image's left edge, dx = -30 becomes -10.
                    dx = Math.max(mImageRect.left - mBox.left, Math.min(mImageRect.right - mBox.right, dx));
                    dy = Math.max(mImageRect.top - mBox.top, Math.min(mImageRect.bottom - mBox.bottom, dy));
                    mBox.offset(dx, dy);
                } else if (mMode == GROW) {
                    grow(x, y);
                }
                // The last position is updated on every move, so each delta is measured from the
                // previous event.
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMode = NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Resizes the box so that the dragged corner follows (x, y) while the opposite corner stays,
     * within the image and not below the minimum size.
     */
    private void grow(float x, float y) {
        // The sign records which side of the anchor the finger is on, so dragging past the anchor
        // flips the box to that side.
        float signX = x >= mAnchorX ? 1 : -1;
        float signY = y >= mAnchorY ? 1 : -1;
        // Room from the anchor to the image edge in the dragged direction.
        float maxW = signX > 0 ? mImageRect.right - mAnchorX : mAnchorX - mImageRect.left;
        float maxH = signY > 0 ? mImageRect.bottom - mAnchorY : mAnchorY - mImageRect.top;
        // The minimum size is applied first and the room cap last. With the anchor at x 100, the
        // finger at 120, mMinSize 96 (48dp at density 2) and the image's right edge at 600, w =
        // max(20, 96) = 96, which is under 500.
        float w = Math.min(Math.max(Math.abs(x - mAnchorX), mMinSize), maxW);
        float h = Math.min(Math.max(Math.abs(y - mAnchorY), mMinSize), maxH);
        if (mAspectX > 0 && mAspectY > 0) {
            // Only the longer side shrinks, so the box still fits within maxW and maxH after the
            // ratio is applied.
            if (w * mAspectY > h * mAspectX) {
                w = h * mAspectX / mAspectY;
            } else {
                h = w * mAspectY / mAspectX;
            }
        }
        float x2 = mAnchorX + signX * w;
        float y2 = mAnchorY + signY * h;
        // min and max order the corners, so mBox stays a normalised rectangle whichever side of
        // the anchor the finger is on.
        mBox.set(Math.min(mAnchorX, x2), Math.min(mAnchorY, y2), Math.max(mAnchorX, x2), Math.max(mAnchorY, y2));
    }
}
