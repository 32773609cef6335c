/*
 * A horizontal LinearLayout that shows one label text in a TextView and optionally a trailing
 * delete icon. A small variant and a normal variant differ in text size, color, background and
 * padding. The variant is fixed at construction. setData stores a numeric tag and the text, and
 * the groups read them back through getLabelTag and getLabelText.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

public class LabelView extends LinearLayout {
    private TextView mTextView;
    /**
     * Caller-chosen number set through setData. The groups store either a list position or a
     * source index here.
     */
    private int labelTag;
    private String labelText;

    private boolean isSmall = false;

    public LabelView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * isSmall must be assigned before initViews, because initViews reads it to choose the styling.
     */
    public LabelView(Context context, boolean isSmall) {
        super(context);
        this.isSmall = isSmall;
        initViews(context);
    }

    private void initViews(Context context) {
        mTextView = new TextView(context);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mTextView.setLayoutParams(lp);

        // Small labels use 10sp gray text, and normal labels use 12sp text in the hub color.
        if (this.isSmall) {
            mTextView.setTextSize(10);
            mTextView.setTextColor(ContextCompat.getColor(context,R.color.color_text_gray));
        } else {
            mTextView.setTextSize(12);
            mTextView.setTextColor(ContextCompat.getColor(context,R.color.color_text_hub));
        }

        addView(mTextView);

        // Padding is given in dp and converted, for example 8 dp becomes 16 px at density 2.0.
        if (this.isSmall) {
            setBackgroundResource(R.drawable.bg_label_hub_stroke);
            setPadding(dp2px(4), 0, dp2px(4), 0);
        } else {
            setBackgroundResource(R.drawable.bg_label_yellow_solid);
            setPadding(dp2px(8), dp2px(4), dp2px(8), dp2px(4));
        }
        setGravity(Gravity.CENTER);
    }

    public int getLabelTag() {
        return labelTag;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setData(int tag, String text) {
        this.labelTag = tag;
        this.labelText = text;

        mTextView.setText(labelText);
    }

    /**
     * Each non-null call appends another 16 dp cross icon after the text, while a null listener
     * adds nothing.
     */
    public void setDeleteClickListener(final OnClickListener listener) {
        if (listener != null) {

            AppCompatImageView deleteView = new AppCompatImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp2px(16), dp2px(16));
            lp.setMargins(dp2px(2), 0, 0, 0);
            deleteView.setImageResource(R.drawable.svg_ic_cross_16dp);
            deleteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the listener this LabelView instead of the clicked icon, so callers
                    // can cast v to LabelView.
                    listener.onClick(LabelView.this);
                }
            });
            addView(deleteView, lp);
        }
    }

    public void setLabelTextSize(float textSize) {
        mTextView.setTextSize(textSize);
    }

    public void setLabelTextColor(int textColor) {
        mTextView.setTextColor(textColor);
    }

    private int dp2px(int dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
