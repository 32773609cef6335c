/*
 * Shows the user's own houses in a pull-to-refresh list whose adapter and loading come from an
 * injected presenter. onCreate builds the Dagger graph from the fragment, data mapper and user
 * repository modules. onCreateView binds the views of the shared refresh layout, turns load-more
 * off and attaches the presenter's adapter. Data is requested on every onResume and on each pull,
 * and the presenter answers through showToastMsg, hasMoreData and onLoadCompleted.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerMyhouseFragmentComponent;
import com.velnevia.miaolegebi.presentation.module.DataMapperModule;
import com.velnevia.miaolegebi.presentation.module.MyHouseFragmentModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IMyHouseFragmentPresenter;
import com.velnevia.miaolegebi.presentation.view.fragment.impl.IMyHouseFragment;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import javax.inject.Inject;

/**
 * <br> ClassName:   MyHouseFragment
 */

public class MyHouseFragment extends Fragment implements IMyHouseFragment, OnRefreshListener, OnLoadMoreListener {

    @Inject
    IMyHouseFragmentPresenter presenter;

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mRefreshHeaderView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is ready for onCreateView and
        // every later lifecycle call that uses it.
        DaggerMyhouseFragmentComponent.builder()
                .myHouseFragmentModule(new MyHouseFragmentModule(getActivity(), this))
                .dataMapperModule(new DataMapperModule())
                .userRepositoryComponent(
                        DaggerUserRepositoryComponent.builder()
                                .userRepositoryModule(new UserRepositoryModule(getActivity()))
                                .build()
                )
                .build()
                .inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_refresh_and_load_more, container, false);

        ButterKnife.bind(this, rootView);
        mRefreshHeaderView.setOnRefreshingHint("放开喵喵刷新");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Only the refresh listener is wired; no load-more listener is set here, and loading more
        // is disabled on the layout.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Transparent dividers of the fourdip size act as plain spacing between items.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(android.R.color.transparent)
                        .sizeResId(R.dimen.fourdip)
                        .build()
        );

        // The presenter creates the adapter and fills it with data, so the fragment keeps no
        // reference to it.
        mRecyclerView.setAdapter(presenter.createAdapter());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // true asks for a fresh first page, so the list reloads each time the fragment resumes,
        // for example after returning from another screen.
        presenter.loadData(true);
    }

    @Override
    public void showToastMsg(String msg) {
        MiaoToast.show(getContext(), msg, Toast.LENGTH_SHORT);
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

    @Override
    public void onLoadCompleted(boolean needClear) {
        // true ends the pull-to-refresh spinner that onRefresh started.
        if (needClear) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setRefreshing(true);
        }
    }
}
