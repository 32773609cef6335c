/*
 * Connects the step-three fragment's label views, hint texts and next button to its inflated
 * layout. bind stores seven typed views on the target and sends clicks from four views to the
 * target's onClick, which switches on the view id: the next button and the three label-group
 * containers. The containers get listeners but no fields, so they exist only as tap targets.
 * unbind clears the seven fields and leaves every listener attached.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;

public class UserInfoGuidanceStep3$$ViewBinder<T extends UserInfoGuidanceStep3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personality_labels_view, "field 'personalityLabelView'");
    target.personalityLabelView = finder.castView(view, R.id.personality_labels_view, "field 'personalityLabelView'");
    view = finder.findRequiredView(source, R.id.habit_labels_view, "field 'habitLabelView'");
    target.habitLabelView = finder.castView(view, R.id.habit_labels_view, "field 'habitLabelView'");
    view = finder.findRequiredView(source, R.id.hobby_labels_view, "field 'hobbyLabelView'");
    target.hobbyLabelView = finder.castView(view, R.id.hobby_labels_view, "field 'hobbyLabelView'");
    view = finder.findRequiredView(source, R.id.aub_next_button, "field 'aubNextButton' and method 'onClick'");
    // The next button is cast to TextView to match the field's declared type.
    target.aubNextButton = finder.castView(view, R.id.aub_next_button, "field 'aubNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.personality_hint_tv, "field 'personalityHintText'");
    target.personalityHintText = finder.castView(view, R.id.personality_hint_tv, "field 'personalityHintText'");
    view = finder.findRequiredView(source, R.id.habit_hint_tv, "field 'habitHintText'");
    target.habitHintText = finder.castView(view, R.id.habit_hint_tv, "field 'habitHintText'");
    view = finder.findRequiredView(source, R.id.hobby_hint_tv, "field 'hobbyHintText'");
    target.hobbyHintText = finder.castView(view, R.id.hobby_hint_tv, "field 'hobbyHintText'");
    // This id is needed only for its click handler; a missing view still fails binding because the
    // lookup is required.
    view = finder.findRequiredView(source, R.id.personality_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.habit_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hobby_labels_group, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared; the group containers had no fields to clear.
    target.personalityLabelView = null;
    target.habitLabelView = null;
    target.hobbyLabelView = null;
    target.aubNextButton = null;
    target.personalityHintText = null;
    target.habitHintText = null;
    target.hobbyHintText = null;
  }
}
