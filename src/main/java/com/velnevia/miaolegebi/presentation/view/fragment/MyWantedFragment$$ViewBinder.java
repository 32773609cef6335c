/*
 * Looks up four views by id in the source passed to bind, casts each to its field's type and
 * stores it on the target MyWantedFragment, and unbind sets the same four fields back to null.
 * Each id must match a view in the inflated layout. The quoted field string is the text Butter
 * Knife puts in its error when a required view is missing or has the wrong type.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;

// Generated code from Butter Knife. Do not modify!
public class MyWantedFragment$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * ButterKnife.unbind calls this, and after it any use of these fields throws
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mRefreshHeaderView = null;
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.mLoadMoreFooterView = null;
  }
}
