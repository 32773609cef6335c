/*
 * Presenter contract for a house list screen. It is handed a room request model and loads data
 * either as a new search or as a continuation of the current one. It supplies the list adapter and
 * is told when the screen is destroyed.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;

/**
 * Presenter接口
 */
public interface IHouseListActivityPresenter {

    void initRequestModel(RoomRequestModel requestModel);

    /**
     * 加载房源列表
     *
     * @param isNewSearching 标志是否是新的搜索
     */
    void loadHouseData(boolean isNewSearching);

    HouseListAdapter createHouseListAdapter();

    void onDestroy();
}
