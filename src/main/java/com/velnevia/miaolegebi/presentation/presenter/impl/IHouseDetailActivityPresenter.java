/*
 * Presenter contract for a house detail screen. It has a boolean login check, sets a house's
 * collected state on or off, and shares a room summary to a platform chosen by index.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.RoomSummaryModel;

/**
 * Presenter接口
 */
public interface IHouseDetailActivityPresenter {

    boolean loginVerify();

    void changeCollected(long houseId, boolean like);

    void shareOut(RoomSummaryModel model, int platformIndex);
}
