/*
 * Presenter for a house detail screen that passes collect requests and WeChat shares between the
 * view and the house repository. changeCollected runs the repository call on the IO scheduler and
 * reports back to the view on the main thread. shareOut creates one WeChat API handle lazily, then
 * loads a cover thumbnail off the calling thread. It builds an address line from repository region
 * data and the room's address parts, and hands everything to ShareUtils. The view passed in must
 * also be an Activity, because it doubles as the Context.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velnevia.miaolegebi.GeBiConfig;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.api.GeBiTaskSubscriber;
import com.velnevia.miaolegebi.data.sqlite.entity.RegionEntity;
import com.velnevia.miaolegebi.domain.common.data.Result;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseDetailActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseDetailActivity;
import com.velnevia.miaolegebi.share.ShareDialog;
import com.velnevia.miaolegebi.share.ShareUtils;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uoko.lib.rx.ObservableFactory;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.util.UImageUtil;

public class HouseDetailActivityPresenter implements IHouseDetailActivityPresenter {
    private IHouseRepository mHouseRepository;
    private IHouseDetailActivity mActivity;
    private Context mContext;

    public HouseDetailActivityPresenter(IHouseDetailActivity activity, IHouseRepository houseRepository) {

        mActivity = activity;
        mHouseRepository = houseRepository;
        // The cast throws ClassCastException if the view implementation is not an Activity; this
        // Context feeds both Glide and the WeChat API.
        mContext = (Activity) activity;
    }


    @Override
    public boolean loginVerify() {

        return mHouseRepository.checkLogin();
    }

    @Override
    public void changeCollected(long id, boolean isCollect) {

        mHouseRepository.changeHouseCollectedStatus(id, isCollect).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).

                subscribe(new SwaggerSubscriber<Result>() {
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // On failure the view gets false, the error message and the exception
                        // itself.
                        mActivity.changeCollectedStatusCallback(false, ex.getErrMsg(), ex);
                    }

                    @Override
                    public void onNext(Result result) {
                        // A completed call reports the server's own success flag, so a reply with
                        // isSucceed false reaches the view as a failure with a null exception.
                        mActivity.changeCollectedStatusCallback(result.isSucceed(), result.getMessage(), null);
                    }
                });
    }

    /**
     * Created on the first share and reused for every later share from this presenter.
     */
    private IWXAPI mWxApi;

    @Override
    public void shareOut(final RoomSummaryModel roomModel, final int toType) {

        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        }
        // Glide's into(width, height).get() blocks until the bitmap has loaded, which is why the
        // whole share is wrapped in a task handed to createAsyncObservable.
        TaskOnSubscribe task = new TaskOnSubscribe() {

            @Override
            public TransferObject onProcessing() {

                Bitmap thumb = null;
                try {
                    if (roomModel.getCoverPictureUrl() != null) {
                        thumb = Glide.with(mContext).
                                load(roomModel.getCoverPictureUrl()).asBitmap().
                                into(GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT).
                                get();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Without a cover the launcher icon is decoded at thumbnail size; a loaded cover
                // is rescaled to the same THUMB_WIDTH by THUMB_HEIGHT.
                if (thumb == null) {
                    thumb = UImageUtil.decodeBitmap(R.mipmap.ic_launcher, GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT);
                } else {
                    thumb = UImageUtil.createScaledBitmap(GeBiConfig.THUMB_WIDTH, GeBiConfig.THUMB_HEIGHT, thumb);
                }

                // WeChat scene: a friend gets the chat session, otherwise the moments timeline
                int scene = toType == ShareDialog.MODEL_WECHAT_FRIEND ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                String url = roomModel.getUrl();
                // A null title is sent as an empty string.
                String title = roomModel.getTitle() == null ? "" : roomModel.getTitle();
                String address = getAddressInfo(roomModel);

                ShareUtils.ShareUrl(mContext, mWxApi, scene, url, title, address, thumb);
                // The task is run only for the share it sends, so it passes no result downstream.
                return null;
            }
        };

        ObservableFactory.
                createAsyncObservable(task).
                subscribe(new GeBiTaskSubscriber(null, false));

    }

    /**
     * Builds a space-separated line from city name, district, community and place name, skipping
     * each null part; the city name comes from the repository region for the city id and is
     * dropped when missing or empty. Example: region named A, district B, null community and place
     * C give "A B C". If the place name is null the line ends with a space, and a null room or
     * address gives an empty string.
     */
    private String getAddressInfo(RoomSummaryModel roomSummary) {
        String address = "";
        if (roomSummary != null && roomSummary.getAddress() != null) {

            StringBuilder builderAddress = new StringBuilder();
            if (roomSummary.getAddress().getCityId() != null) {
                RegionEntity cityEntity = mHouseRepository.getRegion(roomSummary.getAddress().getCityId());
                if (cityEntity != null && !TextUtils.isEmpty(cityEntity.getName())) {
                    builderAddress.append(cityEntity.getName()).append(" ");
                }
            }
            if (roomSummary.getAddress().getDistrict() != null) {
                builderAddress.append(roomSummary.getAddress().getDistrict());
                builderAddress.append(" ");
            }
            if (roomSummary.getAddress().getCommunity() != null) {
                builderAddress.append(roomSummary.getAddress().getCommunity());
                builderAddress.append(" ");
            }
            if (roomSummary.getAddress().getPlacename() != null) {
                builderAddress.append(roomSummary.getAddress().getPlacename());
            }
            address = builderAddress.toString();
        }
        return address;
    }
}
