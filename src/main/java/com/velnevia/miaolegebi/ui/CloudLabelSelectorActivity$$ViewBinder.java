/*
 * Binds CloudLabelSelectorActivity's labelLayout field to the view with id label_layout, failing
 * with a message that names the field if that view is missing or is not a UCloudLabelLayout.
 */
package com.velnevia.miaolegebi.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UCloudLabelLayout;

public class CloudLabelSelectorActivity$$ViewBinder<T extends CloudLabelSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.label_layout, "field 'labelLayout'");
    target.labelLayout = (UCloudLabelLayout) finder.castView(view, R.id.label_layout, "field 'labelLayout'");
  }

  /**
   * Drops the view reference from the target.
   */
  @Override public void unbind(T target) {
    target.labelLayout = null;
  }
}
