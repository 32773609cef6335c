/*
 * Pages a list of wanted listings into a WantedListAdapter. Each load sets the page counter,
 * writes the page number and size into the request model, and posts it through the room-wanted API
 * with the stored user id. A refresh replaces the adapter's data and a load-more appends to it. A
 * failed load-more or an empty page moves the counter back, so the next load-more asks for the
 * same page again. onDestroy drops the view and the adapter, and any response that arrives later
 * is ignored because of the null check on mActivity.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.RoomWantedListResponseModel;
import com.velnevia.miaolegebi.RoomwantedRequestModel;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IWantedListActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WantedListActivityPresenter implements IWantedListActivityPresenter {

    private IWantedListActivity mActivity;
    private WantedListAdapter mAdapter;
    private RoomwantedRequestModel mRequestModel;
    /**
     * Passed as the first argument of roomwantedListPost and may be null.
     */
    private Long userId;

    private int page;
    /**
     * Fixed at 10 items per request.
     */
    private int pageSize = 10;

    public WantedListActivityPresenter(IWantedListActivity houseListActivity) {
        this.mActivity = houseListActivity;
    }

    @Override
    public void onDestroy() {
        // Both fields are cleared together, so the mActivity null check in the callbacks also
        // protects the mAdapter calls.
        mActivity = null;
        mAdapter = null;
    }

    @Override
    public WantedListAdapter createHouseListAdapter() {

        mAdapter = new WantedListAdapter();
        return mAdapter;
    }

    @Override
    public void initRequestModel(Long id, RoomwantedRequestModel model) {

        mRequestModel = model;
        userId = id;
    }

    @Override
    public void loadHouseData(final boolean isRefresh) {


        // Example: a refresh sets page to 1, and the next load-more asks for page 2. If that call
        // fails or returns an empty list, page goes back to 1.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        // If initRequestModel has not been called, no request is made and no view callback fires,
        // though page has already moved.
        if (mRequestModel != null) {
            mRequestModel.setPageNo(page);
            mRequestModel.setPageSize(pageSize);

            SwaggerApiHelper.getRoomWantedApi().roomwantedListPost(userId, mRequestModel)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SwaggerSubscriber<RoomWantedListResponseModel>() {
                        @Override
                        protected void onError(SwaggerApiException ex) {
                            if (mActivity == null) {
                                return;
                            }
                            // After a failed refresh, page stays at 1. After a failed load-more,
                            // page is stepped back so the same page is asked for again.
                            mActivity.showTips(ex.getErrMsg());
                            if (isRefresh)
                                mActivity.onLoadCompleted(true);
                            else {
                                mActivity.onLoadCompleted(false);
                                page--;
                            }
                        }

                        @Override
                        public void onNext(RoomWantedListResponseModel responseModel) {
                            if (mActivity == null) {
                                return;
                            }
                            if (isRefresh) {
                                mActivity.onLoadCompleted(true);
                                // A refresh replaces the adapter's contents, and a load-more
                                // appends the new items after the existing ones.
                                mAdapter.setData(responseModel.getList());
                            } else {
                                mActivity.onLoadCompleted(false);
                                mAdapter.addData(responseModel.getList());
                            }

                            // An empty load-more page steps page back and tells the view there is
                            // no more data. An empty first page on refresh shows the empty view.
                            if (!isRefresh && responseModel.getList().isEmpty()) {
                                mActivity.hasMoreData(false);
                                page--;
                            }

                            if (isRefresh && page == 1 && responseModel.getList().isEmpty()) {
                                mActivity.emptyData();
                            }

                        }

                    });
        }
    }
}
