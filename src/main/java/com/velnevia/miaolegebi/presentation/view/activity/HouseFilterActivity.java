/*
 * onCreate injects mPresenter through a component built from this activity's module plus the house
 * and user repository components. It adds all selector fragments to one container and lets a
 * RadioGroup choose which one is visible. The presenter is then asked for the option lists and
 * pushes each list back to its fragment through the IHouseFilterActivity setters. returnFilter
 * reads every fragment and sends the choices back as the activity result. The fragment fields must
 * be assigned before the loads, because the setters dereference them.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.domain.component.DaggerHouseRepositoryComponent;
import com.velnevia.miaolegebi.domain.component.DaggerUserRepositoryComponent;
import com.velnevia.miaolegebi.domain.module.HouseRepositoryModule;
import com.velnevia.miaolegebi.domain.module.UserRepositoryModule;
import com.velnevia.miaolegebi.presentation.component.DaggerHouseFilterActivityComponent;
import com.velnevia.miaolegebi.presentation.model.Configu;
import com.velnevia.miaolegebi.presentation.module.HouseFilterActivityModule;
import com.velnevia.miaolegebi.presentation.presenter.impl.IHouseFilterActivityPresenter;
import com.velnevia.miaolegebi.presentation.view.activity.impl.IHouseFilterActivity;
import com.velnevia.miaolegebi.presentation.view.fragment.ConfigurationSelectorFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.OrderSelectorFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.PriceSelectorFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.RegionSelectorFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.RoomieSelectorFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 房源筛选：区域、排序、价格、房间配置、室友五个选择页，点"确定"把选择结果返回给调用者。
 */
public class HouseFilterActivity extends NormalTitleActivity implements IHouseFilterActivity {

    // 返回结果的键
    public static final String PARAMS_REGION = "region";
    /**
     * The region page yields two extras, text from getFilterText and a position from
     * getFilterIndex, under separate keys.
     */
    public static final String PARAMS_REGION_INDEX = "region_index";
    public static final String PARAMS_ORDER = "order";
    public static final String PARAMS_PRICE = "price";
    public static final String PARAMS_CONFIGS = "configs";
    public static final String PARAMS_ROOMIES = "roomies";

    @Inject
    IHouseFilterActivityPresenter mPresenter;

    private RegionSelectorFragment regionFragment;
    private OrderSelectorFragment orderFragment;
    private PriceSelectorFragment priceFragment;
    private ConfigurationSelectorFragment configFragment;
    private RoomieSelectorFragment roomieFragment;

    /**
     * Index i here is the i-th tab of filter_tab_group.
     */
    private Fragment[] fragments;
    /**
     * The page now shown; the tab listener hides it before showing the next, so one page is
     * visible at a time.
     */
    private Fragment preFragment;

    /**
     * Started for a result, so the caller receives the selections with this request code once the
     * confirm button finishes the screen.
     */
    public static void navigateResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, HouseFilterActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because later code in onCreate calls mPresenter; both repository
        // components are built fresh here for this activity.
        DaggerHouseFilterActivityComponent.builder()
                .houseFilterActivityModule(new HouseFilterActivityModule(this, this))
                .houseRepositoryComponent(DaggerHouseRepositoryComponent.builder()
                        .houseRepositoryModule(new HouseRepositoryModule(getApplication())).build())
                .userRepositoryComponent(DaggerUserRepositoryComponent.builder()
                        .userRepositoryModule(new UserRepositoryModule(getApplicationContext())).build())
                .build()
                .inject(this);

