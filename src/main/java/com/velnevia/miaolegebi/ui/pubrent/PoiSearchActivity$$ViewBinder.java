/*
 * Connects PoiSearchActivity's four bound fields to the views with the matching ids, and sends
 * clicks on the cancel button to the activity's onClick. bind uses findRequiredView for each id,
 * so a layout missing any of them fails during bind instead of leaving a field null. unbind sets
 * the four fields back to null.
 */
package com.velnevia.miaolegebi.ui.pubrent;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.CityButton;
import com.velnevia.miaolegebi.ui.widget.UEditText;

public class PoiSearchActivity$$ViewBinder<T extends PoiSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bnt_city, "field 'bntcity'");
    target.bntcity = finder.castView(view, R.id.bnt_city, "field 'bntcity'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.ed_input_name, "field 'inputKey'");
    target.inputKey = finder.castView(view, R.id.ed_input_name, "field 'inputKey'");
    view = finder.findRequiredView(source, R.id.inverse_dialog, "field 'mDialog'");
    target.mDialog = finder.castView(view, R.id.inverse_dialog, "field 'mDialog'");
    view = finder.findRequiredView(source, R.id.bnt_search_community_cancel, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on cancel calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.bntcity = null;
    target.listView = null;
    target.inputKey = null;
    target.mDialog = null;
  }
}
