/*
 * TextView that applies the application-wide typeface from MiaolgbApplication.mTypeface when that
 * is non-null. Both constructors skip this in the layout editor preview, and a null typeface
 * leaves the default font.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velnevia.miaolegebi.MiaolgbApplication;

public class UTextView extends TextView {

    public UTextView(Context context) {
        super(context);
        if(!isInEditMode()) {
            if (MiaolgbApplication.mTypeface != null) {
                setTypeface(MiaolgbApplication.mTypeface);
            }
        }
    }

    public UTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            if (MiaolgbApplication.mTypeface != null) {
                setTypeface(MiaolgbApplication.mTypeface);
            }
        }
    }
}
