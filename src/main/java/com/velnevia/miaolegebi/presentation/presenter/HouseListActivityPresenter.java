/*
 * Presenter for a paged house list screen whose query is supplied by the caller. initRequestModel
 * stores the request and createHouseListAdapter makes the adapter. loadHouseData then fetches one
 * page of pageSize rooms and either replaces or appends the adapter's data. onDestroy clears the
 * view and adapter references, so responses arriving afterwards are dropped.
 */
package com.velnevia.miaolegebi.presentation.presenter;

import com.velnevia.miaolegebi.RoomListResponseModel;
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.domain.repository.impl.IHouseRepository;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;

import io.swagger.client.SwaggerApiException;

public class HouseListActivityPresenter implements IHouseListActivityPresenter {

    IHouseListActivity mActivity;
    IPreferenceOperator mOperator;
    IHouseRepository houseRepository;
    HouseListAdapter mAdapter;

    public HouseListActivityPresenter(IHouseListActivity houseListActivity, IHouseRepository houseRepository, IPreferenceOperator operator) {
        mActivity = houseListActivity;
        this.houseRepository = houseRepository;
        mOperator = operator;

    }

    @Override
    public HouseListAdapter createHouseListAdapter() {

        mAdapter = new HouseListAdapter(false);
        return mAdapter;
    }

    private RoomRequestModel mRoomRequestModel;
    /**
     * Current 1-based page; it is 0 until the first load, and either a refresh or a first append
     * moves it to 1.
     */
    private int page;
    private int pageSize = 10;

    @Override
    public void initRequestModel(RoomRequestModel requestData) {

        mRoomRequestModel = requestData;
    }

    @Override
    public void loadHouseData(final boolean isRefresh) {
        // The page moves before the request, and a failed or empty append rolls it back. Example:
        // on page 2 an append asks for page 3; if that fails or returns no rooms, page returns to
        // 2 and the next append asks for page 3 again.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // initRequestModel must have run first; with no request model nothing is sent.
        if (mRoomRequestModel != null) {
            mRoomRequestModel.setPageNo(page);
            mRoomRequestModel.setPageSize(pageSize);
            // No schedulers are set here, so the thread these callbacks run on depends on the
            // Observable getRoomList returns.
            houseRepository.getRoomList(mRoomRequestModel).
                    subscribe(new SwaggerSubscriber<RoomListResponseModel>() {
                        @Override
                        protected void onError(SwaggerApiException ex) {
                            // A null view means onDestroy has run, so the response is ignored.
                            if (mActivity == null) {
                                return;
                            }
                            mActivity.showTips(ex.getErrMsg());
                            // A failed refresh leaves page at 1; only an append rolls back.
                            if (isRefresh) {
                                mActivity.onLoadCompleted(true);
                            } else {
                                mActivity.onLoadCompleted(false);
                                page--;
                            }
                        }

                        @Override
                        public void onNext(RoomListResponseModel responseModel) {
                            if (mActivity == null) {
                                return;
                            }

                            if (isRefresh) {
                                mActivity.onLoadCompleted(true);
                                mAdapter.setData(responseModel.getList());
                            } else {
                                mActivity.onLoadCompleted(false);
                                mAdapter.addData(responseModel.getList());
                            }

                            // An empty appended page marks the end of the list for the view.
                            if (!isRefresh && responseModel.getList().isEmpty()) {
                                mActivity.hasMoreData(false);
                                page--;
                            }

                            // An empty first page shows the empty state instead of a blank list.
                            if (isRefresh && page == 1 && responseModel.getList().isEmpty()) {
                                mActivity.emptyData();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        mActivity = null;
        mAdapter = null;
    }
}
