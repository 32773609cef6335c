/*
 * Butter Knife view binder that fills the detail activity's six package-visible view fields from
 * its layout and sends clicks on the two message buttons to the activity's onClick. bind and
 * unbind touch the same six fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class HouseDetailActivity$$ViewBinder<T extends HouseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id with findRequiredView, which fails if the view is missing. It is
   * then cast to the field's type. The quoted descriptions only feed the error message, and the
   * one local view is reused for every lookup.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.house_detail_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.house_detail_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.leave_message_button, "field 'leaveMessageButton' and method 'onClick'");
    target.leaveMessageButton = finder.castView(view, R.id.leave_message_button, "field 'leaveMessageButton'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts only one screen. Both buttons go to the same target.onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.private_message_button, "field 'privateMessageButton' and method 'onClick'");
    target.privateMessageButton = finder.castView(view, R.id.private_message_button, "field 'privateMessageButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.house_detail_distance_layout, "field 'mDistanceLayout'");
    target.mDistanceLayout = finder.castView(view, R.id.house_detail_distance_layout, "field 'mDistanceLayout'");
    view = finder.findRequiredView(source, R.id.house_detail_distance_tv, "field 'mDistanceText'");
    target.mDistanceText = finder.castView(view, R.id.house_detail_distance_tv, "field 'mDistanceText'");
    view = finder.findRequiredView(source, R.id.house_detail_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.house_detail_bottom_layout, "field 'mBottomLayout'");
  }

  /**
   * unbind nulls every field that bind set, so the activity no longer holds its views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.leaveMessageButton = null;
    target.privateMessageButton = null;
    target.mDistanceLayout = null;
    target.mDistanceText = null;
    target.mBottomLayout = null;
  }
}
