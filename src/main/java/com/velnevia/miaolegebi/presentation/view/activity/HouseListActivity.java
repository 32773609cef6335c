/*
 * Shows a paged, pull-to-refresh list of rooms that match a FilterActivity.FilterParameter passed
 * in the launching intent. onCreate builds the Dagger graph to get the presenter and sets up the
 * list. It then turns the filter into a RoomRequestModel, hands that to the presenter and asks for
 * the first load. The presenter answers through the IHouseListActivity callbacks (onLoadCompleted,
 * hasMoreData, emptyData, showTips). These drive the swipe layout's spinners, the load-more state
 * and, for enter type 1, a bottom button that turns the filter into a wanted-room post. The sort
 * buttons change the order on the same request model and reload.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.velnevia.miaolegebi.RoomRequestModel;
import com.velnevia.miaolegebi.RoomwantedPublishModel;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerHouseListActivityComponent;
import com.velnevia.miaolegebi.presentation.module.HouseListActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseListActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseListActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.HouseListAdapter;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;
import com.velnevia.miaolegebi.presentation.view.widget.MiaoToast;
import com.velnevia.miaolegebi.ui.widget.UButton;
import com.velnevia.miaolegebi.util.DbUtil;
import com.velnevia.miaolegebi.util.LocationUtil;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uoko.lib.util.UUtils;

public class HouseListActivity
        extends NormalTitleActivity
        implements IHouseListActivity, OnRefreshListener, OnLoadMoreListener {
    private static final String PARAM_OBJ = "_obj";

    @Inject
    IHouseListActivityPresenter mPresenter;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Bind(R.id.swipe_load_more_footer)
    LoadMoreFooterView mLoadMoreFooterView;

    private HouseListAdapter mAdapter;

    private FilterActivity.FilterParameter mParam;
    private RoomRequestModel requestModel;

    private int enterType;

    /**
     * The filter goes under PARAM_OBJ and is read back in initParams, so it must not be null. Of
     * enterType's values, only 1 adds the publish button.
     */
    public static void navigate(final Activity activity, final FilterActivity.FilterParameter model, final int enterType) {
        Intent intent = new Intent(activity, HouseListActivity.class);
        intent.putExtra(PARAM_OBJ, model);
        intent.putExtra("_enter_type", enterType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_common_filter_result_layout);
        ButterKnife.bind(this);
        // The module receives this activity in both of its arguments, and the house repository is
        // built on the application context. inject fills mPresenter, which every later step in
        // onCreate uses.
        DaggerHouseListActivityComponent.builder()
                .houseListActivityModule(new HouseListActivityModule(this, this))
                .houseRepositoryComponent(DaggerHouseRepositoryComponent.builder()
                        .houseRepositoryModule(new HouseRepositoryModule(getApplication()))
                        .build())
                .build()
                .inject(this);

        setTitleText("房源筛选");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        mRecyclerView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(android.R.color.transparent)
                .sizeResId(R.dimen.fourdip)
                .build());
        // The order matters. The presenter must be injected before it can create the adapter. The
        // adapter must exist before initPublishButton sets its empty hint. initParams must hand
        // over the request model before the first loadHouseData(true).
        mAdapter = mPresenter.createHouseListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        initParams();

        initPublishButton();

        // true is the same flag onRefresh passes, so onLoadCompleted(true) later stops the refresh
        // spinner.
        mPresenter.loadHouseData(true);

    }

    private void initParams() {
        // Reads the filter that navigate stored. The code below dereferences mParam, its distance
        // and its price with no null checks, so the filter must be complete.
        mParam = (FilterActivity.FilterParameter) mBundle.findObject(PARAM_OBJ);

        requestModel = new RoomRequestModel();
        requestModel.setUserId(mPf.getUserId());

        requestModel.setCityId((int) mPf.getCityCode());

        // Location filters apply only when all three keys are set. When key1 is 区域, key2 and key3
        // become the district and business district, each set to null when it is the 不限 choice.
        // Otherwise the keys set the metro line.
        if (mParam.key1 != null && mParam.key2 != null && mParam.key3 != null) {
            if ("区域".equals(mParam.key1.getName())) {

                requestModel.setDistrict("不限".equals(mParam.key2.getName()) ? null : mParam.key2.getName());
                requestModel.setBizDistrict("不限".equals(mParam.key3.getName()) ? null : mParam.key3.getName());

            } else {
                // key3's name is used unless it is 不限, in which case key2's name is used. For
                // example, key2 "L2" with key3 不限 gives "L2", while key3 "S" gives "S".
                requestModel.setMetroLine("不限".equals(mParam.key3.getName()) ? mParam.key2.getName() : mParam.key3.getName());
            }
        }
        // A distance of "-1" means no radius. Any other string is converted with UUtils.toInt and
        // boxed.
        requestModel.setRadius(mParam.distance.equals("-1") ? null : Integer.valueOf(UUtils.toInt(mParam.distance)));
        requestModel.setPriceLow(mParam.price.getMin());
        requestModel.setPriceHigh(mParam.price.getMax());
        requestModel.setApplyDate(mParam.checkIn != null ? mParam.checkIn.getValue() : null);

        // Room types are sent by name only. A null or empty list leaves the room type unset.
        if (mParam.roomTypes != null && !mParam.roomTypes.isEmpty()) {
            List<String> typeNames = new ArrayList<>();
            for (GeBiTagConfig.RoomTypeTag roomType : mParam.roomTypes) {
                typeNames.add(roomType.getName());
            }
            requestModel.setRoomType(typeNames);
        }
        requestModel.setRoommateGender(DbUtil.sexToInt(mParam.sex));
        requestModel.setRoommateTags(mParam.tags);

        //初始化成距离　排序
        requestModel.setOrder(RoomRequestModel.OrderEnum.DISTANCE);
        requestModel.setLatitude(LocationUtil.getLatitude(mPf));
        requestModel.setLongitude(LocationUtil.getLongitude(mPf));
        // onClick later changes the order on this same requestModel object instead of building a
        // new one.
        mPresenter.initRequestModel(requestModel);
    }

    /**
     * Stays null unless enterType is 1, which is why onRefresh and emptyData check it before
     * changing its visibility.
     */
    UButton bntPublish;

    private void initPublishButton() {
        enterType = mBundle.findInteger("_enter_type");
        if (enterType == 1) {
            mAdapter.setHasNoDataHint("没有符合条件的房子，去发布需求吧~");
            FrameLayout contentContainer = (FrameLayout) findViewById(android.R.id.content);
            assert contentContainer != null;
            // Inflating with the content FrameLayout as parent but attachToRoot false gives the
            // view FrameLayout.LayoutParams, which the cast below depends on. The view is then
            // added over the activity's layout and pinned to the bottom.
            View view = getLayoutInflater().inflate(R.layout.layout_bottom_publish_button,
                    contentContainer,
                    false);

            contentContainer.addView(view);

            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
            lp.gravity = Gravity.BOTTOM;
            view.setLayoutParams(lp);

            bntPublish = (UButton) view.findViewById(R.id.publish_immediately_button);
            // Starts hidden. emptyData shows it when a load finds nothing, and onRefresh hides it
            // again.
            bntPublish.setVisibility(View.INVISIBLE);
            bntPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    publishRoomWanted();
                }
            });
        }
    }

    /**
     * Each button sets the sort order on requestModel, then onRefresh reloads from scratch. Any
     * other id leaves the order unchanged but still reloads.
     */
    @OnClick({R.id.latest_btn, R.id.closest_btn})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.closest_btn:
                requestModel.setOrder(RoomRequestModel.OrderEnum.DISTANCE);
                break;
            case R.id.latest_btn:
                requestModel.setOrder(RoomRequestModel.OrderEnum.FRESHNESS);

                break;
        }
        onRefresh();
    }

    /**
     * Builds a wanted-room post from the current filter. City, district, coordinates and place
     * name are set only when key2 exists. The place name is "key2 key3" unless key3 is absent or
     * has code "-1"; for example, "A" and "B" give "A B". Room type names, the price maximum as
     * budget, and the check-in value follow. It then opens PublishWantedActivity with the same
     * enter type and closes this list.
     */
    private void publishRoomWanted() {
        RoomwantedPublishModel model = new RoomwantedPublishModel();
        if (mParam.key2 != null) {
            model.setCityId((int) mPf.getCityCode());
            model.setDistrict(mParam.key2.getName());
            model.setLatitude(mParam.key2.getLatitude());
            model.setLongitude(mParam.key2.getLongitude());
            if (mParam.key3 != null && !mParam.key3.getCode().equals("-1")) {
                model.setPlacename(mParam.key2.getName() + " " + mParam.key3.getName());
            } else {
                model.setPlacename(mParam.key2.getName());
            }

        }
        if (mParam.roomTypes != null) {
            List<String> tags = new ArrayList<>();
            for (GeBiTagConfig.RoomTypeTag roomType : mParam.roomTypes) {
                tags.add(roomType.getName());
            }
            model.setRoomType(tags);
        }
        if (mParam.price != null) {
            model.setBudget(mParam.price.getMax());
        }
        if (mParam.checkIn != null) {
            model.setApplyDate(mParam.checkIn.getValue());
        }
        PublishWantedActivity.navigate(mActivity, model, enterType);
        finish();
    }

    /**
     * Stops the spinner that matches the finished load, using the same flag that was passed to
     * loadHouseData.
     */
    @Override
    public void onLoadCompleted(boolean isRefresh) {
        if (isRefresh) {
            mSwipeToLoadLayout.setRefreshing(false);
        } else {
            mSwipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on, since emptyData may have switched it off.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mPresenter.loadHouseData(true);
        if (bntPublish != null) {
            bntPublish.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        // Passes false, so the later onLoadCompleted(false) stops the load-more spinner rather
        // than the refresh one.
        mPresenter.loadHouseData(false);
    }

    @Override
    public void hasMoreData(boolean has) {
        // Only the footer reflects whether more pages remain. The swipe layout's load-more switch
        // is changed only by onRefresh and emptyData.
        mLoadMoreFooterView.hasMoreData(has);
    }

    @Override
    public void showTips(final String text) {
        MiaoToast.showShort(this, text);
    }

    @Override
    public void emptyData() {
        // With no data there is nothing to page. The next refresh enables load-more again.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        if (bntPublish != null) {
            bntPublish.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
