/*
 * Centered gray text that follows the pull-down refresh of a SwipeToLoadLayout header: each
 * trigger callback sets one text, and onMove picks the pull or release hint by distance.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.velnevia.miaolegebi.R;

/**
 * Header of a SwipeToLoadLayout: a text telling the state of the pull-down refresh.
 */
public class RefreshHeaderView extends TextView implements SwipeTrigger, SwipeRefreshTrigger {

    private String mPullHint = "下拉刷新";
    // Shown once pulled down far enough that letting go refreshes.
    private String mReleaseHint = "释放刷新";

    public RefreshHeaderView(Context context) {
        super(context);
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.color_text_gray));
        setText(mPullHint);
    }

    /**
     * Replaces the text shown when letting go would start the refresh.
     */
    public void setOnRefreshingHint(String hint) {
        // Only stored, not shown; it appears at the next onMove that reaches the header height.
        mReleaseHint = hint;
    }

    @Override
    public void onRefresh() {
        setText("正在刷新");
    }

    @Override
    public void onPrepare() {
        setText(mPullHint);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // Moves after completion change nothing, so the completion text set by onComplete stays in
        // place.
        if (!isComplete) {
            // The pull counts once it reaches the header's own height: with a 60 px header, 59 px
            // shows the pull hint and 60 px the release hint.
            setText(yScrolled >= getHeight() ? mReleaseHint : mPullHint);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        setText(mPullHint);
    }
}
