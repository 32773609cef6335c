/*
 * Presenter contract for a my-houses fragment: data loading with a refresh flag, adapter creation
 * and teardown.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.presentation.view.adapter.MyHouseAdapter;

public interface IMyHouseFragmentPresenter {

    void loadData(boolean isRefresh);

    MyHouseAdapter createAdapter();

    void onDestroy();
}
