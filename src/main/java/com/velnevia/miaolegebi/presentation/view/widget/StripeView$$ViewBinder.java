/*
 * Butter Knife binding for StripeView. bind looks up four required views by id in the source,
 * casts each one and assigns it to its StripeView field, and unbind sets those fields back to
 * null.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

// Generated code from Butter Knife. Do not modify!
public class StripeView$$ViewBinder<T extends StripeView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, naming the field in its
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.info_title_view, "field 'infoTitleView'");
    target.infoTitleView = finder.castView(view, R.id.info_title_view, "field 'infoTitleView'");
    view = finder.findRequiredView(source, R.id.info_text_view, "field 'infoTextView'");
    target.infoTextView = finder.castView(view, R.id.info_text_view, "field 'infoTextView'");
    view = finder.findRequiredView(source, R.id.info_badge_view, "field 'infoBadgeView'");
    target.infoBadgeView = finder.castView(view, R.id.info_badge_view, "field 'infoBadgeView'");
    view = finder.findRequiredView(source, R.id.info_ricon_view, "field 'infoRiconView'");
    target.infoRiconView = finder.castView(view, R.id.info_ricon_view, "field 'infoRiconView'");
  }

  @Override public void unbind(T target) {
    target.infoTitleView = null;
    target.infoTextView = null;
    target.infoBadgeView = null;
    target.infoRiconView = null;
  }
}
