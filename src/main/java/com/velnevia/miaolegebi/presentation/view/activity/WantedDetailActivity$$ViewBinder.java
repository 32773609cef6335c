/*
 * Finds six views of a WantedDetailActivity by resource id in the given source, casts each into
 * the matching activity field, and sends clicks on both message buttons to the activity's single
 * onClick; unbind later nulls the same six fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class WantedDetailActivity$$ViewBinder<T extends WantedDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the failure reported when the id is absent from the
    // layout, so every one of these views must exist.
    view = finder.findRequiredView(source, R.id.wanted_detail_web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.wanted_detail_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.leave_message_button, "field 'leaveMessageButton' and method 'onClick'");
    target.leaveMessageButton = finder.castView(view, R.id.leave_message_button, "field 'leaveMessageButton'");
    // The debouncing listener drops rapid repeat taps and passes the clicked view on, which lets
    // onClick tell the two buttons apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // This button reuses the same onClick as the leave-message button.
    view = finder.findRequiredView(source, R.id.private_message_button, "field 'privateMessageButton' and method 'onClick'");
    target.privateMessageButton = finder.castView(view, R.id.private_message_button, "field 'privateMessageButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wanted_detail_distance_layout, "field 'mDistanceLayout'");
    target.mDistanceLayout = finder.castView(view, R.id.wanted_detail_distance_layout, "field 'mDistanceLayout'");
    view = finder.findRequiredView(source, R.id.wanted_detail_distance_text, "field 'mDistanceText'");
    target.mDistanceText = finder.castView(view, R.id.wanted_detail_distance_text, "field 'mDistanceText'");
    view = finder.findRequiredView(source, R.id.wanted_detail_bottom_layout, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.wanted_detail_bottom_layout, "field 'mBottomLayout'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.leaveMessageButton = null;
    target.privateMessageButton = null;
    target.mDistanceLayout = null;
    target.mDistanceText = null;
    target.mBottomLayout = null;
  }
}
