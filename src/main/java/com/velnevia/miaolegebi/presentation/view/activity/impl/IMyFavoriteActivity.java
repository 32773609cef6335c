/*
 * Favorites list contract: load outcome, whether more data remains, and messages.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface IMyFavoriteActivity {
    void onLoadCompleted(boolean success);

    void hasMoreData(boolean more);

    void showMsg(String msg);
}
