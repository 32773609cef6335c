/*
 * Presenter contract for a wanted list. It is set up with a liking-user id, a boxed Long that may
 * be null, plus a request model. It loads as a new search or a continuation, gives out the adapter
 * and takes teardown.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.RoomwantedRequestModel;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;

/**
 * Presenter接口
 */
public interface IWantedListActivityPresenter {

    void initRequestModel(Long likeUserId, RoomwantedRequestModel requestModel);

    /**
     * 加载想租列表
     *
     * @param isNewSearching 标志是否是新的搜索
     */
    void loadHouseData(boolean isNewSearching);

    WantedListAdapter createHouseListAdapter();

    void onDestroy();
}
