package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.velnevia.miaolegebi.R;

/**
 * Footer of a SwipeToLoadLayout: a text telling the state of the pull-up load. Once told there is
 * no more data it says so in every state.
 */
public class LoadMoreFooterView extends TextView implements SwipeTrigger, SwipeLoadMoreTrigger {

    private static final String NO_MORE_HINT = "没有更多了";

    private String mLoadMoreHint = "上拉加载更多";
    private boolean mHasMore = true;

    public LoadMoreFooterView(Context context) {
        super(context);
        init();
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.color_text_gray));
        setText(mLoadMoreHint);
    }

    /**
     * Replaces the text shown while pulling up.
     */
    public void setOnLoadMoreHint(String hint) {
        mLoadMoreHint = hint;
        showText(mLoadMoreHint);
    }

    public void hasMoreData(boolean has) {
        mHasMore = has;
        showText(mLoadMoreHint);
    }

    private void showText(String text) {
        setText(mHasMore ? text : NO_MORE_HINT);
    }

    @Override
    public void onLoadMore() {
        showText("正在加载");
    }

    @Override
    public void onPrepare() {
        showText(mLoadMoreHint);
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        // The footer is pulled up, so yScrolled is negative.
        if (!isComplete) {
            showText(-yScrolled >= getHeight() ? "释放加载" : mLoadMoreHint);
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        showText("加载完成");
    }

    @Override
    public void onReset() {
        showText(mLoadMoreHint);
    }
}
