/*
 * Button that applies the app-wide typeface from MiaolgbApplication when one is set, in both
 * constructors.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.velnevia.miaolegebi.MiaolgbApplication;

public class UButton extends Button {

    public UButton(Context context) {
        super(context);
        // Skipped in the layout editor preview, where isInEditMode is true, and when no typeface
        // has been loaded.
        if (!isInEditMode() && MiaolgbApplication.mTypeface != null) {
            this.setTypeface(MiaolgbApplication.mTypeface);
        }
    }

    public UButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode() && MiaolgbApplication.mTypeface != null) {
            this.setTypeface(MiaolgbApplication.mTypeface);
        }
    }
}
