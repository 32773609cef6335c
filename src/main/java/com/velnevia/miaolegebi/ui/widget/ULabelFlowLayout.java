package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velnevia.android.ui.view.FlowLayout;

/**
 * Flow layout for labels: rows of children, each child with its FlowLayout.LayoutParams margins.
 */
public class ULabelFlowLayout extends FlowLayout {

    public ULabelFlowLayout(Context context) {
        super(context);
    }

    public ULabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ULabelFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
