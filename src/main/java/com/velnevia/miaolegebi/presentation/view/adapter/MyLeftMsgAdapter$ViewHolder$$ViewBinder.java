/*
 * Fills the avatar, nickname and message text views of a MyLeftMsgAdapter holder from its row
 * layout by resource id, casting each to its field type. A missing id fails through
 * findRequiredView with the field description. unbind sets all three fields back to null.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import uoko.android.img.lib.preview.UltraImageView;

public class MyLeftMsgAdapter$ViewHolder$$ViewBinder<T extends MyLeftMsgAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only data rows reach this binder; the placeholder layout has none of these ids.
    view = finder.findRequiredView(source, R.id.my_msg_list_avatar_img, "field 'mAvatarImg'");
    target.mAvatarImg = finder.castView(view, R.id.my_msg_list_avatar_img, "field 'mAvatarImg'");
    view = finder.findRequiredView(source, R.id.my_msg_list_nick_name_text, "field 'mNickNameText'");
    target.mNickNameText = finder.castView(view, R.id.my_msg_list_nick_name_text, "field 'mNickNameText'");
    view = finder.findRequiredView(source, R.id.my_msg_list_msg_text, "field 'mMsgText'");
    target.mMsgText = finder.castView(view, R.id.my_msg_list_msg_text, "field 'mMsgText'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatarImg = null;
    target.mNickNameText = null;
    target.mMsgText = null;
  }
}
