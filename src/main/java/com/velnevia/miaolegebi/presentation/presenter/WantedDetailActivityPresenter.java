/*
 * Presenter for the detail screen of a wanted listing. It checks login and toggles a like through
 * the house repository, and reports the outcome to the view. It also shares the listing to WeChat:
 * a thumbnail is built inside a task, and the listing's URL, title and introduction are sent
 * through ShareUtils. The view object is also used as the Android Context, and the WeChat API
 * handle is created on the first share and then reused.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ResultModel;
import com.velnevia.miaolegebi.RoomWantedModel;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IWantedDetailActivity;
import com.velnevia.miaolegebi.share.ShareDialog;
import com.velnevia.miaolegebi.share.ShareUtils;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.util.UImageUtil;

public class WantedDetailActivityPresenter implements IWantedDetailActivityPresenter {

    private IWantedDetailActivity mActivity;
    private IHouseRepository mHouseRepository;
    private Context mContext;
    private IWXAPI mWxApi;


    public WantedDetailActivityPresenter(IWantedDetailActivity wantedDetailActivity, IHouseRepository houseRepository) {

        this.mActivity = wantedDetailActivity;
        this.mHouseRepository = houseRepository;
        // The view is cast to Activity to serve as the Context. A view that is not an Activity
        // throws ClassCastException here.
        this.mContext = (Activity) wantedDetailActivity;
    }

    @Override
    public boolean loginVerify() {
        return mHouseRepository.checkLogin();
    }

    @Override
    public void likeOrDislike(long wantedId, boolean isLike) {
        // Only the id goes to the repository. isLike is used solely to check the state the server
        // returns.
        mHouseRepository.likeOrDislike(wantedId).subscribe(new SwaggerSubscriber<ResultModel>() {
            @Override
            protected void onError(SwaggerApiException ex) {
                // A failed call reports the exception's message and marks the update as
                // unsuccessful.
                mActivity.onLikeStatusUpdated(false, ex.getErrMsg());
            }

            @Override
            public void onNext(ResultModel resultModel) {
                // me/user/op switches the like and answers the state reached in data. Only a body
                // code of 200 with the state asked for counts as success; otherwise the body's
                // message is reported and the screen keeps its state, which the server now has.
                if (resultModel.getCode() == 200 && String.valueOf(isLike).equals(String.valueOf(resultModel.getData())))
                    mActivity.onLikeStatusUpdated(true, null);
                else
                    mActivity.onLikeStatusUpdated(false, resultModel.getMsg());
            }
        });
    }

    @Override
    public void shareOut(final RoomWantedModel wantedModel, final int toType) {

        // Created on the first share and kept in the field, so later shares reuse the same handle.
        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        }

        // onProcessing does the whole share: it loads the image, picks the scene and calls
        // ShareUtils.
        TaskOnSubscribe onSubscribe = new TaskOnSubscribe() {
            @Override
            public TransferObject onProcessing() {

                Bitmap bitmap = null;
                try {
                    // Only the first photo is used. A null list, an empty list or a null first
                    // entry skips the load, and the app icon is used instead.
                    if (wantedModel.getPhotos() != null && !wantedModel.getPhotos().isEmpty() && wantedModel.getPhotos().get(0) != null) {
                        // get() blocks the calling thread until Glide has decoded the image at the
                        // thumbnail size, or throws.
                        bitmap = Glide.with(mContext)
                                .load(wantedModel.getPhotos().get(0))
                                .asBitmap()
                                .into(GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT)
                                .get();
                    }
                } catch (Exception e) {
                    // Any load failure is only printed. bitmap stays null, which leads to the
                    // fallback below.
                    e.printStackTrace();
                }

                // The fallback is the launcher icon decoded at thumbnail size. A loaded image is
                // scaled again to exactly THUMB_WIDTH by THUMB_HEIGHT.
                if (bitmap == null) {
                    bitmap = UImageUtil.decodeBitmap(R.mipmap.ic_launcher, GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT);
                } else {
                    bitmap = UImageUtil.createScaledBitmap(GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT, bitmap);
                }

                // MODEL_WECHAT_FRIEND sends to a chat session. Every other toType sends to the
                // timeline.
                int scene = toType == ShareDialog.MODEL_WECHAT_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                String url = wantedModel.getSharingUrl();
                // A null title is replaced by an empty string. The introduction is passed on
                // unchanged, even when it is null.
                String title = wantedModel.getTitle() == null ? "" : wantedModel.getTitle();
                String description = wantedModel.getIntroduction();
                ShareUtils.ShareUrl(mContext, mWxApi, scene, url, title, description, bitmap);


                // The task has no result to hand on, so the subscriber gets null.
                return null;
            }
        };

        // The share only runs once this observable is subscribed. Its outcome is not reported to
        // the view.
        ObservableFactory.createAsyncObservable(onSubscribe).subscribe(new GeBiTaskSubscriber(null, false));

    }
}
