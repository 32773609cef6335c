/*
 * Fills the six row views of a MyHouseAdapter holder from the inflated item layout, looking each
 * one up by resource id and casting it to the field's declared type. findRequiredView passes a
 * field description that is used in the error message if the view is absent from the layout.
 * unbind clears the same six fields. MyHouseAdapter calls ButterKnife.bind only for data rows,
 * because the placeholder layout lacks these ids.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.PriceView;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import uoko.android.img.lib.preview.UltraImageView;

public class MyHouseAdapter$ViewHolder$$ViewBinder<T extends MyHouseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required; a layout missing any of these ids makes the whole bind fail
    // instead of leaving one field null.
    view = finder.findRequiredView(source, R.id.my_publication_house_iv, "field 'mHouseImg'");
    target.mHouseImg = finder.castView(view, R.id.my_publication_house_iv, "field 'mHouseImg'");
    view = finder.findRequiredView(source, R.id.my_publication_house_title_tv, "field 'mHouseTitleText'");
    target.mHouseTitleText = finder.castView(view, R.id.my_publication_house_title_tv, "field 'mHouseTitleText'");
    view = finder.findRequiredView(source, R.id.my_publication_house_info_tv, "field 'mHouseInfoText'");
    target.mHouseInfoText = finder.castView(view, R.id.my_publication_house_info_tv, "field 'mHouseInfoText'");
    view = finder.findRequiredView(source, R.id.my_publication_house_price_tv, "field 'mHousePriceText'");
    target.mHousePriceText = finder.castView(view, R.id.my_publication_house_price_tv, "field 'mHousePriceText'");
    view = finder.findRequiredView(source, R.id.my_publication_house_views_cnt_tv, "field 'mHouseViewsCntText'");
    target.mHouseViewsCntText = finder.castView(view, R.id.my_publication_house_views_cnt_tv, "field 'mHouseViewsCntText'");
    view = finder.findRequiredView(source, R.id.my_publication_house_left_msg_tv, "field 'mHouseLeftMsgText'");
    target.mHouseLeftMsgText = finder.castView(view, R.id.my_publication_house_left_msg_tv, "field 'mHouseLeftMsgText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so the holder no longer refers to the row views.
    target.mHouseImg = null;
    target.mHouseTitleText = null;
    target.mHouseInfoText = null;
    target.mHousePriceText = null;
    target.mHouseViewsCntText = null;
    target.mHouseLeftMsgText = null;
  }
}
