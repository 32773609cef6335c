/*
 * A centered "…" styled with the label colour and outline; setSmallSize switches its text between
 * 10 and 12 sp.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

/**
 * The "…" that LabelGroupEllipsis shows in place of the labels that don't fit.
 */
public class EllipsisView extends TextView {

    public EllipsisView(Context context) {
        super(context);
        setText("…");
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.color_text_hub));
        setBackgroundResource(R.drawable.bg_label_hub_stroke);
        // Starts at the regular 12 sp size.
        setSmallSize(false);
    }

    public void setSmallSize(boolean small) {
        setTextSize(small ? 10 : 12);
    }
}
