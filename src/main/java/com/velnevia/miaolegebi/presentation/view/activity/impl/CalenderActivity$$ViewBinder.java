/*
 * Fills CalenderActivity's view fields from its layout ids and clears them again. bind must run,
 * through ButterKnife.bind, before the activity touches any of these fields. unbind leaves each of
 * them null, so code that reads them afterwards gets null.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.NorActionBar;

public class CalenderActivity$$ViewBinder<T extends CalenderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field description when
   * the id is absent. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nor_action_bar, "field 'norActionBar'");
    target.norActionBar = finder.castView(view, R.id.nor_action_bar, "field 'norActionBar'");
    view = finder.findRequiredView(source, R.id.year_picker, "field 'yearPicker'");
    target.yearPicker = finder.castView(view, R.id.year_picker, "field 'yearPicker'");
    view = finder.findRequiredView(source, R.id.month_picker, "field 'monthPicker'");
    target.monthPicker = finder.castView(view, R.id.month_picker, "field 'monthPicker'");
    view = finder.findRequiredView(source, R.id.day_picker, "field 'dayPicker'");
    target.dayPicker = finder.castView(view, R.id.day_picker, "field 'dayPicker'");
    view = finder.findRequiredView(source, R.id.hour_picker, "field 'hourPicker'");
    target.hourPicker = finder.castView(view, R.id.hour_picker, "field 'hourPicker'");
    view = finder.findRequiredView(source, R.id.minute_picker, "field 'minutePicker'");
    target.minutePicker = finder.castView(view, R.id.minute_picker, "field 'minutePicker'");
    view = finder.findRequiredView(source, R.id.second_picker, "field 'secondPicker'");
    target.secondPicker = finder.castView(view, R.id.second_picker, "field 'secondPicker'");
    // The three unit views are stored as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.unit_hour_picker, "field 'unitHourPicker'");
    target.unitHourPicker = view;
    view = finder.findRequiredView(source, R.id.unit_minute_picker, "field 'unitMinutePicker'");
    target.unitMinutePicker = view;
    view = finder.findRequiredView(source, R.id.unit_second_picker, "field 'unitSecondPicker'");
    target.unitSecondPicker = view;
  }

  /**
   * Nulls all ten fields so the activity no longer holds references into its view hierarchy.
   */
  @Override public void unbind(T target) {
    target.norActionBar = null;
    target.yearPicker = null;
    target.monthPicker = null;
    target.dayPicker = null;
    target.hourPicker = null;
    target.minutePicker = null;
    target.secondPicker = null;
    target.unitHourPicker = null;
    target.unitMinutePicker = null;
    target.unitSecondPicker = null;
  }
}
