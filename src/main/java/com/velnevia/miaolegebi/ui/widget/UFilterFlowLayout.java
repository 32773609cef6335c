/*
 * Lays out a row-wrapping grid of tag chips, one per Tag, and reports which chips the user has
 * checked. loadTags rebuilds the children and mirrors them in mFilterTextViews, which the getters,
 * reset and onClick all walk. Each chip carries its Tag as its view tag, so selection is read back
 * from the views themselves. The isMulti flag decides in onClick whether checking one chip
 * unchecks the rest.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.velnevia.android.ui.view.FlowLayout;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.api.GeBiTagConfig.Tag;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.app.AppConfig;
import org.zw.android.framework.util.PixelUtil;

public class UFilterFlowLayout extends FlowLayout implements View.OnClickListener {

    private List<UFilterTextView> mFilterTextViews = new ArrayList<>();
    /**
     * Only the two-argument loadTags changes this, so the one-argument form keeps whatever mode
     * was set last.
     */
    private boolean isMulti = false;

    public UFilterFlowLayout(Context context) {
        super(context);
    }

    public UFilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadTags(List<Tag> tags, boolean isMulti) {
        this.isMulti = isMulti;
        loadTags(tags);
    }

    public void loadTags(List<Tag> tags) {
        // A null or empty list leaves the existing chips and their checked state untouched.
        if (tags != null && !tags.isEmpty()) {
            removeAllViews();
            mFilterTextViews.clear();

            // Fits three chips per row with four 8dp gaps. At 1080px wide, where 8dp is 24px, each
            // chip is (1080 - 96) / 3 = 328px wide and (int)(328 / 2.5) = 131px tall.
            int width = (AppConfig.SCREEN_WIDTH - PixelUtil.dp2px(8.0F) * 4) / 3;
            // One LayoutParams instance is shared by every chip, and the margins set in the loop
            // are the same each pass.
            FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(width, (int) (width/2.5));
            for (Tag tag : tags) {
                UFilterTextView ftv = new UFilterTextView(getContext());
                layoutParams.setMargins(PixelUtil.dp2px(8.0F), 0, 0, PixelUtil.dp2px(8.0F));
                ftv.setLayoutParams(layoutParams);
                ftv.setText(tag.nameString());
                ftv.setTag(tag);
                ftv.setOnClickListener(this);
                addView(ftv);
                mFilterTextViews.add(ftv);
            }
            requestLayout();
        }
    }

    public GeBiTagConfig.Tag getSelectedTag() {
        for (UFilterTextView ftv : mFilterTextViews) {
            if (ftv.isChecked()) {
                return (Tag) ftv.getTag();
            }
        }
        return null;
    }

    public List<Tag> getMultiSelectedTags() {
        // Returns null rather than an empty list when no chip is checked.
        List<Tag> list = null;
        for (UFilterTextView ftv : mFilterTextViews) {
            if (ftv.isChecked()) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add((Tag) ftv.getTag());
            }
        }
        return list;
    }

    public void reset() {
        for (UFilterTextView ftv : mFilterTextViews) {
            if (ftv.isChecked()) {
                ftv.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v instanceof UFilterTextView) {
            UFilterTextView textView = (UFilterTextView) v;
            textView.setChecked(!textView.isChecked());
            // In single mode a second click on the checked chip unchecks it, so zero selections
            // remain possible.
            if (!isMulti) {
                for (UFilterTextView ftv : mFilterTextViews) {
                    if (v != ftv) {
                        ftv.setChecked(false);
                    }
                }
            }
        }
    }
}
