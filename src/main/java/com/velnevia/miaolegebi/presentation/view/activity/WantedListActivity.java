/*
 * Shows the results of a room-wanted search. It builds a request from the filter parameters passed
 * in the intent and shows matches in a list with pull-to-refresh and load-more. The presenter does
 * the loading and reports back through onLoadCompleted, hasMoreData, showTips and emptyData. When
 * entered with type 1, a bottom button is added; it is shown only after an empty result and turns
 * the filter into a publish model for the publish screen. onCreate must bind views and create the
 * adapter before initParams and initPublishButton, and both must run before the first load.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.RoomwantedRequestModel;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.presentation.presenter.WantedListActivityPresenter;
import com.velnevia.miaolegebi.presentation.presenter.impl.IWantedListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IWantedListActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.WantedListAdapter;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.presentation.view.widget.RefreshHeaderView;
import com.velnevia.miaolegebi.ui.widget.UButton;
import com.velnevia.miaolegebi.util.DbUtil;
import com.velnevia.miaolegebi.util.LocationUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import uoko.lib.util.UUtils;

/**
 * 类描述： 求租筛选结果列表页
 *
 */
public class WantedListActivity extends NormalTitleActivity implements IWantedListActivity, OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key for the filter parameter; the enter type uses the literal key "_enter_type"
     * in navigate and in both reads.
     */
    private static final String PARAM_OBJ = "_obj";

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_refresh_header)
    RefreshHeaderView mRefreshHeaderView;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;

    /**
     * Stays null unless enterType is 1, so the refresh and empty-data callbacks null-check it.
     */
    UButton bntPublish;

    private WantedListAdapter mAdapter;
    private IWantedListActivityPresenter mPresenter;
    /**
     * Read once in initParams and dereferenced without a null check there and in
     * publishRoomWanted, so every launch must supply it.
     */
    private FilterActivity.FilterParameter mParam;
    /**
     * Built once in initParams and handed to the presenter; onClick later changes only its order
     * before refreshing.
     */
    private RoomwantedRequestModel requestModel;

    private int enterType;

    /**
     * An enterType of 1 makes the screen offer the publish button when nothing matches.
     */
    public static void navigate(Activity activity, FilterActivity.FilterParameter param, int enterType) {
        Intent it = new Intent(activity, WantedListActivity.class);
        it.putExtra(PARAM_OBJ, param);
        it.putExtra("_enter_type", enterType);
        activity.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_common_filter_result_layout);

        ButterKnife.bind(this);
        mPresenter = new WantedListActivityPresenter(this);
        setTitleText("求租筛选");

        mRefreshHeaderView.setOnRefreshingHint("放开喵喵刷新");
        mLoadMoreFooterView.setOnLoadMoreHint("喵喵更多");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(android.R.color.transparent)
                .sizeResId(R.dimen.fourdip).build());
        // The adapter must exist before initPublishButton, which sets its no-data hint.
        mAdapter = mPresenter.createHouseListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initParams();
        initPublishButton();

        enterType = mBundle.findInteger("_enter_type");
        // true requests a fresh first page, the same flag onRefresh passes; onLoadMore passes
        // false to append.
        mPresenter.loadHouseData(true);
    }

    private void initParams() {
        mParam = (FilterActivity.FilterParameter) mBundle.findObject(PARAM_OBJ);

        requestModel = new RoomwantedRequestModel();
        requestModel.setUserId((int) mPf.getUserId());
        requestModel.setCityId((int) mPf.getCityCode());
        // Area and metro filters apply only when all three keys are set. If key1 is named 区域
        // (area), key2 is the district and key3 the business district, and 不限 (no limit) becomes
        // null. Otherwise the selection is a metro line: key3 is used unless it is 不限, in which
        // case key2 is used.
        if (null != mParam.key1 && null != mParam.key2 && null != mParam.key3) {
            if ("区域".equals(mParam.key1.getName())) {
                requestModel.setDistrict("不限".equals(mParam.key2.getName()) ? null : mParam.key2.getName());
                requestModel.setBizDistrict("不限".equals(mParam.key3.getName()) ? null : mParam.key3.getName());
            } else {
                requestModel.setMetroLine("不限".equals(mParam.key3.getName()) ? mParam.key2.getName() : mParam.key3.getName());
            }
        }
        // A distance of "-1" means no radius and sends null; for example "3000" becomes 3000 via
        // UUtils.toInt.
        requestModel.setRadius(mParam.distance.equals("-1") ? null : UUtils.toInt(mParam.distance));
        requestModel.setBudgetLow(mParam.price.getMin());
        requestModel.setBudgetHigh(mParam.price.getMax());
        requestModel.setApplyDate(null == mParam.checkIn ? null : mParam.checkIn.getValue());
        // An empty or null room-type list leaves the field unset instead of sending an empty list.
        if (mParam.roomTypes != null && !mParam.roomTypes.isEmpty()) {
            List<String> typeNames = new ArrayList<String>();
            for (GeBiTagConfig.RoomTypeTag item : mParam.roomTypes) {
                typeNames.add(item.getName());
            }
            requestModel.setRoomType(typeNames);
        }
        requestModel.setRoommateGender(DbUtil.sexToInt(mParam.sex));
        requestModel.setRoommateTags(mParam.tags);
        // Nearest first is the initial order; latest_btn switches the request to freshness.
        requestModel.setOrder(RoomwantedRequestModel.OrderEnum.DISTANCE);
        requestModel.setLatitude(LocationUtil.getLatitude(mPf));
        requestModel.setLongitude(LocationUtil.getLongitude(mPf));
        mPresenter.initRequestModel(mPf.getUserId(), requestModel);
    }

    private void initPublishButton() {
        enterType = mBundle.findInteger("_enter_type");
        // Only type 1 gets the custom no-data hint and the publish button.
        if (enterType == 1) {
            mAdapter.setHasNoDataHint("没有符合条件的室友，去发布需求吧~");
            // The button is added to the window's content frame, so it sits over the result layout
            // rather than inside it.
            FrameLayout contentContainer = (FrameLayout) findViewById(android.R.id.content);
            assert contentContainer != null;
            // Inflating with the container as parent but not attaching yields
            // FrameLayout.LayoutParams, which makes the cast below valid.
            View view = getLayoutInflater().inflate(R.layout.layout_bottom_publish_button, contentContainer, false);
            contentContainer.addView(view);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            view.setLayoutParams(lp);

            bntPublish = (UButton) view.findViewById(R.id.publish_immediately_button);
            // Hidden until emptyData reports a result with no matches.
            bntPublish.setVisibility(View.INVISIBLE);
            bntPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishRoomWanted();
                }
            });
        }
    }

    @OnClick({R.id.latest_btn, R.id.closest_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.latest_btn:
                requestModel.setOrder(RoomwantedRequestModel.OrderEnum.FRESHNESS);
                break;
            case R.id.closest_btn:
                requestModel.setOrder(RoomwantedRequestModel.OrderEnum.DISTANCE);
                break;
            default:
                break;
        }
        onRefresh();
    }

    @Override
    public void onLoadCompleted(boolean refresh) {
        // The flag matches the one passed to loadHouseData, so the indicator that started is the
        // one that stops.
        if (refresh) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is enabled again because emptyData may have turned it off, and the publish
        // button is hidden until the new result is known.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mPresenter.loadHouseData(true);
        if (bntPublish != null) {
            bntPublish.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.loadHouseData(false);
    }

    @Override
    public void hasMoreData(boolean has) {
        mLoadMoreFooterView.hasMoreData(has);
    }

    @Override
    public void showTips(String text) {
        MiaoToast.showShort(this, text);
    }

    @Override
    public void emptyData() {
        // With no results there is nothing to page, so load-more is turned off until the next
        // refresh.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        if (bntPublish != null) {
            bntPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the filter into a publish model; every source field is optional. Location is set only
     * when key2 exists. The place name is key2 alone when key3 is missing or has code "-1", and
     * otherwise both names joined by a space, e.g. "A" and "B" give "A B". Only the price maximum
     * becomes the budget.
     */
    private void publishRoomWanted() {
        RoomwantedPublishModel model = new RoomwantedPublishModel();
        if (null != mParam.key2) {
            model.setCityId((int) mPf.getCityCode());
            model.setDistrict(mParam.key2.getName());
            model.setLatitude(mParam.key2.getLatitude());
            model.setLongitude(mParam.key2.getLongitude());
            if (null == mParam.key3 || mParam.key3.getCode().equals("-1")) {
                model.setPlacename(mParam.key2.getName());
            } else {
                model.setPlacename(mParam.key2.getName() + " " + mParam.key3.getName());
            }
        }
        // Unlike initParams, an empty room-type list is still sent here, as an empty list.
        if (null != mParam.roomTypes) {
            List<String> tags = new ArrayList<>();
            for (GeBiTagConfig.RoomTypeTag tag : mParam.roomTypes) {
                tags.add(tag.getName());
            }
            model.setRoomType(tags);
        }
        if (null != mParam.price) {
            model.setBudget(mParam.price.getMax());
        }
        if (null != mParam.checkIn) {
            model.setApplyDate(mParam.checkIn.getValue());
        }
        // The enter type is passed on, and finishing this screen means Back from the publish
        // screen skips these results.
        PublishWantedActivity.navigate(mActivity, model, enterType);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told after super.onDestroy so it can release whatever it holds for this
        // view.
        mPresenter.onDestroy();
    }
}
