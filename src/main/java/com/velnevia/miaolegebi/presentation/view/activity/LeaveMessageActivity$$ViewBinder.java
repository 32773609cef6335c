/*
 * Connects LeaveMessageActivity's input, counter and send views to its fields, and routes clicks
 * on the send button and title icon to its onClick. unbind nulls the three fields.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class LeaveMessageActivity$$ViewBinder<T extends LeaveMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_view, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.input_view, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
    // The send button is both stored in a field and given a listener, so the view found here is
    // cast into the field and then reused for setOnClickListener.
    view = finder.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onClick'");
    target.sendButton = finder.castView(view, R.id.send_button, "field 'sendButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title icon is not kept in a field. Only its click is routed, and onClick turns that
    // click into onBackPressed.
    view = finder.findRequiredView(source, R.id.title_icon_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.inputView = null;
    target.numberView = null;
    target.sendButton = null;
  }
}
