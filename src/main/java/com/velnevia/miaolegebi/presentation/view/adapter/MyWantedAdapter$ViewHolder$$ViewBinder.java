/*
 * Looks up the five text views of a MyWantedAdapter data row by resource id and assigns them to
 * the holder, each cast to its field type. Every lookup uses findRequiredView, so a layout lacking
 * any id fails with that field's description instead of leaving the field null. unbind nulls the
 * same five fields. Placeholder rows are not bound this way, since MyWantedAdapter calls
 * ButterKnife only for data view types.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UTextView;

public class MyWantedAdapter$ViewHolder$$ViewBinder<T extends MyWantedAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The pairs run in field order: find the view, then cast and store it.
    view = finder.findRequiredView(source, R.id.my_wanted_title_tv, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.my_wanted_title_tv, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.my_wanted_describe_tv, "field 'mDescribeText'");
    target.mDescribeText =
        finder.castView(view, R.id.my_wanted_describe_tv, "field 'mDescribeText'");
    view = finder.findRequiredView(source, R.id.my_wanted_post_time_tv, "field 'mPostTimeText'");
    target.mPostTimeText =
        finder.castView(view, R.id.my_wanted_post_time_tv, "field 'mPostTimeText'");
    view = finder.findRequiredView(source, R.id.my_wanted_views_cnt_tv, "field 'mViewsCntText'");
    target.mViewsCntText =
        finder.castView(view, R.id.my_wanted_views_cnt_tv, "field 'mViewsCntText'");
    view = finder.findRequiredView(source, R.id.my_wanted_left_msg_cnt_tv, "field 'mLeftMsgCntText'");
    target.mLeftMsgCntText =
        finder.castView(view, R.id.my_wanted_left_msg_cnt_tv, "field 'mLeftMsgCntText'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set.
    target.mTitleText = null;
    target.mDescribeText = null;
    target.mPostTimeText = null;
    target.mViewsCntText = null;
    target.mLeftMsgCntText = null;
  }
}
