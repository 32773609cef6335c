/*
 * Lays its labels out on a single line and vertically centers each one in the group's height.
 * onMeasure runs through the children left to right and adds up their widths plus right margins.
 * It hides the first child that would overflow the available width and everything after it. If
 * showEllipsis is set, it appends the single shared ellipsis view in their place. Every measure
 * pass first detaches the ellipsis and makes all children visible again, so the result depends
 * only on the current width. onLayout then places the visible children side by side, and the
 * ellipsis comes last among them.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.R;

import java.util.List;

/**
 * Lays labels out in one row. Labels that do not fit are hidden and can be replaced by an
 * ellipsis view.
 */
public class LabelGroupEllipsis extends ViewGroup {
    /**
     * DEFAULT_DP is static, so all instances share it and every constructor reassigns it.
     */
    private int DEFAULT_SPACE;
    private static int DEFAULT_DP;
    /**
     * Created once in the constructor and reused. onMeasure adds it as a child and removes it
     * again, so it is a child only while labels overflow.
     */
    private EllipsisView mEllipsisView;
    private boolean showEllipsis = true;
    private boolean smallTag = false;

    public LabelGroupEllipsis(Context context) {
        this(context, null);
    }

    public LabelGroupEllipsis(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelGroupEllipsis(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelGroupEllipsis);
        // Index 1 of the styleable is read as showEllipsis and index 0 as smallTag.
        showEllipsis = typedArray.getBoolean(1, true);
        smallTag = typedArray.getBoolean(0, false);
        typedArray.recycle();
        // At density 2.0 this gives 16 px of spacing and an 36 px square ellipsis (8*2+0.5 and
        // 18*2+0.5, both truncated).
        DEFAULT_SPACE = dp2px(8);
        DEFAULT_DP = dp2px(18);
        mEllipsisView = new EllipsisView(getContext());
        LayoutParams params = new MyLayoutParams(DEFAULT_DP, DEFAULT_DP);
        mEllipsisView.setLayoutParams(params);
        if (smallTag) {
            mEllipsisView.setSmallSize(true);
            mEllipsisView.setPadding(dp2px(4), 0, dp2px(4), 0);
            // Small tags halve the gap between labels, for example from 16 px to 8 px at density
            // 2.0.
            DEFAULT_SPACE = DEFAULT_SPACE / 2;
        }
    }

    /**
     * removeAllViews also detaches the ellipsis, and onMeasure adds it back if needed. Each
     * label's tag is its index in labels. Small labels keep LabelView's own styling, while normal
     * labels get a stroke background and tighter padding.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                LabelView labelView;
                if (smallTag) {
                    labelView = new LabelView(getContext(),true);
                } else {
                    labelView = new LabelView(getContext());
                    labelView.setBackgroundResource(R.drawable.bg_label_hub_stroke);
                    labelView.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2));
                }
                labelView.setData(i, labels.get(i));
                LayoutParams layoutParams = createParams();
                labelView.setLayoutParams(layoutParams);
                addView(labelView);
            }
            requestLayout();
        }
    }

    /**
     * Only a right margin is set. onMeasure counts it in each child's width, and onLayout adds it
     * after each child.
     */
    private LayoutParams createParams() {
        MyLayoutParams params = new MyLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.rightMargin = DEFAULT_SPACE;
        return params;
    }

    /**
     * Makes children declared in XML also carry MyLayoutParams, which onMeasure and onLayout cast
     * to.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MyLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set here is replaced by the setMeasuredDimension call at the end.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = 0;
        int width = 0;

        int lineWidth = 0;
        // The ellipsis of an earlier pass is taken out, so every label is measured again.
        removeView(mEllipsisView);
        int cnt = getChildCount();

        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            // Undoes hiding from an earlier, narrower pass before measuring again.
            child.setVisibility(VISIBLE);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final MyLayoutParams lp = (MyLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.rightMargin;
            // The first child that overflows widthSize is hidden together with every child after
            // it, and a later, wider pass shows them again. Example: with width 200 and children
            // of 80, 80 and 60, the third is hidden.
            if ((lineWidth + childWidth > widthSize) && i < cnt) {  // 超出宽度就显示省略号
                int leftChildNum = cnt - i;  // 除省略号之外的剩余数目
                for (int j = 0; j < leftChildNum; j++) getChildAt(i + j).setVisibility(GONE); // 隐藏剩余数
                if (showEllipsis) {
                    addView(mEllipsisView);
                    measureChild(mEllipsisView, widthMeasureSpec, heightMeasureSpec);
                    // Only the ellipsis's measured width is added, without margins. Its height can
                    // raise the row height.
                    lineWidth += mEllipsisView.getMeasuredWidth();
                    height = Math.max(height, mEllipsisView.getMeasuredHeight());
                }
                width = Math.max(lineWidth, width);
                break;
            }
            height = Math.max(height, child.getMeasuredHeight());
            lineWidth += childWidth;
            // Reached only when every child fits. With children of 58 px each and 200 px
            // available, three children give a width of 174.
            if (i == getChildCount() - 1) {
                width = Math.max(lineWidth, width);
            }
        }

        // Unless the width is exact, the view takes the summed content width. The same rule
        // applies to height, which is the tallest visible child.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthSize = width;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = height;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int top = 0;
        // Children are centered on half of the group's final height. Example: a 40 px high group
        // and a 20 px child give a top of 10.
        int centerHeight = getHeight() / 2;
        int cnt = getChildCount();

        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                MyLayoutParams lp = (MyLayoutParams) child.getLayoutParams();

                int cl = left + lp.leftMargin;
                // A top margin moves the child up, not down.
                int ct = top + centerHeight - child.getMeasuredHeight() / 2 - lp.topMargin;
                int cr = cl + child.getMeasuredWidth();
                int cb = ct + child.getMeasuredHeight();

                child.layout(cl, ct, cr, cb);

                // Advances by the child's width plus both margins. GONE children are skipped and
                // take no space.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
    }

    /**
     * Converts dp to px with the system display density, rounding to the nearest pixel. Example:
     * 18 dp at density 1.5 gives 27.
     */
    private int dp2px(int dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds a label styled like those from setLabels, but its tag is always 0.
     */
    public void addLabelView(@NonNull String tagText, int position) {
        // 创建LabelView
        LabelView labelView;
        if (smallTag) {
            labelView = new LabelView(getContext(),true);
        } else {
            labelView = new LabelView(getContext());
            labelView.setBackgroundResource(R.drawable.bg_label_hub_stroke);
            labelView.setPadding(dp2px(6), dp2px(2), dp2px(6), dp2px(2));
        }
        labelView.setData(0, tagText);

        LayoutParams layoutParams = createParams();
        labelView.setLayoutParams(layoutParams);

        // 添加到child，重新布局
        if (position >= 0) {
            this.addView(labelView, position);
            requestLayout();
        }
    }

    /**
     * Margin-aware params for this group. The constructors are package-private, and the group
     * creates its own instances.
     */
    public static class MyLayoutParams extends MarginLayoutParams {

        MyLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        MyLayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
