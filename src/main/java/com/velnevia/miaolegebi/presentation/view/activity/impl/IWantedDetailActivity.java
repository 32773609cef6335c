/*
 * Detail contract that supplies its Context and receives like-status update outcomes.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.content.Context;

public interface IWantedDetailActivity {
    Context getContext();

    void onLikeStatusUpdated(boolean success, String msg);
}
