/*
 * Shows one check box per facility name, common facilities first and then room facilities, in a
 * grid whose column count fits the view's width. The constructor inflates and measures every box
 * up front to find the widest. It then waits for the first global layout, when the width is known,
 * to wrap the boxes into rows of equal-width cells. loadDatas checks the boxes whose names it
 * receives, and getSelectors reads back the checked names.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 设施选择
 *
 **/
public class UFacilitySelector extends LinearLayout {
    /**
     * Widest measured width among the boxes; every cell in the grid gets this width.
     */
    private int itemWidth;

    private List<String> selectors = new ArrayList<>();
    private List<CheckBox> views = new ArrayList<>();
    private int selColor;
    private int defColor;

    public UFacilitySelector(final Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);//设置为竖向布局

        final LayoutInflater inflater = LayoutInflater.from(context);

        selColor = ContextCompat.getColor(context, R.color.col_pub_rent_label);
        defColor = ContextCompat.getColor(context, R.color.col_pub_rent_unit);

        List<GeBiTagConfig.Tag> tags = new ArrayList<>();
        tags.addAll(GeBiTagConfig.CommFacilityTag.getDatas());
        tags.addAll(GeBiTagConfig.RoomFacilityTag.getDatas());
        for (GeBiTagConfig.Tag tag : tags) {
            selectors.add(tag.getName());
        }
        //添加设施选项
        for (String item : selectors) {
            final CheckBox cb = (CheckBox) inflater.inflate(R.layout.view_tag_facility_layout, null);
            //设置设施文字
            cb.setText(item);
            int wm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hm = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // Measured with no limits, so each width is what the text needs.
            cb.measure(wm, hm);
            final int width = cb.getMeasuredWidth();
            itemWidth = Math.max(itemWidth, width);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    cb.setTextColor(isChecked ? selColor : defColor);
                }
            });
            views.add(cb);
        }

        //设置屏幕布局监听器，用于获取相关属性
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the grid is built only once, on the first
                // layout pass.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);//移除监听器
                int activityWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                // If the content width or the item width is 0, no rows are built.
                if (activityWidth != 0) {
                    if (0 != itemWidth) {
                        // Content width 700 and itemWidth 160 give 4 columns, and (700-640)/3 = 20
                        // px before each box after the first in a row. A single column gets no
                        // margin.
                        int cloumSize = Math.max(1, activityWidth / itemWidth);
                        int marginLeft = cloumSize > 1 ? (activityWidth - (itemWidth * cloumSize)) / (cloumSize - 1) : 0;
                        LinearLayout row = null;
                        for (int index = 0; index < views.size(); index++) {
                            // A new row starts every cloumSize boxes.
                            if ((index % cloumSize) == 0) {//换行
                                row = new LinearLayout(context);
                                row.setOrientation(HORIZONTAL);
                                addView(row);
                            }
                            CheckBox cb = views.get(index);
                            LinearLayout.LayoutParams lp = new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT);
                            lp.leftMargin = (index % cloumSize) > 0 ? marginLeft : 0;
                            if (row != null)
                                row.addView(cb, lp);
                        }
                    }
                }
            }
        });
    }

    public UFacilitySelector(Context context) {
        this(context,null);
    }

    /**
     * Boxes that are not clickable ignore taps but can still be checked through loadDatas.
     */
    public void setSelectEnable(boolean bool) {
        for (CheckBox cb : views) {
            cb.setClickable(bool);
        }
    }

    public void loadDatas(List<String> tags) {
        if (null == tags)
            return;
        // selectors is replaced, but the boxes keep the names they were built with; only their
        // checked state follows tags.
        selectors.clear();
        selectors.addAll(tags);
        for (CheckBox cb : views) {
            String txt = cb.getText().toString();
            cb.setChecked(tags.contains(txt));
            // The color is also set directly here, because setChecked notifies the listener only
            // when the state actually changes.
            cb.setTextColor(cb.isChecked() ? selColor : defColor);
        }
    }
    /**
     * Returns a new list of the checked boxes' texts, in box order.
     */
    public List<String> getSelectors(){
        List<String> datas = new ArrayList<>();
        for(CheckBox cb : views){
            if (cb.isChecked()) {
                datas.add(cb.getText().toString());
            }
        }
        return datas;
    }

}
