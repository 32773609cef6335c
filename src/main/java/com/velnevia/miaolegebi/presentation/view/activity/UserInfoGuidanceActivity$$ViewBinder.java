/*
 * Binds the ViewPager with id pager_view to pagerView, failing inside findRequiredView if it is
 * absent, and nulls the field on unbind.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

public class UserInfoGuidanceActivity$$ViewBinder<T extends UserInfoGuidanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_view, "field 'pagerView'");
    target.pagerView = finder.castView(view, R.id.pager_view, "field 'pagerView'");
  }

  @Override public void unbind(T target) {
    target.pagerView = null;
  }
}
