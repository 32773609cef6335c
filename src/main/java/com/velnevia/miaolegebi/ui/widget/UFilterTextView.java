/*
 * Renders a TextView as a two-state chip with centred black text, showing a rounded yellow
 * background when checked and a white one when not. Both drawables are built once in the
 * constructor, and setChecked swaps between them, so a new chip starts unchecked on white.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

public class UFilterTextView extends TextView {

    private GradientDrawable mYellowDrawable;
    private GradientDrawable mWhiteDrawable;
    /**
     * Kept in step with the background only through setChecked.
     */
    private boolean checked;

    public UFilterTextView(Context context) {
        this(context, null);
    }

    public UFilterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UFilterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_black));
        setGravity(Gravity.CENTER);


        mYellowDrawable = new GradientDrawable();
        mYellowDrawable.setColor(ContextCompat.getColor(context, R.color.color_yellow));
        mYellowDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.fourdip));

        mWhiteDrawable = new GradientDrawable();
        mWhiteDrawable.setColor(ContextCompat.getColor(context, android.R.color.white));
        mWhiteDrawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.fourdip));

        setBg(mWhiteDrawable);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // An unchanged state returns early, so repeated calls do not reset the background.
        if (this.checked != checked) {
            setBg(checked ? mYellowDrawable : mWhiteDrawable);
            this.checked = checked;
        }
    }

    @SuppressWarnings("deprecation")
    private void setBg(GradientDrawable drawable) {
        // setBackground only exists from API 16, so older devices fall back to the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < 16) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }
}
