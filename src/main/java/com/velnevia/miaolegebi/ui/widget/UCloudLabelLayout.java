/*
 * Lays out a list of strings as tappable labels that wrap onto new rows and can be centered row by
 * row, and tracks which labels are selected. loadData builds one TextView child per string, and
 * setSelector hands in a selection list that clicks then edit in place, in multi-select or
 * single-select mode. Every change repaints the backgrounds through updateLabelViews. onMeasure
 * and onLayout use the same fit rule, so the measured height matches the rows actually placed.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.util.PixelUtil;

public final class UCloudLabelLayout extends ViewGroup {
    public static final int LayoutTypeNormal = 0X1;
    public static final int LayoutTypeCenter = 0X2;

    private Context mContext;
    /**
     * Caller-owned selection list, kept by reference. Clicks add and remove names in it directly,
     * and listeners receive this same list. Null means nothing shows as selected and clicks change
     * nothing.
     */
    private List<String> mSelected;

    private final List<String> mDatas = new ArrayList<>();
    private final List<TextView> mTxtViews = new ArrayList<>();
    private OnLabelChangeListener mListener;
    /**
     * Below 0 each click toggles its label on its own (multi-select). At 0 or above, a click on an
     * unselected label clears the list first, so the list then holds only that label.
     */
    private int selMode;

    private int horizontalSpacing = PixelUtil.dp2px(8f);// 水平间距
    private int verticalSpacing = PixelUtil.dp2px(8f);//垂直间距
    /**
     * Any value other than LayoutTypeNormal centers each row in layoutSubView.
     */
    private int layoutType;

    /**
     * In the layout editor preview the setup is skipped, so mContext stays null and layoutType
     * stays 0.
     */
    public UCloudLabelLayout(Context context) {
        super(context);
        if (!isInEditMode()) {
            layoutType = LayoutTypeNormal;
            this.mContext = context;
        }
    }

    public UCloudLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            layoutType = LayoutTypeNormal;
            this.mContext = context;
        }
    }

    /**
     * Only stores the type, and no relayout is requested, so the change shows on the next layout
     * pass.
     */
    public void setLayoutType(int type) {
        this.layoutType = type;
    }

    /**
     * A null list is ignored and the current labels stay. Otherwise every child is replaced while
     * the selection list is left as it is. The new views pick up their backgrounds from it when
     * onLayout runs.
     */
    public void loadData(List<String> data) {
        if (null != data) {
            removeAllViews();
            mDatas.clear();
            mDatas.addAll(data);
            mTxtViews.clear();
            for (String label : mDatas) {
                TextView tv = createView(label);
                mTxtViews.add(tv);
                addView(tv);
            }
            requestLayout();
        }
    }

    /**
     * The list is not copied, so the caller sees each change a click makes. The labels are
     * repainted at once to match it.
     */
    public void setSelector(List<String> list, int selMode, OnLabelChangeListener l) {
        this.mListener = l;
        this.selMode = selMode;
        mSelected = list;
        updateLabelViews();
    }

    /**
     * loadData runs first so the new label views exist when setSelector repaints them.
     */
    public void loadData(List<String> data, List<String> list, int selMode, OnLabelChangeListener listener) {
        loadData(data);
        setSelector(list, selMode, listener);
    }

    private TextView createView(final String name) {
        TextView item = new TextView(mContext);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        item.setPadding(
                mContext.getResources().getDimensionPixelOffset(R.dimen.space),
                mContext.getResources().getDimensionPixelOffset(R.dimen.twodip),
                mContext.getResources().getDimensionPixelOffset(R.dimen.space),
                mContext.getResources().getDimensionPixelOffset(R.dimen.twodip));
        item.setText(name);
        item.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_hub));
        item.setTextSize(14.0f);
        item.setBackgroundResource(R.drawable.bg_label_hub_stroke);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mSelected) {
                    if (selMode < 0) {
                        if (mSelected.contains(name)) {
                            mSelected.remove(name);
                        } else {
                            mSelected.add(name);
                        }
                    } else {
                        // In single mode, a click on the selected label only removes it and does
                        // not call onSingleChanged.
                        if (mSelected.contains(name)) {
                            mSelected.remove(name);
                        } else {
                            mSelected.clear();
                            mSelected.add(name);
                            if (mListener != null)
                                mListener.onSingleChanged(name);
                        }
                    }

                    // Fires after every click while a selection list is set, in both modes, and
                    // passes the edited list itself.
                    if (mListener != null)
                        mListener.onSelectedDataChanged(mSelected);
                    updateLabelViews();
                }
            }
        });
        return item;
    }

    public void updateLabelViews() {
        for (TextView v : mTxtViews) {
            String label = v.getText().toString().trim();
            boolean selected = null != mSelected && mSelected.contains(label);
            v.setBackgroundResource(selected ? R.drawable.bg_label_yellow_solid : R.drawable.bg_label_hub_stroke);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // This is a provisional size; the final setMeasuredDimension call below replaces it.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Children are measured with this view's own specs, so each label wraps its text before
        // the row breaks are counted.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        int lineWidth = 0;
        int line = 0;
        int cWidth = 0;
        int cHeight = 0;
        int i = 0;
        // a child that doesn't fit is measured again at the start of the next line
        while (i < count) {
            View childView = getChildAt(i);
            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();
            if (lineWidth == 0 || lineWidth + cWidth + horizontalSpacing < widthSize) {
                lineWidth += cWidth + horizontalSpacing;
                i++;
            } else {
                line++;
                lineWidth = 0;
            }
        }
        // Every line is taken as tall as the last child measured, with spacing above each line and
        // below the last. Three lines of 40 px labels with spacing 8 give 3*(40+8)+8 = 152. With
        // no children the height is just the spacing.
        height = (line + 1) * (cHeight + verticalSpacing) + verticalSpacing;
        // Width is the spec size only under EXACTLY and otherwise 0. Height is the computed row
        // total unless the spec is EXACTLY.
        int w = (widthMode == MeasureSpec.EXACTLY) ? widthSize : 0;
        int h = (heightMode == MeasureSpec.EXACTLY) ? heightSize : height;

        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = getWidth();
        int count = getChildCount();

        int lineWidth = 0;
        int h = verticalSpacing;

        int cWidth;
        int cHeight;
        // index marks the current row's first child and stays -1 until the row has one; num counts
        // the row's children.
        int index = -1;
        int num = 0;
        int i = 0;
        // a child that doesn't fit is placed again at the start of the next line
        while (i < count) {
            View childView = getChildAt(i);
            cWidth = childView.getMeasuredWidth();
            cHeight = childView.getMeasuredHeight();
            if (lineWidth == 0 || lineWidth + cWidth + horizontalSpacing < w) {
                if (index < 0)
                    index = i;
                lineWidth += cWidth + horizontalSpacing;
                num++;
                // The last child closes the final row here, because no later misfit will reach the
                // else branch.
                if (++i == count) {
                    layoutSubView(index, index + num, h, cHeight);
                }
            } else {
                // The finished row is placed before h moves down by the misfit child's height plus
                // spacing. i is not advanced, so that child is tried again on the new row.
                layoutSubView(index, index + num, h, cHeight);
                h += cHeight + verticalSpacing;
                index = -1;
                num = 0;
                lineWidth = 0;
            }
        }
        // Backgrounds are refreshed on every layout, which is how labels rebuilt by loadData show
        // the current selection.
        updateLabelViews();
    }

    private void layoutSubView(int start, int end, int h, int cHeight) {
        int dw = 0;
        int w = getWidth();

        int num = 0;
        for (int n = start; n < end; n++) {
            View childView = getChildAt(n);
            int width = childView.getMeasuredWidth();
            // dw counts spacing only between children, not after the last one, so a centered row
            // has equal margins.
            dw += width + (num > 0 ? horizontalSpacing : 0);
            num++;
        }
        // Centered rows start at half the spare width. Width 300 with two labels 100 wide and
        // spacing 8 gives dw 208 and left (300-208)>>1 = 46.
        int left = layoutType == LayoutTypeNormal ? 0 : ((w - dw) >> 1);
        for (int n = start; n < end; n++) {
            View childView = getChildAt(n);
            int width = childView.getMeasuredWidth();
            childView.layout(left, h, left + width, h + childView.getMeasuredHeight());
            left += width + horizontalSpacing;
        }
    }

    /**
     * onSingleChanged fires only in single mode, and only when a label becomes selected.
     */
    public interface OnLabelChangeListener {

        void onSelectedDataChanged(List<String> datas);

        void onSingleChanged(String text);
    }

}
