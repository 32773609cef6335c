// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout): pull down to refresh and pull up to load more, over the children with ids swipe_refresh_header, swipe_target and swipe_load_more_footer.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The target fills the layout. The header sits just above it and the footer just below, out of
 * sight until a swipe pulls them in. Views are moved at once, without animation. A header or footer
 * implementing SwipeTrigger, SwipeRefreshTrigger or SwipeLoadMoreTrigger is told how the swipe goes.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    /**
     * The views follow the finger at half its distance.
     */
    private static final float DRAG_RATIO = 0.5f;

    private View mHeaderView;
    private View mTargetView;
    private View mFooterView;

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_DEFAULT;
    /**
     * Positive while the header is pulled in, negative while the footer is.
     */
    private int mOffset;

    private final int mTouchSlop;
    private float mDownY;
    private float mSwipeStartY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            String name = entryName(child.getId());
            if ("swipe_refresh_header".equals(name)) {
                mHeaderView = child;
            } else if ("swipe_target".equals(name)) {
                mTargetView = child;
            } else if ("swipe_load_more_footer".equals(name)) {
                mFooterView = child;
            }
        }
        if (mTargetView == null) {
            throw new IllegalStateException("SwipeToLoadLayout needs a child with the id swipe_target");
        }
    }

    private String entryName(int id) {
        if (id == View.NO_ID) return null;
        try {
            return getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    /**
     * true starts a refresh (the refresh listener is called) unless a swipe, refresh or load is
     * under way; false ends a running refresh.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (mStatus == STATUS_DEFAULT) startRefreshing(true);
        } else if (mStatus == STATUS_REFRESHING) {
            complete(mHeaderView);
        }
    }

    /**
     * true starts loading more (the load-more listener is called) unless a swipe, refresh or load
     * is under way; false ends a running load.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (mStatus == STATUS_DEFAULT) startLoadingMore(true);
        } else if (mStatus == STATUS_LOADING_MORE) {
            complete(mFooterView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        mTargetView.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        if (mHeaderView != null) measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
        if (mFooterView != null) measureChild(mFooterView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        int left = getPaddingLeft();
        int top = getPaddingTop() + mOffset;
        int bottom = top + mTargetView.getMeasuredHeight();
        mTargetView.layout(left, top, left + mTargetView.getMeasuredWidth(), bottom);
        if (mHeaderView != null) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(), left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView != null) {
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(), bottom + mFooterView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                return startSwipe(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mStatus == STATUS_SWIPING_TO_REFRESH || mStatus == STATUS_SWIPING_TO_LOAD_MORE || startSwipe(ev.getY())) {
                    swipeTo(ev.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A swipe starts from rest once the finger has gone past the touch slop: down when the target
     * is at its top and a refresh listener is set, up when it is at its end and loading more is
     * enabled with a listener.
     */
    private boolean startSwipe(float y) {
        if (mStatus != STATUS_DEFAULT) return false;
        float dy = y - mDownY;
        if (dy > mTouchSlop && mOnRefreshListener != null && !mTargetView.canScrollVertically(-1)) {
            mStatus = STATUS_SWIPING_TO_REFRESH;
        } else if (dy < -mTouchSlop && mLoadMoreEnabled && mOnLoadMoreListener != null && !mTargetView.canScrollVertically(1)) {
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
        } else {
            return false;
        }
        mSwipeStartY = y;
        SwipeTrigger trigger = swipeTrigger(mStatus == STATUS_SWIPING_TO_REFRESH ? mHeaderView : mFooterView);
        if (trigger != null) trigger.onPrepare();
        return true;
    }

    private void swipeTo(float y) {
        int offset = (int) ((y - mSwipeStartY) * DRAG_RATIO);
        View view;
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            offset = Math.max(0, offset);
            view = mHeaderView;
        } else {
            offset = Math.min(0, offset);
            view = mFooterView;
        }
        setOffset(offset);
        SwipeTrigger trigger = swipeTrigger(view);
        if (trigger != null) trigger.onMove(offset, false, false);
    }

    /**
     * Pulled in fully (or past the touch slop when there is no header or footer), the refresh or
     * load starts; otherwise the views go back to rest.
     */
    private void release() {
        if (mStatus == STATUS_SWIPING_TO_REFRESH) {
            if (mOffset > 0 && mOffset >= threshold(mHeaderView)) {
                startRefreshing(false);
            } else {
                reset(mHeaderView);
            }
        } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
            if (mOffset < 0 && -mOffset >= threshold(mFooterView)) {
                startLoadingMore(false);
            } else {
                reset(mFooterView);
            }
        }
    }

    private int threshold(View view) {
        return view != null && view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : mTouchSlop;
    }

    private void startRefreshing(boolean automatic) {
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        SwipeTrigger trigger = swipeTrigger(mHeaderView);
        if (automatic && trigger != null) {
            trigger.onPrepare();
            trigger.onMove(height, false, true);
        }
        if (trigger != null) trigger.onRelease();
        mStatus = STATUS_REFRESHING;
        setOffset(height);
        if (mHeaderView instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) mHeaderView).onRefresh();
        if (mOnRefreshListener != null) mOnRefreshListener.onRefresh();
    }

    private void startLoadingMore(boolean automatic) {
        int height = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        SwipeTrigger trigger = swipeTrigger(mFooterView);
        if (automatic && trigger != null) {
            trigger.onPrepare();
            trigger.onMove(-height, false, true);
        }
        if (trigger != null) trigger.onRelease();
        mStatus = STATUS_LOADING_MORE;
        setOffset(-height);
        if (mFooterView instanceof SwipeLoadMoreTrigger) ((SwipeLoadMoreTrigger) mFooterView).onLoadMore();
        if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMore();
    }

    private void complete(View view) {
        SwipeTrigger trigger = swipeTrigger(view);
        if (trigger != null) trigger.onComplete();
        reset(view);
    }

    private void reset(View view) {
        mStatus = STATUS_DEFAULT;
        setOffset(0);
        SwipeTrigger trigger = swipeTrigger(view);
        if (trigger != null) trigger.onReset();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        layoutChildren();
        invalidate();
    }

    private static SwipeTrigger swipeTrigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
    }
}
