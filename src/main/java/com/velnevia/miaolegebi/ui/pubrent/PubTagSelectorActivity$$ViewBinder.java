/*
 * Binds the activity's listView field to the ListView with id list_view when bind runs. It clears
 * that field again in unbind.
 */
package com.velnevia.miaolegebi.ui.pubrent;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

public class PubTagSelectorActivity$$ViewBinder<T extends com.velnevia.miaolegebi.ui.pubrent.PubTagSelectorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity must not touch listView until bind runs again.
    target.listView = null;
  }
}
