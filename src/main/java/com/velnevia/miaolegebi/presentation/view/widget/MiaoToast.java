/*
 * Static shortcuts that build a Toast with Toast.makeText and show it at once; showShort passes
 * Toast.LENGTH_SHORT as the duration.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper.
 */
public class MiaoToast {

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }
}
