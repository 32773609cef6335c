/*
 * Sends a room message through the house repository and reports the outcome to the view. The
 * request runs on the IO scheduler and its callbacks arrive on the Android main thread, so
 * sendMessageCallback runs on the UI thread. It receives a success flag, a text, and the exception
 * only on errors.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.text.TextUtils;

import com.velnevia.miaolegebi.domain.common.data.Result;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.domain.repository.impl.IUserRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.ILeaveMessageActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.ILeaveMessageActivity;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaveMessageActivityPresenter implements ILeaveMessageActivityPresenter {

    ILeaveMessageActivity activity;
    IUserRepository userRepository;
    IHouseRepository houseRepository;

    public LeaveMessageActivityPresenter(ILeaveMessageActivity activity, IUserRepository userRepository, IHouseRepository houseRepository) {
        this.activity = activity;
        this.userRepository = userRepository;
        this.houseRepository = houseRepository;
    }

    @Override
    public boolean loginVerify() {
        return false;
    }

    @Override
    public void sendMessage(long roomId, long userId, int roomType, String message) {
        // Work is subscribed on the IO pool and observed on the main thread. Without observeOn,
        // the view callback would run off the UI thread.
        houseRepository.leaveMessage(roomId, userId, roomType, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwaggerSubscriber<Result>() {
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // A null or empty server error message falls back to the fixed failure
                        // text. The exception is passed along so the view can inspect it.
                        activity.sendMessageCallback(false, TextUtils.isEmpty(ex.getErrMsg()) ? "留言失败" : ex.getErrMsg(), ex);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Result result) {
                        // The outcome is carried by isSucceed(). A failed answer passes the
                        // server's message.
                        activity.sendMessageCallback(result.isSucceed(), result.isSucceed() ? "留言成功" : result.getMessage(), null);
                    }
                });
    }

}
