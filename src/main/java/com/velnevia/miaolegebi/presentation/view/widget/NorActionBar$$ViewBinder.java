/*
 * Fills NorActionBar's icon, title and tool-button fields by looking up their ids in the given
 * source view and casting them to the field types, and clears those fields again on unbind. Each
 * lookup is required, so a missing id fails binding.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

public class NorActionBar$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.widget.NorActionBar> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field names are used in ButterKnife's error message when an id is missing or has
   * the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_icon_view, "field 'iconView'");
    target.iconView = finder.<ImageView>castView(view, R.id.title_icon_view, "field 'iconView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.<TextView>castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.tool_button, "field 'toolButton'");
    target.toolButton = finder.<TextView>castView(view, R.id.tool_button, "field 'toolButton'");
  }

  /**
   * Drops the references so the bar no longer holds its child views.
   */
  @Override public void unbind(T target) {
    target.iconView = null;
    target.titleTextView = null;
    target.toolButton = null;
  }
}
