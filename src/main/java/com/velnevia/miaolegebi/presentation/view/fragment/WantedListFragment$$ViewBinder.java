/*
 * Copies four views from an inflated WantedListFragment layout into the fragment's fields and
 * clears them again. bind looks each view up by id in source and casts it to the field's type.
 * unbind sets the same fields to null, so it belongs after the view hierarchy is gone.
 * ButterKnife.bind and ButterKnife.unbind in WantedListFragment reach these two methods.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;

public class WantedListFragment$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.fragment.WantedListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent, and castView fails
    // when the view has another type, so a layout change shows up at bind time.
    view = finder.findRequiredView(source, R.id.swipe_refresh_header, "field 'mRefreshHeaderView'");
    target.mRefreshHeaderView = (RefreshHeaderView) finder.castView(view, R.id.swipe_refresh_header, "field 'mRefreshHeaderView'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
    target.mLoadMoreFooterView = (LoadMoreFooterView) finder.castView(view, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
  }

  /**
   * Leaves the fragment holding no views after its own view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mRefreshHeaderView = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.mLoadMoreFooterView = null;
  }
}
