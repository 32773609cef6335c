/*
 * Binds the eight view fields of a FilterActivity to views found by id in the given source, and
 * clears them again. bind does each lookup and cast in turn, and unbind sets every field it filled
 * back to null. Each label string names the field, so a failing lookup or cast can say which field
 * it was.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

// Generated code from Butter Knife. Do not modify!
public class FilterActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.FilterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView looks up the id in the source and fails if there
   * is no such view, then castView casts it to the field's type. The label is passed to both calls
   * for their error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The bound types must match the fields: the two UTextView fields and the five
    // UFilterFlowLayout fields in FilterActivity, and the tag selector last. A layout that has the
    // id but a different view type fails at castView.
    view = finder.findRequiredView(source, R.id.filter_area_tv, "field 'mAreaText'");
    target.mAreaText = finder.castView(view, R.id.filter_area_tv, "field 'mAreaText'");
    view = finder.findRequiredView(source, R.id.house_filter_nearby_layout, "field 'mNearbyLayout'");
    target.mNearbyLayout = finder.castView(view, R.id.house_filter_nearby_layout, "field 'mNearbyLayout'");
    view = finder.findRequiredView(source, R.id.filter_price_hint_tv, "field 'mPriceHintText'");
    target.mPriceHintText = finder.castView(view, R.id.filter_price_hint_tv, "field 'mPriceHintText'");
    view = finder.findRequiredView(source, R.id.house_filter_price_layout, "field 'mPriceLayout'");
    target.mPriceLayout = finder.castView(view, R.id.house_filter_price_layout, "field 'mPriceLayout'");
    view = finder.findRequiredView(source, R.id.house_filter_check_in_time_layout, "field 'mCheckInTimeLayout'");
    target.mCheckInTimeLayout = finder.castView(view, R.id.house_filter_check_in_time_layout, "field 'mCheckInTimeLayout'");
    view = finder.findRequiredView(source, R.id.house_filter_room_type_layout, "field 'mRoomTypeLayout'");
    target.mRoomTypeLayout = finder.castView(view, R.id.house_filter_room_type_layout, "field 'mRoomTypeLayout'");
    view = finder.findRequiredView(source, R.id.house_filter_roommate_gender_layout, "field 'mRoommateGenderLayout'");
    target.mRoommateGenderLayout = finder.castView(view, R.id.house_filter_roommate_gender_layout, "field 'mRoommateGenderLayout'");
    view = finder.findRequiredView(source, R.id.user_tag_selector, "field 'tagSelector'");
    target.tagSelector = finder.castView(view, R.id.user_tag_selector, "field 'tagSelector'");
  }

  /**
   * It sets exactly the fields that bind filled to null, so the target no longer holds views from
   * the layout after it is unbound.
   */
  @Override public void unbind(T target) {
    target.mAreaText = null;
    target.mNearbyLayout = null;
    target.mPriceHintText = null;
    target.mPriceLayout = null;
    target.mCheckInTimeLayout = null;
    target.mRoomTypeLayout = null;
    target.mRoommateGenderLayout = null;
    target.tagSelector = null;
  }
}
