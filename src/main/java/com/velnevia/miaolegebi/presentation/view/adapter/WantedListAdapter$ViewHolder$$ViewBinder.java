/*
 * Generated ButterKnife binder that wires each annotated view field of a
 * WantedListAdapter.ViewHolder to its view in the inflated item_wanted_list row, and clears those
 * fields again. bind looks up each id in the source view, casts it to the field's declared type
 * and assigns it. unbind sets the same fields back to null. The adapter calls this binder through
 * ButterKnife.bind only for ordinary rows, never for the no-data placeholder row, so the lookups
 * here assume the full item layout.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroupEllipsis;
import com.velnevia.miaolegebi.ui.widget.USpannableTextView;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import uoko.android.img.lib.preview.UltraImageView;

public class WantedListAdapter$ViewHolder$$ViewBinder<T extends WantedListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each of the thirteen lookups uses findRequiredView, which fails when the id is absent. Every
   * one of these ids must therefore exist in the layout behind source. The quoted field name goes
   * into the failure message, so a missing view can be traced to its field. castView then casts to
   * the field's declared type, such as UltraImageView or LabelGroupEllipsis.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, because each view is needed only until it is cast and
    // stored in its field.
    View view;
    view = finder.findRequiredView(source, R.id.demand_user_avatar_iv, "field 'mUserAvatarImg'");
    target.mUserAvatarImg = finder.castView(view, R.id.demand_user_avatar_iv, "field 'mUserAvatarImg'");
    view = finder.findRequiredView(source, R.id.demand_user_nick_name_tv, "field 'mUserNickNameText'");
    target.mUserNickNameText = finder.castView(view, R.id.demand_user_nick_name_tv, "field 'mUserNickNameText'");
    view = finder.findRequiredView(source, R.id.demand_label_group, "field 'mLabelGroup'");
    target.mLabelGroup = finder.castView(view, R.id.demand_label_group, "field 'mLabelGroup'");
    view = finder.findRequiredView(source, R.id.demand_distance_tv, "field 'mDistanceText'");
    target.mDistanceText = finder.castView(view, R.id.demand_distance_tv, "field 'mDistanceText'");
    view = finder.findRequiredView(source, R.id.demand_title_tv, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.demand_title_tv, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.demand_photo_img, "field 'mPhotoImg'");
    target.mPhotoImg = finder.castView(view, R.id.demand_photo_img, "field 'mPhotoImg'");
    view = finder.findRequiredView(source, R.id.demand_pic_mask_layout, "field 'mMaskLayout'");
    target.mMaskLayout = finder.castView(view, R.id.demand_pic_mask_layout, "field 'mMaskLayout'");
    view = finder.findRequiredView(source, R.id.demand_pic_count_tv, "field 'mPicCntText'");
    target.mPicCntText = finder.castView(view, R.id.demand_pic_count_tv, "field 'mPicCntText'");
    view = finder.findRequiredView(source, R.id.demand_spannable_tv_1, "field 'mSpannableText1'");
    target.mSpannableText1 = finder.castView(view, R.id.demand_spannable_tv_1, "field 'mSpannableText1'");
    view = finder.findRequiredView(source, R.id.demand_spannable_tv_2, "field 'mSpannableText2'");
    target.mSpannableText2 = finder.castView(view, R.id.demand_spannable_tv_2, "field 'mSpannableText2'");
    view = finder.findRequiredView(source, R.id.demand_spannable_tv_3, "field 'mSpannableText3'");
    target.mSpannableText3 = finder.castView(view, R.id.demand_spannable_tv_3, "field 'mSpannableText3'");
    view = finder.findRequiredView(source, R.id.demand_likes_and_msg_tv, "field 'mLikesAndCommCntText'");
    target.mLikesAndCommCntText = finder.castView(view, R.id.demand_likes_and_msg_tv, "field 'mLikesAndCommCntText'");
    view = finder.findRequiredView(source, R.id.demand_post_time_tv, "field 'mPostTimeText'");
    target.mPostTimeText = finder.castView(view, R.id.demand_post_time_tv, "field 'mPostTimeText'");
  }

  /**
   * Clears exactly the thirteen fields that bind assigns. A field added to or removed from bind
   * must be mirrored here so that no view reference is left behind.
   */
  @Override public void unbind(T target) {
    target.mUserAvatarImg = null;
    target.mUserNickNameText = null;
    target.mLabelGroup = null;
    target.mDistanceText = null;
    target.mTitleText = null;
    target.mPhotoImg = null;
    target.mMaskLayout = null;
    target.mPicCntText = null;
    target.mSpannableText1 = null;
    target.mSpannableText2 = null;
    target.mSpannableText3 = null;
    target.mLikesAndCommCntText = null;
    target.mPostTimeText = null;
  }
}
