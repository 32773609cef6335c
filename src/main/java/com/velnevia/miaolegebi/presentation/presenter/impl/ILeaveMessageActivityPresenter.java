/*
 * Presenter contract for leaving a message: a login check, and sending text content for a user, a
 * house and a channel value.
 */
package com.velnevia.miaolegebi.presentation.presenter.impl;

/**
 * Presenter接口
 */
public interface ILeaveMessageActivityPresenter {

    boolean loginVerify();

    void sendMessage(long userId, long houseId, int newChannel, String content);
}
