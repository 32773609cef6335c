/*
 * Presenter contract for a favourites screen: house loading flagged as a new search or not, the
 * list adapter, and teardown.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;

/**
 * Presenter接口
 */
public interface IMyFavoriteActivityPresenter {

    void loadHouseData(boolean isNewSearching);

    HouseListAdapter createHouseListAdapter();

    void onDestroy();
}
