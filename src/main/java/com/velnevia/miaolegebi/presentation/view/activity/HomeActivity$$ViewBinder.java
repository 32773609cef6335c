/*
 * Binds HomeActivity's pager and tab group fields to views by id, and clears them to null in
 * unbind. A missing view or a wrong type makes binding fail, and the message names the field.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

// Generated code from Butter Knife. Do not modify!
public class HomeActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_view, "field 'pagerView'");
    target.pagerView = finder.castView(view, R.id.pager_view, "field 'pagerView'");
    view = finder.findRequiredView(source, R.id.tab_group_view, "field 'tabGroupView'");
    target.tabGroupView = finder.castView(view, R.id.tab_group_view, "field 'tabGroupView'");
  }

  @Override public void unbind(T target) {
    target.pagerView = null;
    target.tabGroupView = null;
  }
}
