/*
 * Binds the seven profile views in UserInfoActivity's layout to its fields, and clears them again.
 * bind finds each id with findRequiredView and casts the view to the field's declared type. unbind
 * nulls the same fields so that no views are held after the layout is released.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;

import uoko.android.img.lib.preview.UltraImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair looks up the id in source and then casts it to the target field's type. A missing id
   * makes findRequiredView throw, and the error message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar_iv, "field 'userPhotoView'");
    target.userPhotoView = finder.castView(view, R.id.user_avatar_iv, "field 'userPhotoView'");
    view = finder.findRequiredView(source, R.id.user_name_view, "field 'userNameView'");
    target.userNameView = finder.castView(view, R.id.user_name_view, "field 'userNameView'");
    view = finder.findRequiredView(source, R.id.user_desc_view, "field 'userDescView'");
    target.userDescView = finder.castView(view, R.id.user_desc_view, "field 'userDescView'");
    view = finder.findRequiredView(source, R.id.user_location_view, "field 'userLocationView'");
    target.userLocationView = finder.castView(view, R.id.user_location_view, "field 'userLocationView'");
    view = finder.findRequiredView(source, R.id.user_company_view, "field 'userCompanyView'");
    target.userCompanyView = finder.castView(view, R.id.user_company_view, "field 'userCompanyView'");
    view = finder.findRequiredView(source, R.id.user_dynamic_view, "field 'userDynamicView'");
    target.userDynamicView = finder.castView(view, R.id.user_dynamic_view, "field 'userDynamicView'");
    view = finder.findRequiredView(source, R.id.user_label_group, "field 'userLabelGroup'");
    target.userLabelGroup = finder.castView(view, R.id.user_label_group, "field 'userLabelGroup'");
  }

  /**
   * Nulls exactly the fields that bind set, so both methods must change together when a binding is
   * added or removed.
   */
  @Override public void unbind(T target) {
    target.userPhotoView = null;
    target.userNameView = null;
    target.userDescView = null;
    target.userLocationView = null;
    target.userCompanyView = null;
    target.userDynamicView = null;
    target.userLabelGroup = null;
  }
}
