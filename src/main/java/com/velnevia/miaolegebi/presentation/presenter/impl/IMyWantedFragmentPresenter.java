/*
 * Presenter contract for a wanted-list fragment: data loading with a refresh flag and adapter
 * creation.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.presentation.view.adapter.MyWantedAdapter;

public interface IMyWantedFragmentPresenter {

    /**
     * Interface fields are implicitly public static final; the five tags hold distinct codes from
     * 1 to 5.
     */
    int TAG_REFRESH = 1;
    int TAG_OOSTOCK = 2;
    int TAG_SHARE = 3;
    int TAG_EDIT = 4;
    int TAG_RECOVERY = 5;

    void loadData(boolean isRefresh);

    MyWantedAdapter createAdapter();
}
