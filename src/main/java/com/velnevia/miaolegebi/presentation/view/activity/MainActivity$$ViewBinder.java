/*
 * Looks up the seven title, tab, drawer and publish views of a MainActivity by resource id and
 * stores each, cast to its field's type, in the matching field of the target. The quoted field
 * description is the text used in the error message when a required view is missing. Unbind clears
 * the same seven fields so the target no longer holds the views.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import com.velnevia.miaolegebi.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Needs the layout already set on the source. Each pair of calls finds a view that must exist
   * and then casts it to the declared field type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_title_avatar_img, "field 'mTitleAvatarImg'");
    target.mTitleAvatarImg = finder.castView(view, R.id.main_title_avatar_img, "field 'mTitleAvatarImg'");
    view = finder.findRequiredView(source, R.id.main_city_check_box, "field 'mCityCheckBox'");
    target.mCityCheckBox = finder.castView(view, R.id.main_city_check_box, "field 'mCityCheckBox'");
    view = finder.findRequiredView(source, R.id.main_title_filter, "field 'mTitleFilterText'");
    target.mTitleFilterText = finder.castView(view, R.id.main_title_filter, "field 'mTitleFilterText'");
    view = finder.findRequiredView(source, R.id.main_tab_radio_group, "field 'mTabRadioGroup'");
    target.mTabRadioGroup = finder.castView(view, R.id.main_tab_radio_group, "field 'mTabRadioGroup'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigation_view, "field 'mNavigationView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.main_publish_cb, "field 'mPublishCBox'");
    target.mPublishCBox = finder.castView(view, R.id.main_publish_cb, "field 'mPublishCBox'");
  }

  /**
   * Only nulls the fields. Listeners set on those views are left in place.
   */
  @Override public void unbind(T target) {
    target.mTitleAvatarImg = null;
    target.mCityCheckBox = null;
    target.mTitleFilterText = null;
    target.mTabRadioGroup = null;
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mPublishCBox = null;
  }
}
