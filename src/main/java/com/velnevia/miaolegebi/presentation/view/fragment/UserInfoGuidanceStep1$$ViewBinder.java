/*
 * Connects the step-one fragment's fields and click handling to its inflated layout. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target. It attaches
 * debouncing click listeners to the birthday row and the next button, and both forward to the
 * target's onClick, which switches on the view id. unbind clears the same five fields, so the
 * fields are usable only between the two calls.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.StripeView;

public class UserInfoGuidanceStep1$$ViewBinder<T extends UserInfoGuidanceStep1> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aub_name_view, "field 'aubNameView'");
    target.aubNameView = finder.castView(view, R.id.aub_name_view, "field 'aubNameView'");
    view = finder.findRequiredView(source, R.id.aub_gender_icon_view, "field 'aubGenderIconView'");
    target.aubGenderIconView = finder.castView(view, R.id.aub_gender_icon_view, "field 'aubGenderIconView'");
    view = finder.findRequiredView(source, R.id.aub_gender_view, "field 'aubGenderView'");
    target.aubGenderView = finder.castView(view, R.id.aub_gender_view, "field 'aubGenderView'");
    view = finder.findRequiredView(source, R.id.aub_birthday_view, "field 'aubBirthdayView' and method 'onClick'");
    target.aubBirthdayView = finder.castView(view, R.id.aub_birthday_view, "field 'aubBirthdayView'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.aub_next_button, "field 'nextButton' and method 'onClick'");
    // The next button is declared as a plain View, so it is stored without a cast.
    target.nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners stay attached to the views.
    target.aubNameView = null;
    target.aubGenderIconView = null;
    target.aubGenderView = null;
    target.aubBirthdayView = null;
    target.nextButton = null;
  }
}
