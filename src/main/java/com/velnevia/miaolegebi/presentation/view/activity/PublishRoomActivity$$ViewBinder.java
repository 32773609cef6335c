/*
 * Connects a PublishRoomActivity to its layout: bind looks up each view by resource id, casts it
 * into the matching field of the activity and, for clickable ids, installs a debouncing listener
 * that forwards the click to the activity's onClick; unbind clears those fields again. bind must
 * run before the activity reads any bound field, and each field stays set until unbind.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

public class PublishRoomActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.PublishRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes bind fail
   * instead of leaving a field null. The single view variable is reused for each id in turn, which
   * is why every listener is attached right after its own lookup and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field or method and is used in the message raised when the view
    // cannot be found or cast.
    view = finder.findRequiredView(source, R.id.item_image_selector_layout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.item_image_selector_layout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.publish_room_title_edit, "field 'edTitle'");
    target.edTitle = finder.castView(view, R.id.publish_room_title_edit, "field 'edTitle'");
    view = finder.findRequiredView(source, R.id.publish_room_community_edit, "field 'edCommunityName' and method 'onClick'");
    target.edCommunityName = finder.castView(view, R.id.publish_room_community_edit, "field 'edCommunityName'");
    // DebouncingOnClickListener calls doClick instead of handling onClick directly and drops
    // further clicks that arrive in quick succession, so a fast double tap reaches target.onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_room_house_type_edit, "field 'edHousePattern'");
    target.edHousePattern = finder.castView(view, R.id.publish_room_house_type_edit, "field 'edHousePattern'");
    view = finder.findRequiredView(source, R.id.publish_room_room_type_edit, "field 'edRentType'");
    target.edRentType = finder.castView(view, R.id.publish_room_room_type_edit, "field 'edRentType'");
    view = finder.findRequiredView(source, R.id.publish_room_direction_edit, "field 'edRoomDirection' and method 'onClick'");
    target.edRoomDirection = finder.castView(view, R.id.publish_room_direction_edit, "field 'edRoomDirection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_room_area_edit, "field 'edArea'");
    target.edArea = finder.castView(view, R.id.publish_room_area_edit, "field 'edArea'");
    view = finder.findRequiredView(source, R.id.publish_room_my_floor_edit, "field 'edMyFloor'");
    target.edMyFloor = finder.castView(view, R.id.publish_room_my_floor_edit, "field 'edMyFloor'");
    view = finder.findRequiredView(source, R.id.publish_room_total_floor_edit, "field 'edTFloor'");
    target.edTFloor = finder.castView(view, R.id.publish_room_total_floor_edit, "field 'edTFloor'");
    view = finder.findRequiredView(source, R.id.publish_room_rent_edit, "field 'edRents'");
    target.edRents = finder.castView(view, R.id.publish_room_rent_edit, "field 'edRents'");
    view = finder.findRequiredView(source, R.id.publish_room_pay_way_edit, "field 'edPayMethod'");
    target.edPayMethod = finder.castView(view, R.id.publish_room_pay_way_edit, "field 'edPayMethod'");
    view = finder.findRequiredView(source, R.id.publish_room_chum_sex_edit, "field 'edChumSex'");
    target.edChumSex = finder.castView(view, R.id.publish_room_chum_sex_edit, "field 'edChumSex'");
    view = finder.findRequiredView(source, R.id.publish_room_describe_edit, "field 'edDescribe'");
    target.edDescribe = finder.castView(view, R.id.publish_room_describe_edit, "field 'edDescribe'");
    view = finder.findRequiredView(source, R.id.publish_room_facility_layout, "field 'uFacilitySelector'");
    target.uFacilitySelector = finder.castView(view, R.id.publish_room_facility_layout, "field 'uFacilitySelector'");
    view = finder.findRequiredView(source, R.id.chum_tag, "field 'chumTagSelector'");
    target.chumTagSelector = finder.castView(view, R.id.chum_tag, "field 'chumTagSelector'");
    // The check-in time view is both a field and a click target; its listener routes to the same
    // onClick, which tells the sources apart by view id.
    view = finder.findRequiredView(source, R.id.item_check_in_time, "field 'tvCheckInTime' and method 'onClick'");
    target.tvCheckInTime = finder.castView(view, R.id.item_check_in_time, "field 'tvCheckInTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on the ids are containers that are only clicked, never stored, so no field is
    // assigned and only a listener is attached.
    view = finder.findRequiredView(source, R.id.publish_room_room_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_room_pay_way_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_room_house_type_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_room_chum_sex_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The done button gets the same forwarding listener as the pickers; what its click does is
    // decided entirely in the activity's onClick.
    view = finder.findRequiredView(source, R.id.publish_room_done_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the sixteen view fields are cleared, and after this any read of them through the target
   * yields null; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.imgLayout = null;
    target.edTitle = null;
    target.edCommunityName = null;
    target.edHousePattern = null;
    target.edRentType = null;
    target.edRoomDirection = null;
    target.edArea = null;
    target.edMyFloor = null;
    target.edTFloor = null;
    target.edRents = null;
    target.edPayMethod = null;
    target.edChumSex = null;
    target.edDescribe = null;
    target.uFacilitySelector = null;
    target.chumTagSelector = null;
    target.tvCheckInTime = null;
  }
}
