/*
 * Callbacks for a house list screen: load finished, more pages, banners and tips.
 */
package com.velnevia.miaolegebi.presentation.view.fragment.impl;

import com.velnevia.miaolegebi.data.webapi.entity.BannerEntity;

public interface IHouseListFragment {
    void onLoadCompleted(boolean isRefresh);
    void hasMoreData(boolean hasMore);

    void showBanner(BannerEntity[] data);

    void showTips(String msg);
}
