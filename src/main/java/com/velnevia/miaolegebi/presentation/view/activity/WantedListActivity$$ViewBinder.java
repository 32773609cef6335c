/*
 * Connects a WantedListActivity to its inflated views. bind looks up four required views (the
 * swipe layout, its refresh header, the list and the load-more footer), casts each one to its
 * field's type and stores it on the target. It then routes clicks on two order buttons to the
 * target's onClick. unbind later clears those fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;

public class WantedListActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.WantedListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted description names
        // the field or method, so the error points at the binding that broke.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mRefreshHeaderView'");
        target.mRefreshHeaderView = finder.castView(view, R.id.swipe_refresh_header, "field 'mRefreshHeaderView'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
        target.mLoadMoreFooterView = finder.castView(view, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
        view = finder.findRequiredView(source, R.id.latest_btn, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers at most one
        // reorder and refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // Both buttons share the same target method, which tells them apart by the clicked view's
        // id.
        view = finder.findRequiredView(source, R.id.closest_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the four view fields set in bind are cleared here, so the target no longer holds
        // the views.
        target.mSwipeToLoadLayout = null;
        target.mRefreshHeaderView = null;
        target.mRecyclerView = null;
        target.mLoadMoreFooterView = null;
    }
}
