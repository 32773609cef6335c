/*
 * Shows the user's favorites in a list with pull-to-refresh and load-more. The presenter supplies
 * the adapter and does the loading, with loadHouseData(true) on start and refresh and
 * loadHouseData(false) on load-more. It reports back through hasMoreData, onLoadCompleted and
 * showMsg. A static flag on HouseListAdapter, checked in onResume, removes one row.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerMyFavoriteActivityComponent;
import com.velnevia.miaolegebi.presentation.module.MyFavoriteActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyFavoriteActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IMyFavoriteActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

/**
 * 我的收藏
 */
public class MyFavoriteActivity extends NormalTitleActivity implements IMyFavoriteActivity, OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Inject
    IMyFavoriteActivityPresenter mPresenter;

    private HouseListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before setContentView, because mPresenter must be set before
        // createHouseListAdapter is called below.
        DaggerMyFavoriteActivityComponent
                .builder()
                .houseRepositoryComponent(DaggerHouseRepositoryComponent
                                .builder()
                                .houseRepositoryModule(new HouseRepositoryModule(this))
                                .build())
                .myFavoriteActivityModule(new MyFavoriteActivityModule(this))
                .build()
                .inject(this);


        setContentView(R.layout.layout_common_refresh_and_load_more);
        // ButterKnife.bind must follow setContentView, since the views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        setTitleText("我的收藏");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        // Load-more starts off and is turned on only when the presenter calls hasMoreData(true).
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(android.R.color.transparent).sizeResId(R.dimen.fourdip).build());

        // The adapter instance comes from the presenter, and this activity never adds rows to it
        // directly.
        mAdapter = mPresenter.createHouseListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.loadHouseData(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HouseListAdapter.needUpdate is static, so one pending removal is shared by all
        // instances. It is cleared after the row at needUpdatePosition is removed, so each removal
        // is applied once; with a null adapter the removal is skipped and the flag stays set.
        if (mAdapter != null && HouseListAdapter.needUpdate) {
            mAdapter.roomDataRemovedNotify(HouseListAdapter.needUpdatePosition);
            HouseListAdapter.needUpdate = false;
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadHouseData(true);
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadHouseData(false);
    }

    @Override
    public void showMsg(String msg) {
        MiaoToast.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void hasMoreData(boolean has) {
        mSwipeToLoadLayout.setLoadMoreEnabled(has);
    }

    /**
     * 重置加载状态
     *
     * @param needClear 是否需要清除cache
     */
    @Override
    public void onLoadCompleted(boolean needClear) {
        // true clears the refreshing state and false the loading-more state; the other indicator
        // is left as it is.
        if (needClear) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released before ButterKnife.unbind nulls the view fields.
        mPresenter.onDestroy();
        ButterKnife.unbind(this);
    }
}
