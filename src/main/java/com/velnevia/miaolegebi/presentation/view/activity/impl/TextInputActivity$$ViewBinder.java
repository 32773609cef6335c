/*
 * Connects a TextInputActivity's two view fields to its layout: bind looks up input_view and
 * number_view in source and casts each to its field's type, and unbind sets both fields back to
 * null.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UEditText;

// Generated code from Butter Knife. Do not modify!
public class TextInputActivity$$ViewBinder<T extends TextInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so both
    // views must exist.
    view = finder.findRequiredView(source, R.id.input_view, "field 'inputView'");
    target.inputView = finder.castView(view, R.id.input_view, "field 'inputView'");
    view = finder.findRequiredView(source, R.id.number_view, "field 'numberView'");
    target.numberView = finder.castView(view, R.id.number_view, "field 'numberView'");
  }

  @Override public void unbind(T target) {
    target.inputView = null;
    target.numberView = null;
  }
}
