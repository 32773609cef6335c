/*
 * Text input that, outside the layout editor, uses the application-wide typeface when one is set
 * and replaces the cursor with a custom drawable.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import com.velnevia.miaolegebi.MiaolgbApplication;
import com.velnevia.miaolegebi.R;

import java.lang.reflect.Field;

/**
 * 自定义输入框
 */
public class UEditText extends EditText {
    public UEditText(Context context) {
        this(context,null);
    }

    public UEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            if (MiaolgbApplication.mTypeface != null) {
                this.setTypeface(MiaolgbApplication.mTypeface);
            }
            // The cursor resource is a private TextView field, so it is set by reflection. If the
            // field is missing or cannot be accessed, the exception is printed and the default
            // cursor stays.
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(this, R.drawable.shape_edit_text_cusor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
