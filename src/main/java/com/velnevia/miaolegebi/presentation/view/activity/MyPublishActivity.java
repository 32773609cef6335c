/*
 * Shows the user's published listings as two swipeable pages. onCreate puts a MyHouseFragment and
 * a MyWantedFragment into a FragmentAdapter, sets that adapter on the ViewPager, and links the
 * TabLayout so the tabs follow the pages.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.adapter.FragmentAdapter;
import com.velnevia.miaolegebi.presentation.view.fragment.MyHouseFragment;
import com.velnevia.miaolegebi.presentation.view.fragment.MyWantedFragment;

/**
 * 我的发布：我发布的房源和求租，两个标签页。
 */
public class MyPublishActivity extends NormalTitleActivity {

    /**
     * A plain start with no extras, because the screen takes no input.
     */
    public static void navigate(Activity activity) {
        Intent intent = new Intent(activity, MyPublishActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish);
        setTitleText("我的发布");

        ViewPager pagerView = (ViewPager) findViewById(R.id.pager_view);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The order of the addFragment calls is the page order: the house page first, the wanted
        // page second.
        fragmentAdapter.addFragment(new MyHouseFragment(), "房源");
        fragmentAdapter.addFragment(new MyWantedFragment(), "求租");
        pagerView.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(pagerView);
    }
}
