/*
 * Binds BindPhoneActivity's five view fields through ButterKnife's Finder: each required view is
 * found by id, cast and stored on the target. The two buttons also get click listeners that
 * forward to target.onClick. The quoted strings name the field in the error raised when a required
 * view is missing from the layout. unbind nulls the same five fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.code_view, "field 'codeView'");
    target.codeView = finder.castView(view, R.id.code_view, "field 'codeView'");
    view = finder.findRequiredView(source, R.id.complete_button, "field 'completeButton' and method 'onClick'");
    target.completeButton = finder.castView(view, R.id.complete_button, "field 'completeButton'");
    // The debouncing listener drops rapid repeat clicks, so a double tap doesn't call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.code_request_view, "field 'codeRequestButton' and method 'onClick'");
    target.codeRequestButton = finder.castView(view, R.id.code_request_view, "field 'codeRequestButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.inpu_tags, "field 'inputTagView'");
    // No cast is needed because the field is a plain View.
    target.inputTagView = view;
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.phoneView = null;
    target.codeView = null;
    target.completeButton = null;
    target.codeRequestButton = null;
    target.inputTagView = null;
  }
}
