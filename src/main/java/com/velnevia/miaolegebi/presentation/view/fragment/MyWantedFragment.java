/*
 * Hosts a pull-to-refresh RecyclerView whose adapter and data both come from an injected
 * presenter, and gives that presenter callbacks for reporting results. onCreate builds the Dagger
 * graph and injects the presenter. onCreateView then binds the views, attaches the presenter's
 * adapter and asks for the first load, and a swipe refresh asks again with the same flag. The
 * presenter calls hasMoreData, onLoadCompleted and showToastMsg to update the footer, the refresh
 * state and the user.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerMyWantedFragmentComponent;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.MyWantedFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyWantedFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyWantedFragment;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

public class MyWantedFragment extends Fragment implements IMyWantedFragment
        , OnRefreshListener, OnLoadMoreListener {

    @Inject
    IMyWantedFragmentPresenter presenter;

    /**
     * swipe refresh header view
     */
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mRefreshHeaderView;

    /**
     * swipe refresh layout
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * swipe recycler view
     */
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * swipe load more footer view
     */
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and so before onCreateView, where presenter is
        // first used; the fragment module receives this fragment as well as the activity.
        DaggerMyWantedFragmentComponent.builder()
                .myWantedFragmentModule(new MyWantedFragmentModule(getActivity(), this))
                .dataMapperModule(new DataMapperModule())
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getActivity()))
                        .build())
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.layout_common_refresh_and_load_more, container, false);
        ButterKnife.bind(this, rootView);

        mRefreshHeaderView.setOnRefreshingHint("放开喵喵刷新");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Only the refresh listener is registered and load-more is turned off, so swiping up does
        // not reach onLoadMore.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A transparent divider sized by R.dimen.fourdip draws nothing visible, so it only leaves
        // a gap between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(android.R.color.transparent)
                .sizeResId(R.dimen.fourdip)
                .build());
        // The adapter is attached before the first loadData call, so the list already has it when
        // the presenter delivers data.
        mRecyclerView.setAdapter(presenter.createAdapter());

        // true is the same flag onRefresh passes, while onLoadMore passes false.
        presenter.loadData(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadData(false);
    }

    @Override
    public void hasMoreData(boolean has) {
        mLoadMoreFooterView.hasMoreData(has);
    }

    /**
     * The presenter calls this when a load ends, and the flag picks whether the swipe layout is
     * switched out of or into its refreshing state.
     */
    @Override
    public void onLoadCompleted(boolean needClear) {
        if (needClear) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void showToastMsg(String msg) {
        MiaoToast.show(getContext(), msg, 0);
    }
}
