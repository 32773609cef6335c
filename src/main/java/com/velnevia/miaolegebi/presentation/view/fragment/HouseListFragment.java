/*
 * Shows a pull-to-refresh, load-more list of houses whose adapter and data loading come from an
 * injected presenter. onCreate builds the Dagger graph and injects the presenter; onCreateView
 * then binds the views, attaches the presenter's adapter and asks for the first page. Swipe
 * gestures call back into the presenter with true for a refresh and false for the next page. The
 * presenter reports back through hasMoreData, onLoadCompleted and showTips. The adapter's optional
 * banner view is paused and resumed with the fragment and after each load.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.webapi.entity.BannerEntity;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerHouseListFragmentComponent;
import com.velnevia.miaolegebi.presentation.module.HouseListFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.ICityFragmentHandle;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IHouseListFragment;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;

import javax.inject.Inject;

public class HouseListFragment extends BaseFragment implements IHouseListFragment,
        OnRefreshListener, OnLoadMoreListener, ICityFragmentHandle {

    public static final String KEY_ROOM_MODE = "key_room_mode";

    @Inject IHouseListFragmentPresenter presenter;

    @Bind(R.id.swipeToLoadLayout) SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target) RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer) LoadMoreFooterView mLoadMoreFooterView;

    private HouseListAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter must be injected here, before onCreateView uses it. The repository
        // component is built with its own module and given to the fragment component as a
        // dependency.
        DaggerHouseListFragmentComponent.builder()
                .houseListFragmentModule(new HouseListFragmentModule(getActivity(), this))
                .houseRepositoryComponent(
                        DaggerHouseRepositoryComponent.builder()
                                .houseRepositoryModule(new HouseRepositoryModule(getActivity()))
                                .build()
                )
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdapter != null && mAdapter.getBannerView() != null)
            mAdapter.getBannerView().onResume();

        //用户需要刷新时，进行刷新
        //用在那些外部改动过，引用到这里的地方
        if (mAdapter != null && HouseListAdapter.needUpdate) {
            // needUpdate and needUpdatePosition are static on HouseListAdapter, so they are shared
            // by every adapter instance. Only the one item at that position is redrawn, and the
            // flag is reset so later resumes do not redraw it again.
            mAdapter.notifyItemChanged(HouseListAdapter.needUpdatePosition);
            HouseListAdapter.needUpdate = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null && mAdapter.getBannerView() != null)
            mAdapter.getBannerView().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only here, not in onDestroyView, so it lives across view
        // re-creation while the fragment exists.
        presenter.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootLayout = inflater.inflate(R.layout.layout_common_refresh_and_load_more, container, false);

        // Binding must come before initRecyclerView, which uses the bound fields.
        ButterKnife.bind(this, rootLayout);
        initRecyclerView();
        // true asks for a fresh first page, the same flag onRefresh passes.
        presenter.loadHouseData(true);
        return rootLayout;
    }

    private void initRecyclerView() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The presenter creates the adapter; the fragment keeps a reference only for item redraws
        // and the banner view.
        mAdapter = presenter.createHouseListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The banner view is optional, so each use of it checks for null first.
        if (mAdapter.getBannerView() != null) {
            mAdapter.getBannerView().onReload();
        }
    }

    @Override
    public void showBanner(BannerEntity[] dataSet) {
        //不再使用
    }

    @Override
    public void showTips(String text) {
        MiaoToast.show(getActivity(), text, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadHouseData(true);
    }

    @Override
    public void onLoadMore() {
        //加载更多
        presenter.loadHouseData(false);
    }

    @Override
    public void hasMoreData(boolean has) {
        mLoadMoreFooterView.hasMoreData(has);
    }

    @Override
    public void onLoadCompleted(boolean needClear) {
        // needClear echoes the flag given to loadHouseData: true ends the refresh spinner, false
        // ends the load-more footer. The banner is resumed after either one.
        if (needClear) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }

        if (mAdapter.getBannerView() != null)
            mAdapter.getBannerView().onResume();
    }

    @Override
    public void changeCity(long cityCode, String name, String shortName, String mergerName) {
        // The presenter reloads the rooms and banners on event CITY_CHANGED; the new city's list starts at
        // its top.
        if (mRecyclerView != null)
            scrollToTop();
    }

    /**
     * Assumes the layout manager is the LinearLayoutManager set in initRecyclerView and that the
     * views are bound; changeCity checks mRecyclerView for null first.
     */
    public void scrollToTop() {
        LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        // Animates only when the list is near its top. For example, with the last visible item at
        // position 8 it scrolls smoothly back; at position 40 it jumps straight to 0 with no
        // animation.
        if (lm.findLastVisibleItemPosition() <= 10) {
            mRecyclerView.smoothScrollToPosition(0);
        } else {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, leaving mRecyclerView null until onCreateView runs again, which
        // is why changeCity checks it.
        ButterKnife.unbind(this);
    }
}
