/*
 * Connects PublishWantedActivity's annotated fields and click handler to the views of its layout.
 * bind looks up each required view by id and casts it into the matching target field. For the
 * location, house-type, check-in-time and next ids it also attaches a debounced listener that
 * forwards to the single target.onClick, which then switches on the view id. unbind clears the
 * seven view fields so the activity stops holding them. The next button has a listener but no
 * field, so nothing for it is cleared. The id and field pairs must stay in step with the @Bind and
 * @OnClick annotations on the activity.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UEditText;
import com.velnevia.miaolegebi.ui.widget.UImageSelectorLayout;
import com.velnevia.miaolegebi.ui.widget.UTextView;

public class PublishWantedActivity$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.activity.PublishWantedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error; castView reports a wrong view type the same way.
    view = (View) finder.findRequiredView(source, R.id.item_image_selector_layout, "field 'imgLayout'");
    target.imgLayout = (UImageSelectorLayout) finder.castView(view, R.id.item_image_selector_layout, "field 'imgLayout'");
    view = (View) finder.findRequiredView(source, R.id.publish_demand_title_edit, "field 'edTitle'");
    target.edTitle = (UEditText) finder.castView(view, R.id.publish_demand_title_edit, "field 'edTitle'");
    view = (View) finder.findRequiredView(source, R.id.item_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = (UTextView) finder.castView(view, R.id.item_location, "field 'tvLocation'");
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.item_house_type, "field 'tvHouseType' and method 'onClick'");
    target.tvHouseType = (UTextView) finder.castView(view, R.id.item_house_type, "field 'tvHouseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.publish_room_rent_edit, "field 'edRent'");
    target.edRent = (UEditText) finder.castView(view, R.id.publish_room_rent_edit, "field 'edRent'");
    view = (View) finder.findRequiredView(source, R.id.item_check_in_time, "field 'tvCheckinTime' and method 'onClick'");
    target.tvCheckinTime = (UTextView) finder.castView(view, R.id.item_check_in_time, "field 'tvCheckinTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ed_input_intro, "field 'introInput'");
    target.introInput = (UEditText) finder.castView(view, R.id.ed_input_intro, "field 'introInput'");
    // Looked up only for its click listener; no field receives this view.
    view = (View) finder.findRequiredView(source, R.id.bnt_next, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.imgLayout = null;
    target.edTitle = null;
    target.tvLocation = null;
    target.tvHouseType = null;
    target.edRent = null;
    target.tvCheckinTime = null;
    target.introInput = null;
  }
}
