/*
 * Connects UserEditingActivity's widget fields and click handling to its inflated layout. bind
 * looks up each id in source through the finder, casts it to the field's type, and for clickable
 * ids attaches a listener that forwards to the single target.onClick, which tells views apart by
 * id. Seven ids both fill a field and take clicks, three only fill LabelGroup fields, and four
 * only take clicks. unbind clears the ten fields but leaves the listeners on the views.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;
import com.velnevia.miaolegebi.presentation.view.widget.StripeView;

import uoko.android.img.lib.preview.UltraImageView;

public class UserEditingActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.UserEditingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target is captured by every listener below, so each click reaches the same activity instance
   * that was bound.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, with this description in the
    // message, so a layout lacking any of these ids fails at bind time instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.edit_user_avatar_iv, "field 'photoView' and method 'onClick'");
    // castView fails the same way if the view found is not an UltraImageView, so the field type
    // and the layout's widget type must agree.
    target.photoView = (UltraImageView) finder.castView(view, R.id.edit_user_avatar_iv, "field 'photoView'");
    // DebouncingOnClickListener drops a repeat click that arrives before clicks are re-enabled, so
    // a quick double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname_view, "field 'nickNameView' and method 'onClick'");
    target.nickNameView = (StripeView) finder.castView(view, R.id.nickname_view, "field 'nickNameView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_view, "field 'genderView' and method 'onClick'");
    target.genderView = (StripeView) finder.castView(view, R.id.gender_view, "field 'genderView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.birthdate_view, "field 'birthdayView' and method 'onClick'");
    target.birthdayView = (StripeView) finder.castView(view, R.id.birthdate_view, "field 'birthdayView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profession_view, "field 'professionView' and method 'onClick'");
    target.professionView = (StripeView) finder.castView(view, R.id.profession_view, "field 'professionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView' and method 'onClick'");
    target.addressView = (StripeView) finder.castView(view, R.id.address_view, "field 'addressView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.motto_view, "field 'mottoView' and method 'onClick'");
    target.mottoView = (StripeView) finder.castView(view, R.id.motto_view, "field 'mottoView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three label views get no listener; their taps are handled through the surrounding
    // *_labels_group views bound further down.
    view = finder.findRequiredView(source, R.id.per_labels_view, "field 'perLabelView'");
    target.perLabelView = (LabelGroup) finder.castView(view, R.id.per_labels_view, "field 'perLabelView'");
    view = finder.findRequiredView(source, R.id.hab_labels_view, "field 'habLabelView'");
    target.habLabelView = (LabelGroup) finder.castView(view, R.id.hab_labels_view, "field 'habLabelView'");
    view = finder.findRequiredView(source, R.id.hob_labels_view, "field 'hobLabelView'");
    target.hobLabelView = (LabelGroup) finder.castView(view, R.id.hob_labels_view, "field 'hobLabelView'");
    // The avatar layout and the avatar image both end in onClick, which handles the two ids in one
    // case.
    view = finder.findRequiredView(source, R.id.edit_user_avatar_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.per_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hob_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hab_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.photoView = null;
    target.nickNameView = null;
    target.genderView = null;
    target.birthdayView = null;
    target.professionView = null;
    target.addressView = null;
    target.mottoView = null;
    target.perLabelView = null;
    target.habLabelView = null;
    target.hobLabelView = null;
  }
}
