package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a vertical list of texts, the one in the middle band is the selected item. It is
 * dragged and flung by touch, and always comes to rest on an item. With setCanLoop(true) the list
 * wraps around.
 */
public class ULoopView extends View {

    /**
     * An item that supplies its own text for the wheel.
     */
    public interface LoopViewData {
        String nameString();
    }

    /**
     * Told the index of the new item when a touch scroll comes to rest on another item. Loading
     * data does not call it.
     */
    public interface LoopScrollListener {
        void onItemSelect(int item);
    }

    // 可见条数，中间一条为选中项
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SNAP = 3;

    private final List<Object> mItems = new ArrayList<>();
    private int mInitPosition;
    private boolean mCanLoop = false;
    private LoopScrollListener mListener;

    /**
     * Pixels scrolled from the item at mInitPosition; positive moves to later items.
     */
    private int mOffset;
    private int mState = STATE_IDLE;
    private int mTouchStartIndex;

    private Paint mCenterPaint;
    private Paint mOuterPaint;
    private Paint mLinePaint;
    private OverScroller mScroller;
    private GestureDetector mGestureDetector;

    public ULoopView(Context context) {
        super(context);
        init(context);
    }

    public ULoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ULoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterPaint.setColor(0xff333333);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setTextSize(sp2px(17));

        mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mOuterPaint.setColor(0xffaaaaaa);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setTextSize(sp2px(15));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(1);

        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mState = STATE_DRAG;
                setOffset(mOffset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mItems.isEmpty()) {
                    return false;
                }
                mState = STATE_FLING;
                mScroller.fling(0, mOffset, 0, (int) -velocityY, 0, 0, minOffset(), maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setLoopListener(LoopScrollListener listener) {
        mListener = listener;
    }

    /**
     * Whether the wheel wraps from the last item to the first. Off by default.
     */
    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        invalidate();
    }

    /**
     * Selects the item at position; a position outside the data is clamped when data is loaded.
     */
    public void setInitPosition(int position) {
        mInitPosition = position;
        mOffset = 0;
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        invalidate();
    }

    /**
     * Shows the items; each LoopViewData shows its nameString(), anything else its toString().
     */
    public void loadDataObjects(List<LoopViewData> list) {
        loadItems(list);
    }

    /**
     * Shows the items as texts. Items that are LoopViewData show their nameString().
     */
    public void loadDataString(List<String> list) {
        loadItems(list);
    }

    private void loadItems(List<?> list) {
        mItems.clear();
        if (list != null) {
            mItems.addAll(list);
        }
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
        mOffset = 0;
        mInitPosition = clamp(mInitPosition);
        invalidate();
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    /**
     * Index of the item in the middle band, or -1 without data.
     */
    public int getSelectedItem() {
        if (mItems.isEmpty()) {
            return -1;
        }
        return indexOf(mInitPosition + offsetItems());
    }

    /**
     * The selected item as loaded, or null without data.
     */
    public Object getSelectedObject() {
        int index = getSelectedItem();
        return index < 0 ? null : mItems.get(index);
    }

    /**
     * Text of the selected item, or null without data.
     */
    public String getSelectedString() {
        int index = getSelectedItem();
        return index < 0 ? null : textOf(mItems.get(index));
    }

    private String textOf(Object item) {
        if (item instanceof LoopViewData) {
            return ((LoopViewData) item).nameString();
        }
        return String.valueOf(item);
    }

    private int clamp(int position) {
        if (position < 0 || mItems.isEmpty()) {
            return 0;
        }
        return Math.min(position, mItems.size() - 1);
    }

    /**
     * Maps a raw (possibly wrapped) position to a data index.
     */
    private int indexOf(int raw) {
        if (mCanLoop) {
            int size = mItems.size();
            return ((raw % size) + size) % size;
        }
        return clamp(raw);
    }

    private int itemHeight() {
        return getHeight() / VISIBLE_ITEMS;
    }

    private int offsetItems() {
        int h = itemHeight();
        return h <= 0 ? 0 : Math.round((float) mOffset / h);
    }

    private int minOffset() {
        return mCanLoop ? Integer.MIN_VALUE / 4 : -mInitPosition * itemHeight();
    }

    private int maxOffset() {
        return mCanLoop ? Integer.MAX_VALUE / 4 : (mItems.size() - 1 - mInitPosition) * itemHeight();
    }

    private void setOffset(int offset) {
        if (mItems.isEmpty()) {
            return;
        }
        mOffset = Math.max(minOffset(), Math.min(maxOffset(), offset));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40 * VISIBLE_ITEMS,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The offset is in pixels of the old item height; keep the selection instead.
        if (!mItems.isEmpty()) {
            mInitPosition = getSelectedItemFor(oldh);
        }
        mOffset = 0;
        mScroller.forceFinished(true);
        mState = STATE_IDLE;
    }

    private int getSelectedItemFor(int height) {
        int h = height / VISIBLE_ITEMS;
        int items = h <= 0 ? 0 : Math.round((float) mOffset / h);
        return indexOf(mInitPosition + items);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = itemHeight();
        if (h <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;

        canvas.drawLine(0, centerY - h / 2f, getWidth(), centerY - h / 2f, mLinePaint);
        canvas.drawLine(0, centerY + h / 2f, getWidth(), centerY + h / 2f, mLinePaint);

        if (mItems.isEmpty()) {
            return;
        }
        // Raw positions from one above the top edge to one below the bottom edge.
        int first = mInitPosition + (int) Math.floor((float) mOffset / h) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int raw = first; raw <= last; raw++) {
            if (!mCanLoop && (raw < 0 || raw >= mItems.size())) {
                continue;
            }
            float y = centerY + (raw - mInitPosition) * h - mOffset;
            Paint paint = Math.abs(y - centerY) < h / 2f ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = y - (fm.ascent + fm.descent) / 2;
            canvas.drawText(textOf(mItems.get(indexOf(raw))), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mScroller.forceFinished(true);
            if (mState == STATE_IDLE) {
                mTouchStartIndex = getSelectedItem();
            }
            mState = STATE_DRAG;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mState == STATE_DRAG) {
            snap();
        }
        return true;
    }

    /**
     * Scrolls to the nearest item; when there, the selection is final.
     */
    private void snap() {
        int h = itemHeight();
        int target = offsetItems() * h;
        target = Math.max(minOffset(), Math.min(maxOffset(), target));
        if (target == mOffset) {
            settle();
        } else {
            mState = STATE_SNAP;
            mScroller.startScroll(0, mOffset, 0, target - mOffset, SNAP_DURATION);
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        mState = STATE_IDLE;
        int index = getSelectedItem();
        // Fold the offset back into the start position, so a looping wheel never runs far out.
        mInitPosition = index;
        mOffset = 0;
        invalidate();
        if (index != mTouchStartIndex) {
            mTouchStartIndex = index;
            if (mListener != null) {
                mListener.onItemSelect(index);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mState != STATE_FLING && mState != STATE_SNAP) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (mState == STATE_FLING) {
            snap();
        } else {
            mOffset = mScroller.getFinalY();
            settle();
        }
    }
}
