/*
 * Connects the settings screen's layout to the activity's fields and click handler. bind looks up
 * five required views by id and stores each in a field of the target activity, casting where the
 * field type is narrower than View. It routes clicks on three of those views to the activity's
 * single onClick, and unbind clears the same five fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class SystemSettingActivity$$ViewBinder<T extends SystemSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // a renamed or deleted view breaks binding when the screen opens rather than on first use.
    view = finder.findRequiredView(source, R.id.logout_view, "field 'logoutView' and method 'onClick'");
    target.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.message_switch, "field 'messageSwitch'");
    target.messageSwitch = finder.castView(view, R.id.message_switch, "field 'messageSwitch'");
    view = finder.findRequiredView(source, R.id.modify_password_button, "field 'modifyPasswordButton'");
    target.modifyPasswordButton = finder.castView(view, R.id.modify_password_button, "field 'modifyPasswordButton'");
    view = finder.findRequiredView(source, R.id.version_view, "field 'versionView' and method 'onClick'");
    target.versionView = finder.castView(view, R.id.version_view, "field 'versionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us_view, "field 'aboutUsView' and method 'onClick'");
    target.aboutUsView = finder.castView(view, R.id.about_us_view, "field 'aboutUsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the click listeners attached in bind stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.logoutView = null;
    target.messageSwitch = null;
    target.modifyPasswordButton = null;
    target.versionView = null;
    target.aboutUsView = null;
  }
}