        setContentView(R.layout.activity_house_filter);
        setTitleText("筛选");
        setToolText(R.string.sure);
        // The title bar's tool button is the confirm action and the only caller of returnFilter.
        setToolClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnFilter();
            }
        });

        // After recreation the fragment manager has already restored the fragments, so they are
        // found by the class-name tags they were added with; creating new ones would add
        // duplicates.
        if (savedInstanceState == null) {
            regionFragment = new RegionSelectorFragment();
            orderFragment = new OrderSelectorFragment();
            priceFragment = new PriceSelectorFragment();
            configFragment = new ConfigurationSelectorFragment();
            roomieFragment = new RoomieSelectorFragment();
        } else {
            regionFragment = (RegionSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(RegionSelectorFragment.class.getName());
            orderFragment = (OrderSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(OrderSelectorFragment.class.getName());
            priceFragment = (PriceSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(PriceSelectorFragment.class.getName());
            configFragment = (ConfigurationSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(ConfigurationSelectorFragment.class.getName());
            roomieFragment = (RoomieSelectorFragment) getSupportFragmentManager()
                    .findFragmentByTag(RoomieSelectorFragment.class.getName());
        }
        fragments = new Fragment[]{regionFragment, orderFragment, priceFragment, configFragment, roomieFragment};

        // All pages are added at once and only shown or hidden later, so every page has its view
        // when the result is read.
        preFragment = regionFragment;
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                ft.add(R.id.filter_container, fragment, fragment.getClass().getName());
                // Only the region page starts visible, which matches the initial preFragment.
                if (fragment != regionFragment) {
                    ft.hide(fragment);
                }
            }
            ft.commit();
        } else {
            // After recreation, the shown page is the fragment that is not hidden; the loop keeps
            // the last one it finds.
            for (Fragment fragment : fragments) {
                if (!fragment.isHidden()) {
                    preFragment = fragment;
                }
            }
        }

        final RadioGroup tabGroup = (RadioGroup) findViewById(R.id.filter_tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position among the group's children picks the page. This
                // requires the group to hold exactly the five buttons in fragments order: for
                // example, checking the third button gives index 2, which is priceFragment.
                Fragment fragment = fragments[group.indexOfChild(group.findViewById(checkedId))];
                // Reselecting the tab already shown commits no transaction.
                if (fragment != preFragment) {
                    getSupportFragmentManager().beginTransaction()
                            .hide(preFragment)
                            .show(fragment)
                            .commit();
                    preFragment = fragment;
                }
            }
        });

        // The sets are kept by the fragments until their views exist.
        mPresenter.loadPrices();
        mPresenter.loadOrders();
        mPresenter.loadConfigus();
        mPresenter.loadRommies();
    }

    /**
     * Reads each page's current choice, sets RESULT_OK with it and closes the screen. The region,
     * order and price extras are always written; the config and roommate lists are written only
     * when their fragment returns a non-null list.
     */
    private void returnFilter() {
        Intent data = new Intent();
        data.putExtra(PARAMS_REGION, regionFragment.getFilterText());
        data.putExtra(PARAMS_REGION_INDEX, regionFragment.getFilterIndex());
        data.putExtra(PARAMS_ORDER, orderFragment.getSelected());
        // The raw selection of the price page goes through mPresenter.getSelectedPrice, so the
        // extra holds the value the presenter maps it to.
        data.putExtra(PARAMS_PRICE, mPresenter.getSelectedPrice(priceFragment.getSelected()));
        List<Configu> configs = configFragment.getConfiguSet();
        if (configs != null) {
            // Copied into an ArrayList so it can be stored through the Serializable putExtra
            // overload.
            data.putExtra(PARAMS_CONFIGS, new ArrayList<>(configs));
        }
        List<Configu> roomies = roomieFragment.getRoomieSet();
        if (roomies != null) {
            data.putExtra(PARAMS_ROOMIES, new ArrayList<>(roomies));
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Called back by the presenter; the position tells the fragment which entry to show as
     * selected.
     */
    @Override
    public void setPriceSet(List<String> priceSet, int selectedPositionOf) {
        priceFragment.setPriceSet(priceSet, selectedPositionOf);
    }

    @Override
    public void setOrderSet(List<String> orderSet, int selectedPositionOf) {
        orderFragment.setOrderSet(orderSet, selectedPositionOf);
    }

    @Override
    public void setRoomieAttrs(List<Configu> attrList) {
        roomieFragment.setRoomieSet(attrList);
    }

    @Override
    public void setConfigSet(List<Configu> configList) {
        configFragment.setConfiguSet(configList);
    }
}
