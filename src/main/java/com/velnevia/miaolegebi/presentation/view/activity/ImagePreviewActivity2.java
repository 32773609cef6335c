/*
 * Shows a full-screen pager over an array of image strings passed in the intent, opened at a given
 * index, with a back icon in the title bar and a "position/total" counter. navigate stores the
 * array and start index as extras. onCreate reads them, gives both to UImagePreviewPager, and
 * updates the counter whenever the pager reports a selected page.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

import uoko.android.img.lib.preview.UImagePreviewPager;

public class ImagePreviewActivity2 extends NormalTitleActivity {

    static final String PARAMS_DATA = "data";
    static final String PARAMS_INDEX = "index";

    private UImagePreviewPager imagePreviewPager;
    private TextView txt;
    private String[] imageList;
    private int index, total;

    public static void navigate(Context context, String[] data, int index) {
        Intent intent = new Intent(context, ImagePreviewActivity2.class);
        intent.putExtra(PARAMS_DATA, data);
        intent.putExtra(PARAMS_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_img_previews_layout);

        imagePreviewPager = (UImagePreviewPager) findViewById(R.id.view_pager);
        txt = (TextView) findViewById(R.id.txt);

        imageList = getIntent().getStringArrayExtra(PARAMS_DATA);
        index = getIntent().getIntExtra(PARAMS_INDEX, 0);
        // If the array extra is absent the total is 0, and the index defaults to 0 when its extra
        // is absent.
        total = imageList != null ? imageList.length : 0;

        setIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setTitleText("图片浏览");

        imagePreviewPager.loadDatas(imageList, index);

        imagePreviewPager.setOnImagePageSelectedListener(new UImagePreviewPager.OnImagePageSelectedListener() {
            @Override
            public void onPageSelected(String data, int position) {
                // position is zero-based, so the third of five images (position 2) shows "3/5".
                txt.setText((position + 1) + "/" + total);
            }
        });
    }
}
