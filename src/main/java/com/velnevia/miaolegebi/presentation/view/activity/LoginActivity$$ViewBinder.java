/*
 * Looks up every view the login screen uses in the given source and assigns it to the matching
 * field of the target activity; the quoted field name goes into the error when a required view is
 * absent. The back button gets a debounced click listener that forwards to the activity's onClick.
 * unbind nulls only the four view fields, and the back button's listener stays attached.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.log_in_wx_layout, "field 'wxLayout'");
    target.wxLayout = finder.castView(view, R.id.log_in_wx_layout, "field 'wxLayout'");
    view = finder.findRequiredView(source, R.id.log_in_qq_layout, "field 'qqLayout'");
    target.qqLayout = finder.castView(view, R.id.log_in_qq_layout, "field 'qqLayout'");
    view = finder.findRequiredView(source, R.id.log_in_wb_layout, "field 'wbLayout'");
    target.wbLayout = finder.castView(view, R.id.log_in_wb_layout, "field 'wbLayout'");
    view = finder.findRequiredView(source, R.id.phone_login_button, "field 'phoneLoginButton'");
    // Stored without castView because the field is declared as a plain View.
    target.phoneLoginButton = view;
    view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.wxLayout = null;
    target.qqLayout = null;
    target.wbLayout = null;
    target.phoneLoginButton = null;
  }
}
