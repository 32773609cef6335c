/*
 * Profile editing contract: it shows base info, three label groups, messages and the permission
 * rationale, finishes itself, reports update completion and returns the labels for a group id.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import com.yanzhenjie.permission.Rationale;

public interface IUserEditingActivity {
    void showBaseInfo(String nickName, String genderTip, String ageTip, String professionName, String schoolName, String marriageTip, String hometownName);
    void showLabels(String[] aLabelsHobby,String[] aLabelsHabit,String[] aLabelsCharacter);
    void showMessage(String msg);

    void onShowPermissionExplainDialog(Rationale rationale);

    void finishSelf();

    String[] getLabels(int labelGroupId);

    void updateUserInfoComplete();
}
