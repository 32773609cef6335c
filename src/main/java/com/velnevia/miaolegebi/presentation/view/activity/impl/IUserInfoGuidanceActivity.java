/*
 * Profile guidance contract: it supplies its Context, receives industry entities and the habit,
 * hobby and personality sets, and learns whether submitting info succeeded, with a message.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.content.Context;

import com.velnevia.miaolegebi.data.sqlite.entity.IndustryEntity;

import java.util.List;

public interface IUserInfoGuidanceActivity {
    Context getContext();

    void setProfessionSet(List<IndustryEntity> indList);

    void setHabitSet(String[] habitSet);

    void setHobbySet(String[] hobbySet);

    void setPersonalitySet(String[] personalitySet);

    void submitInfoCallback(boolean success, String msg);
}
