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
import com.velnevia.miaolegebi.CommentsModel;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.adapter.MyLeftMsgAdapter;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;
import com.velnevia.miaolegebi.swagger.SwaggerApiHelper;
import com.velnevia.miaolegebi.swagger.SwaggerSubscriber;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.swagger.client.SwaggerApiException;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 用户评论浏览的列表fragment,该列表数据是剩余的
 */

public class MyLeftMsgFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mRefreshHeaderView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;


    private MyLeftMsgAdapter mAdapter;
    // Requests still in flight when the views are unbound; cleared in onDestroyView.
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();


    public MyLeftMsgFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_common_refresh_and_load_more, container, false);
        ButterKnife.bind(this, rootView);
        mRefreshHeaderView.setOnRefreshingHint("放开喵喵刷新");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .color(android.R.color.transparent)
                        .sizeResId(R.dimen.onepix)
                        .build()
        );

        mAdapter = new MyLeftMsgAdapter(mPf);

        mRecyclerView.setAdapter(mAdapter);

        loadDataTask();
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadDataTask();
    }

    @Override
    public void onLoadMore() {
        //暂时不支持加载更多，若有需要请参考HouseListFragment中对应方法
    }

    private void loadDataTask() {
        mSubscriptions.add(SwaggerApiHelper.getMeApi().meCommentsUnreadGet(mPf.getUserToken(), mPf.getUserId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwaggerSubscriber<List<CommentsModel>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeToLoadLayout.setRefreshing(false);
                    }

                    @Override
                    protected void onError(SwaggerApiException ex) {
                        Toast.makeText(getContext(), ex.getErrMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<CommentsModel> list) {
                        mAdapter.setData(list);
                    }
                }));
    }

    public void scrollToTop() {
        if (mRecyclerView != null) {
            LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();

            if (lm.findLastVisibleItemPosition() <= 20) {
                mRecyclerView.smoothScrollToPosition(0);
            } else {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // An answer that comes later would reach the unbound views.
        mSubscriptions.clear();
    }
}
