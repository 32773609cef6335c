/*
 * Shows a paged list of room-wanted entries for one city, with pull-to-refresh and
 * pull-to-load-more. onCreateView binds the views, registers on the event bus, sets up the
 * recycler and adapter, reads the stored city code and starts the first load. Each load goes
 * through loadDataTask, which fills a shared request model from the current page and city and
 * posts it on an IO thread; the answer then replaces or extends the adapter's data on the main
 * thread. Bus events for city change, login, logout and location updates start a replacing load.
 * onDestroyView unbinds, unregisters and drops pending requests, in that order.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.squareup.otto.Subscribe;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomWantedListResponseModel;
import com.velnevia.miaolegebi.RoomwantedRequestModel;
import com.velnevia.miaolegebi.domain.common.eventbus.Event;
import com.velnevia.miaolegebi.domain.common.eventbus.EventTag;
import com.velnevia.miaolegebi.domain.common.eventbus.EventBus;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.ICityFragmentHandle;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.velnevia.miaolegebi.util.LocationUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.swagger.client.SwaggerApiException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WantedListFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, ICityFragmentHandle {

    public static final String KEY_WANTED_MODE = "key_wanted_mode";

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mRefreshHeaderView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;

    /**
     * City for the request; the stored city code replaces this default in onCreateView, and
     * CITY_CHANGED events replace it later. It is narrowed to int when put in the request.
     */
    long mCityCode = 510100;

    private WantedListAdapter mAdapter;
    /**
     * Created on the first load and reused; every field set in loadDataTask is written again on
     * each call.
     */
    private RoomwantedRequestModel mRoomWantedRequestModel;
    // Requests still in flight when the views are unbound; cleared in onDestroyView.
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold all four ids that ButterKnife binds, or bind fails.
        View view = inflater.inflate(R.layout.layout_common_refresh_and_load_more, container, false);
        // Must run before any line below that uses the view fields.
        ButterKnife.bind(this, view);
        // Matched by unregister in onDestroyView, so each created view is registered once.
        EventBus.getBus().register(this);

        mRefreshHeaderView.setOnRefreshingHint("放开喵喵刷新");
        mLoadMoreFooterView.setOnLoadMoreHint("喵喵更多");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(android.R.color.transparent)
                .sizeResId(R.dimen.space).build()
        );

        mAdapter = new WantedListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Read before the first load so that load asks for the stored city and not the default.
        mCityCode = (int) mPf.getCityCode();

        loadDataTask(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // needUpdate and needUpdatePosition are static on the adapter; when the flag is set only
        // that row is redrawn, and clearing the flag keeps it to one redraw.
        if (mAdapter != null && WantedListAdapter.needUpdate) {
            mAdapter.notifyItemChanged(WantedListAdapter.needUpdatePosition);
            WantedListAdapter.needUpdate = false;
        }
    }

    @Subscribe
    public void eventBus(Event event) {
        if (event.getTag() == EventTag.CITY_CHANGED) {
            // 切换城市，data[0] 为城市编码
            String[] datas = (String[])event.getData();
            if (null != datas && datas.length > 0) {
                mCityCode = Long.parseLong(datas[0]);
                loadDataTask(false);
            }
        } else if (event.getTag() == EventTag.USER_LOGIN_SUCCESS ||
                event.getTag() == EventTag.USER_LOG_OUT ||
                event.getTag() == EventTag.USER_LOCATION_UPDATED) {
            if (event.getTag() == EventTag.USER_LOCATION_UPDATED) {
                // page is 0 only until a first load has set it to 1.
                if (page > 0) {
                    // 已加载过数据时才刷新
                    loadDataTask(false);
                }
            } else {
                loadDataTask(false);
            }
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadDataTask(false);
    }

    /**
     * Page last asked for; replacing loads set it to 1, each load-more raises it, and a failed or
     * empty load-more lowers it again. Example: on page 3, load-more asks for 4; an empty answer
     * brings page back to 3, so the next pull asks for 4 again.
     */
    private int page = 0;
    @Override
    public void onLoadMore() {
        page++;
        loadDataTask(true);
    }

    /**
     * Builds the request with page size 20, ordered by distance, using the user id and location
     * from mPf, and runs it on an IO thread with callbacks on the main thread. isLoadMore picks
     * append or replace and which spinner to stop.
     */
    private void loadDataTask(final boolean isLoadMore) {
        // Every load that replaces the list starts again from the first page.
        if (!isLoadMore) {
            page = 1;
        }
        if (mRoomWantedRequestModel == null) {
            mRoomWantedRequestModel = new RoomwantedRequestModel();
        }

        // Both ids are narrowed to int to fit the request model.
        mRoomWantedRequestModel.setCityId((int)mCityCode);
        mRoomWantedRequestModel.setUserId((int)mPf.getUserId());
        mRoomWantedRequestModel.setPageSize(20);
        mRoomWantedRequestModel.setPageNo(page);
        mRoomWantedRequestModel.setLatitude(LocationUtil.getLatitude(mPf));
        mRoomWantedRequestModel.setLongitude(LocationUtil.getLongitude(mPf));
        mRoomWantedRequestModel.setOrder(RoomwantedRequestModel.OrderEnum.DISTANCE);

        mSubscriptions.add(SwaggerApiHelper.getRoomWantedApi()
                .roomwantedListPost(mPf.getUserId(), mRoomWantedRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwaggerSubscriber<RoomWantedListResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(SwaggerApiException ex) {
                        // Shows the API's error text; for load-more, page is lowered so a retry
                        // asks for the same page.
                        Toast.makeText(getActivity(), ex.getErrMsg(), Toast.LENGTH_SHORT)
                                .show();
                        if (isLoadMore) {
                            page--;
                            mSwipeToLoadLayout.setLoadingMore(false);
                        } else {
                            mSwipeToLoadLayout.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onNext(RoomWantedListResponseModel roomWantedListResponse) {
                        // Load-more appends to the list; a replacing load swaps in the new list.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mAdapter.addData(roomWantedListResponse.getList());
                        } else {
                            mSwipeToLoadLayout.setRefreshing(false);
                            mAdapter.setData(roomWantedListResponse.getList());
                        }
                        // An empty page on load-more tells the footer there is no more data and
                        // undoes the page raise; an empty replacing load just shows an empty list.
                        if (isLoadMore && roomWantedListResponse.getList().isEmpty()) {
                            mLoadMoreFooterView.hasMoreData(false);
                            page--;
                        }
                    }
                }));
    }

    @Override
    public void changeCity(long cityCode, String name, String shortName, String mergerName) {
        // The reload itself follows event CITY_CHANGED (eventBus); the new city's list starts at its top.
        scrollToTop();
    }

    // 回顶
    public void scrollToTop() {
        // Null before the views are bound and after unbind, so the call does nothing then.
        if (mRecyclerView != null) {
            // The cast holds because onCreateView sets a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Within 21 rows of the top the list animates back; further down it jumps at once.
            if (layoutManager.findLastVisibleItemPosition() <= 20) {
                mRecyclerView.smoothScrollToPosition(0);
            } else {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the pending requests are cleared right
        // after.
        ButterKnife.unbind(this);
        EventBus.getBus().unregister(this);
        // An answer that comes later would reach the unbound views.
        mSubscriptions.clear();
    }
}
