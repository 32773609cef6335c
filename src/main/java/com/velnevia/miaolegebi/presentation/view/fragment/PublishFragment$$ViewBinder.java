/*
 * Wires the target PublishFragment's two image buttons and their two enclosing layouts from the
 * bound source, and sends clicks on both buttons to the single target.onClick method. unbind nulls
 * all four fields, which PublishFragment's slideIn and its delayed runnable check before touching
 * the layouts.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;

// Generated code from Butter Knife. Do not modify!
public class PublishFragment$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.fragment.PublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.publish_house_button, "field 'publishHouseButton' and method 'onClick'");
    target.publishHouseButton = (ImageView) finder.castView(view, R.id.publish_house_button, "field 'publishHouseButton'");
    // Butter Knife's DebouncingOnClickListener ignores further clicks on views using it until a
    // reset posted after the current click runs, so a fast double tap does not start two
    // animations or launches.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.publish_wanted_button, "field 'publishRoomieButton' and method 'onClick'");
    target.publishRoomieButton = (ImageView) finder.castView(view, R.id.publish_wanted_button, "field 'publishRoomieButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The layouts are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.publish_house_layout, "field 'publishHouseButtonLayout'");
    target.publishHouseButtonLayout = view;
    view = finder.findRequiredView(source, R.id.publish_wanted_layout, "field 'publishRoomieButtonLayout'");
    target.publishRoomieButtonLayout = view;
  }

  @Override public void unbind(T target) {
    target.publishHouseButton = null;
    target.publishRoomieButton = null;
    target.publishHouseButtonLayout = null;
    target.publishRoomieButtonLayout = null;
  }
}
