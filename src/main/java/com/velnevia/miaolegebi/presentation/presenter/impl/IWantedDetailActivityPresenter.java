/*
 * Presenter contract for a wanted-post detail screen: a login check, liking or unliking a post by
 * id, and sharing to a platform chosen by index.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

import com.velnevia.miaolegebi.RoomWantedModel;

/**
 * Presenter接口
 */
public interface IWantedDetailActivityPresenter {

    boolean loginVerify();

    void likeOrDislike(long wantedId, boolean isLike);

    void shareOut(RoomWantedModel model, int platformIndex);
}
