/*
 * Presenter contract for a house list fragment. It loads data as a new search or a continuation,
 * supplies the list adapter, and takes a teardown call.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;

/**
 * Presenter接口
 */
public interface IHouseListFragmentPresenter {

    /**
     * 加载房源列表
     *
     * @param isNewSearching 标志是否是新的搜索
     */
    void loadHouseData(boolean isNewSearching);

    HouseListAdapter createHouseListAdapter();

    void onDestroy();
}
