/*
 * Dialog whose window spans the screen width, wraps its content height and sits at the bottom, and
 * closes on back or an outside tap.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.velnevia.miaolegebi.R;

public class SlideBottomDialog extends Dialog {

    public SlideBottomDialog(Context context) {
        super(context, R.style.SlideBottomDialog);
        initDialog();
    }

    public SlideBottomDialog(Context context, int theme) {
        super(context, theme);
        initDialog();
    }

    private void initDialog() {
        // Runs after the super constructor, so getWindow() already returns the dialog's window;
        // the changed attributes take effect only once they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
