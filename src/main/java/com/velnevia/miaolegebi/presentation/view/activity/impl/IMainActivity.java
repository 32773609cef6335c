/*
 * Main screen contract covering the room display with images, the update dialog, the user avatar,
 * name and profile line, city changes, the unread red dot, login, the GPS prompt and the
 * permission rationale.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.support.annotation.NonNull;

import com.velnevia.miaolegebi.RoomPublishModel;
import com.velnevia.miaolegebi.data.webapi.entity.ImageBean;
import com.yanzhenjie.permission.Rationale;

import java.util.ArrayList;

public interface IMainActivity {
    void onShowAvailableUokoRoom(RoomPublishModel roomModel, ArrayList<ImageBean> imageBeanList);

    void onShowAppUpdateDialog();

    void onDisplayUserAvatar(String avatarUrl);

    void onShowUserNickName(String nickName);

    void onShowUserAgeGenderJob(String ageGenderJob);

    void onCityHasChanged(@NonNull String[] cityNames);

    void onRedDotStatusUpdated(boolean hasUnreadMsg);

    void onLoginSucceed();

    void onShow2OpenGPSDialog();

    void onShowPermissionExplainDialog(Rationale rationale);
}
