/*
 * Collects the third profile step as three label categories: personality, habit and hobby.
 * onCreateView restores saved tags into each LabelGroup. Tapping a category's group opens a lazily
 * built cloud dialog over the candidate array given earlier through a setter. The dialog's
 * callback replaces that category's labels and toggles its empty hint. The host reads the current
 * labels through the three getters and is told of next-button taps through the listener given to
 * setNexClickListener.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.activity.UserInfoGuidanceActivity;
import com.velnevia.miaolegebi.presentation.view.widget.LabelGroup;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.velnevia.miaolegebi.ui.widget.UItemCloudDialog;
import com.velnevia.miaolegebi.ui.widget.UItemSelectorDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class UserInfoGuidanceStep3 extends BaseFragment {
    @Bind(R.id.personality_labels_view)
    LabelGroup personalityLabelView;
    @Bind(R.id.habit_labels_view)
    LabelGroup habitLabelView;
    @Bind(R.id.hobby_labels_view)
    LabelGroup hobbyLabelView;
    @Bind(R.id.aub_next_button)
    TextView aubNextButton;

    @Bind(R.id.personality_hint_tv)
    TextView personalityHintText;
    @Bind(R.id.habit_hint_tv)
    TextView habitHintText;
    @Bind(R.id.hobby_hint_tv)
    TextView hobbyHintText;


    /**
     * One dialog per category, created on that category's first tap and reused afterwards.
     */
    private UItemCloudDialog personalityTag, habitTag, hobbyTag;
    private UserInfoGuidanceActivity.CompleteClickListener nextClickListener;
    /**
     * Candidate labels for the dialogs. They must be set before a category's first tap, because
     * the dialog keeps the array it was built with and later setter calls do not reach it.
     */
    private String[] personalitySet, habitSet, hobbySet;

    public UserInfoGuidanceStep3() {
    }

    public void setHabitSet(String[] habitSet) {
        this.habitSet = habitSet;
    }

    public void setHobbySet(String[] hobbySet) {
        this.hobbySet = hobbySet;
    }

    public void setPersonalitySet(String[] personalitySet) {
        this.personalitySet = personalitySet;
    }

    public void setNexClickListener(UserInfoGuidanceActivity.CompleteClickListener nexClickListener) {
        this.nextClickListener = nexClickListener;
    }

    private ArrayList<String> toArrayList(String[] labels) {
        ArrayList<String> tags = new ArrayList<>();
        // A null or empty array yields an empty list, so callers never receive null.
        if (labels == null || labels.length == 0) {
            return tags;
        }

        for (String lab : labels) {
            tags.add(lab);
        }
        return tags;
    }

    public ArrayList<String> getPersonality() {
        // Reads what the view currently shows, so the result reflects the latest dialog selection
        // or the restored tags.
        String[] labels = personalityLabelView.getLabels();
        return toArrayList(labels);
    }

    public ArrayList<String> getHabit() {
        String[] labels = habitLabelView.getLabels();
        return toArrayList(labels);
    }

    public ArrayList<String> getHobby() {
        String[] labels = hobbyLabelView.getLabels();
        return toArrayList(labels);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_userinfo_step3, container, false);
        ButterKnife.bind(this, v);

        // Restores previously saved tags; an empty or null list shows the category's hint instead.
        setPersonal(mPf.getPersonalityTags());
        setHobby(mPf.getHobbyTags());
        setHabit(mPf.getHabbitTags());

        return v;
    }

    @OnClick({R.id.aub_next_button, R.id.personality_labels_group, R.id.habit_labels_group, R.id.hobby_labels_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personality_labels_group:
                if (personalityTag == null) {
                    personalityTag = new UItemCloudDialog(getContext(), personalitySet);
                    personalityTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String item, ArrayList<String> selectedItems) {
                            setPersonal(selectedItems);
                        }
                    });
                }
                if (!personalityTag.isShow()) {
                    // The current labels are passed as the preselection, so reopening the dialog
                    // shows the earlier choices checked.
                    personalityTag.onShow("个性标签", Arrays.asList(personalityLabelView.getLabels()));
                }
                break;
            case R.id.habit_labels_group:
                if (habitTag == null) {
                    habitTag = new UItemCloudDialog(getContext(), habitSet);
                    habitTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String item, ArrayList<String> selectedItems) {
                            setHabit(selectedItems);
                        }
                    });
                }
                if (!habitTag.isShow()) {
                    habitTag.onShow("个人习惯", Arrays.asList(habitLabelView.getLabels()));
                }
                break;
            case R.id.hobby_labels_group:
                if (hobbyTag == null) {
                    hobbyTag = new UItemCloudDialog(getContext(), hobbySet);
                    hobbyTag.setItemSelectorCallback(new UItemSelectorDialog.OnItemSelectorCallback() {
                        @Override
                        public void callback(String item, ArrayList<String> selectedItems) {
                            setHobby(selectedItems);
                        }
                    });
                }
                if (!hobbyTag.isShow()) {
                    hobbyTag.onShow("个人爱好", Arrays.asList(hobbyLabelView.getLabels()));
                }
                break;
            case R.id.aub_next_button:
                if (nextClickListener != null) {
                    // Passes 2 with null data; the first step sends 0 through the same listener
                    // type.
                    nextClickListener.onClick(2, null);
                }
                break;
        }
    }

    private void setPersonal(ArrayList<String> labels) {
        // INVISIBLE rather than GONE keeps the hint's space in the layout. An empty list shows the
        // hint and also clears the labels.
        personalityHintText.setVisibility(labels == null || labels.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        // A null list only shows the hint and leaves the existing labels in place.
        if (labels != null) {
            personalityLabelView.setLabels(labels.toArray(new String[labels.size()]), true);
        }
    }

    private void setHabit(ArrayList<String> labels) {
        habitHintText.setVisibility(labels == null || labels.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        if (labels != null) {
            habitLabelView.setLabels(labels.toArray(new String[labels.size()]), true);
        }
    }

    private void setHobby(ArrayList<String> labels) {
        hobbyHintText.setVisibility(labels == null || labels.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        if (labels != null) {
            hobbyLabelView.setLabels(labels.toArray(new String[labels.size()]), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields set by the generated binder when the view is torn down; the
        // dialogs and their callbacks are kept.
        ButterKnife.unbind(this);
    }
}
