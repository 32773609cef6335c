/*
 * Drives the favorites list screen. It builds the HouseListAdapter and asks the house repository
 * for the user's collected rooms, using the latitude and longitude read through mPf. Results go
 * into the adapter and the view. A page counter moves forward on each load-more and moves back
 * when that load fails or returns nothing. onDestroy clears the view, repository and adapter
 * references, so callbacks that arrive later do nothing.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import android.app.Activity;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.RoomSummaryModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.util.LocationUtil;

import io.swagger.client.SwaggerApiException;

import java.util.List;

public class MyFavoriteActivityPresenter implements IMyFavoriteActivityPresenter{

    IMyFavoriteActivity mActivity;
    IHouseRepository houseRepository;
    IPreferenceOperator mPf;
    int page;
    int pageSize =20;

    HouseListAdapter mAdapter;

    /**
     * The view passed in must be an Activity instance, because it is cast to one to build the
     * preference operator.
     */
    public MyFavoriteActivityPresenter(IMyFavoriteActivity activity, IHouseRepository houseRepository) {
        this.mActivity = activity;
        this.houseRepository = houseRepository;
        mPf = new FavorAdapter.Builder((Activity)mActivity).build().create(IPreferenceOperator.class);
    }

    @Override
    public void onDestroy() {
        mActivity = null;
        houseRepository = null;
        // Assumes createHouseListAdapter has already run; the adapter's data is cleared before the
        // reference is dropped.
        mAdapter.clearData();
        mAdapter = null;
    }

    @Override
    public HouseListAdapter createHouseListAdapter() {
        mAdapter = new HouseListAdapter(false);
        mAdapter.setHasNoDataHint("快去收藏房源吧");
        return mAdapter;
    }

    @Override
    public void loadHouseData(boolean isRefresh) {
        // A refresh starts again at page 1; a load-more advances the counter, for example from
        // page 2 to 3.
        if (isRefresh) {
            page = 1;
        } else {
            page ++;
        }
        houseRepository.getMyCollectedRooms(LocationUtil.getLatitude(mPf),LocationUtil.getLongitude(mPf)).subscribe(
                new SwaggerSubscriber<List<RoomSummaryModel>>(){
                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // Both fields are null after onDestroy, so a response that arrives after
                        // teardown is ignored.
                        if (mActivity == null || mAdapter == null) return;
                        mActivity.onLoadCompleted(isRefresh);
                        mActivity.hasMoreData(false);
                        mActivity.showMsg(ex.getErrMsg());
                        // A failed load-more rolls the counter back but never below 1: page 3
                        // returns to 2, while page 1 stays 1.
                        if (!isRefresh) {
                            page = page > 1? page - 1: page;
                        }
                    }

                    @Override
                    public void onNext(List<RoomSummaryModel> obj) {
                        if (mActivity == null || mAdapter == null) return;
                        mActivity.onLoadCompleted(isRefresh);
                        if (isRefresh) {
                            mAdapter.setData(obj);
                        } else {
                            mAdapter.addData(obj);
                        }
                        // An empty load-more page marks the end of the list, so further loading is
                        // switched off and the counter undoes its advance.
                        if (!isRefresh &&  obj.isEmpty()) {
                            mActivity.hasMoreData(false);
                            page --;
                        }
                    }
                }
        );
    }
}
