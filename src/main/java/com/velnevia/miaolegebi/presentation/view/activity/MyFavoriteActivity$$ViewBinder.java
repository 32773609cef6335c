/*
 * Finds the refresh layout and the list inside it in the given source, casts each to its declared
 * type and stores it on the favorites activity; a missing view fails with the quoted field name.
 * unbind clears both fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;

public class MyFavoriteActivity$$ViewBinder<T extends MyFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The cast fails if the view with that id is of another type.
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mSwipeToLoadLayout = null;
    target.mRecyclerView = null;
  }
}
