/*
 * Presenter for a house list fragment that builds its own distance-ordered request from stored
 * city, user and location values and reloads on bus events. The constructor registers on the event
 * bus and onDestroy unregisters, so each instance keeps receiving events until it is destroyed.
 * Praise changes redraw the adapter, while city changes, login, logout and location updates
 * trigger a refresh. The first completed load posts LIST_FIRST_TIME_LOAD_COMPLETED. loadHouseData
 * pages by pageSize, replacing the data on a refresh and appending otherwise.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.util.LocationUtil;

import io.swagger.client.SwaggerApiException;

public class HouseListFragmentPresenter implements IHouseListFragmentPresenter {

    private IHouseListFragment fragment;
    private IPreferenceOperator mOperator;
    private IHouseRepository houseRepository;
    private HouseListAdapter mAdapter;

    public HouseListFragmentPresenter(IHouseListFragment houseListFragment, IHouseRepository houseRepository, IPreferenceOperator operator) {

        fragment = houseListFragment;
        this.houseRepository = houseRepository;
        mOperator = operator;
        EventBus.getBus().register(this);
    }


    @Override
    public void onDestroy() {
        EventBus.getBus().unregister(this);

    }

    /**
     * Every branch that touches mAdapter needs createHouseListAdapter to have been called already.
     * A tag CITY_CHANGED event with a null or empty String[] is ignored.
     */
    @Subscribe
    public void eventBus(Event event) {

        if (event.getTag() == EventTag.HOUSE_PRAISE_CHANGED) {

            mAdapter.notifyDataSetChanged();
        }else if(event.getTag() == EventTag.CITY_CHANGED){
            // The cast throws ClassCastException if a CITY_CHANGED event carries anything other
            // than a String[].
            String[] cityInfo = (String[])event.getData();
            if(cityInfo != null && cityInfo.length > 0){
                // Only the presence of city info matters here; loadHouseData reads the city code
                // itself from preferences.
                loadHouseData(true);
                // The banner header exists only once the list has been laid out.
                if (mAdapter.getBannerView() != null)
                    mAdapter.getBannerView().onReload();
            }
        }else if (event.getTag() == EventTag.USER_LOGIN_SUCCESS || event.getTag() == EventTag.USER_LOG_OUT || event.getTag() == EventTag.USER_LOCATION_UPDATED){

            // Event USER_LOCATION_UPDATED only reloads once a page has already been loaded
            if(event.getTag() == EventTag.USER_LOCATION_UPDATED){
                if(page > 0){
                    loadHouseData(true);
                }
            }else{
                // Login and logout always refresh, because the user id in the request changes.
                loadHouseData(true);
            }
        }
    }

    @Override
    public HouseListAdapter createHouseListAdapter() {
        mAdapter = new HouseListAdapter();
        return mAdapter;
    }


    private RoomRequestModel mRoomRequestModel;
    /**
     * page stays 0 until the first request. The tag USER_LOCATION_UPDATED handler relies on this to skip reloading
     * before anything was loaded.
     */
    private int page = 0;
    /**
     * Rooms requested per page.
     */
    private int pageSize = 20;
    /**
     * Event LIST_FIRST_TIME_LOAD_COMPLETED is posted once, when the first request completes. With RxJava's contract,
     * onCompleted does not follow onError, so a failed first load does not post it.
     */
    private boolean isFirstTimeLoad = true;

    @Override
    public void loadHouseData(final boolean isRefresh) {

        // As in the activity presenter, the page moves before the request and the callbacks roll
        // it back on failure or an empty append.
        if (isRefresh) {

            page = 1;
        } else {
            page++;
        }

        // The request model is created once and reused; the fields set below are rewritten on
        // every call.
        if (mRoomRequestModel == null) {
            mRoomRequestModel = new RoomRequestModel();
        }

        // The stored long city code is narrowed to int.
        mRoomRequestModel.setCityId((int)mOperator.getCityCode());
        mRoomRequestModel.setUserId(mOperator.getUserId());
        mRoomRequestModel.setPageNo(page);
        mRoomRequestModel.setPageSize(pageSize);
        mRoomRequestModel.setLatitude(LocationUtil.getLatitude(mOperator));
        mRoomRequestModel.setLongitude(LocationUtil.getLongitude(mOperator));
        // Results are always ordered by distance from the stored location.
        mRoomRequestModel.setOrder(RoomRequestModel.OrderEnum.DISTANCE);

        houseRepository.getRoomList(mRoomRequestModel).
                subscribe(new SwaggerSubscriber<RoomListResponseModel>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (isFirstTimeLoad) {
                            isFirstTimeLoad = false;
                            EventBus.getBus().post(new Event(EventTag.LIST_FIRST_TIME_LOAD_COMPLETED, null));
                        }
                    }

                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // On any failure the view also stops offering more data, even after a
                        // refresh.
                        fragment.onLoadCompleted(isRefresh);
                        fragment.hasMoreData(false);
                        fragment.showTips(ex.getErrMsg());
                        if (!isRefresh) {
                            // An append rolls the page back but never below 1. Example: a failed
                            // page 3 goes back to 2, while page 1 stays at 1.
                            page = page > 1 ? page - 1 : page;
                        }
                    }

                    @Override
                    public void onNext(RoomListResponseModel roomListResponseModel) {
                        fragment.onLoadCompleted(isRefresh);
                        if (isRefresh) {
                            mAdapter.setData(roomListResponseModel.getList());
                        } else {
                            mAdapter.addData(roomListResponseModel.getList());
                        }

                        // An empty appended page ends paging and undoes the increment so the
                        // counter stays on the last page that had rooms.
                        if (!isRefresh && roomListResponseModel.getList().isEmpty()) {
                            fragment.hasMoreData(false);
                            page--;
                        }
                    }
                });
    }
}
