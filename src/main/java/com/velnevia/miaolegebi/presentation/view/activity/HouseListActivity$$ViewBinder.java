/*
 * Wires HouseListActivity's views and click handlers: bind finds each required view in source,
 * casts it into the activity's matching field, and routes both sort buttons to the activity's
 * onClick. unbind clears the three view fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class HouseListActivity$$ViewBinder<T extends HouseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
    target.mLoadMoreFooterView = finder.castView(view, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
    view = finder.findRequiredView(source, R.id.latest_btn, "method 'onClick'");
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back, so a
    // quick double tap on a sort button triggers one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closest_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
    target.mLoadMoreFooterView = null;
  }
}
