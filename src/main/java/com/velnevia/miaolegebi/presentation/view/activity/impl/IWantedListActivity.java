/*
 * List contract: load outcome, whether more data remains, the empty state and tip messages.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

public interface IWantedListActivity {
    void onLoadCompleted(boolean success);
    void hasMoreData(boolean more);
    void emptyData();
    void showTips(String msg);
}
