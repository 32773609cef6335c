/*
 * Shows a list of strings and returns the chosen indexes, for either single or multiple choice.
 * navigateResult packs the title, items, preselected indexes and mode. onCreate reads them, fills
 * ListPickerAdapter, and in single mode finishes on the first tap; in multiple mode it updates
 * rows until the tool button confirms. The content view is a RecyclerView created in code.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.activity.NormalTitleActivity;
import com.velnevia.miaolegebi.presentation.view.adapter.ListPickerAdapter;
import com.velnevia.miaolegebi.presentation.view.listener.UItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 列表选择：单选时点中一项即返回其 index（int），多选时点"确定"返回所选 index（int[]），
 * 结果都放在 PARAMS_RESULT 下。
 */
public class ListPickerActivity extends NormalTitleActivity {
    // 传递过来的参数
    private static final String PARAMS_TITLE = "title";
    /**
     * Keys for the extras that navigateResult writes and onCreate reads.
     */
    private static final String PARAMS_ITEMS = "items";
    private static final String PARAMS_SELECTED = "selected";
    private static final String PARAMS_SINGLE = "single";

    // 返回结果的键
    public static final String PARAMS_RESULT = "data";

    private ListPickerAdapter mAdapter;
    /**
     * Read once in onCreate, and both click listeners branch on it.
     */
    private boolean single;

    /**
     * selected marks the rows checked on opening; single chooses single or multiple choice.
     */
    public static void navigateResult(Activity activity, int requestCode, String title, String[] items, int[] selected, boolean single) {
        Intent intent = new Intent(activity, ListPickerActivity.class);
        intent.putExtra(PARAMS_TITLE, title);
        intent.putExtra(PARAMS_ITEMS, items);
        intent.putExtra(PARAMS_SELECTED, selected);
        intent.putExtra(PARAMS_SINGLE, single);
        // Leaving without a choice ends the screen with the platform's default RESULT_CANCELED and
        // no data.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getIntent().getStringExtra(PARAMS_TITLE));
        // A missing mode extra means single choice.
        single = getIntent().getBooleanExtra(PARAMS_SINGLE, true);

        String[] items = getIntent().getStringArrayExtra(PARAMS_ITEMS);
        mAdapter = new ListPickerAdapter();
        // A null items extra gives an empty list. The array is copied into an ArrayList so the
        // adapter gets a resizable list, not the fixed-size Arrays.asList view.
        mAdapter.setDataSet(items == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(items)));
        // The preselected indexes are passed through as the caller sent them.
        mAdapter.setSelcted(getIntent().getIntArrayExtra(PARAMS_SELECTED));
        mAdapter.setItemClickListener(new UItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // Single mode returns the tapped position as an int; tapping the third row returns
                // 2.
                if (single) {
                    // The row is marked and redrawn before finishing, so it shows as chosen while
                    // the screen closes.
                    mAdapter.setSingleSelectd(position);
                    mAdapter.notifyDataSetChanged();
                    Intent data = new Intent();
                    data.putExtra(PARAMS_RESULT, position);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    // Multiple mode records the tap in the adapter's selection and redraws only
                    // that row, and the screen stays open.
                    mAdapter.notifySelected(position);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        // Multiple choice is confirmed with the tool button.
        if (!single) {
            // Only multiple mode gets a confirm button; single mode ends on the tap.
            setToolText(R.string.sure);
            setToolClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    // Returns the adapter's current selection as the result, which may be empty
                    // when nothing is chosen.
                    data.putExtra(PARAMS_RESULT, mAdapter.getSelectedIndexSet());
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The view is set after the adapter is fully configured, and no layout resource is used.
        setContentView(recyclerView);
    }
}
