/*
 * Callbacks: load finished, whether more pages exist, and toast text.
 */
package com.velnevia.miaolegebi.presentation.view.fragment.impl;

public interface IMyHouseFragment {

    void onLoadCompleted(boolean loadMore);
    void hasMoreData(boolean hasMore);
    void showToastMsg(String msg);
}
