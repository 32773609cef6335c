/*
 * Loading dialog showing an animated cat. It is built only through the static show methods, which
 * set cancelability and a cancel listener before showing. The animation starts on show and stops
 * on any dismiss.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.CatBeatingView;

public class WaitingDialog  extends AlertDialog implements DialogInterface.OnDismissListener {

    private View contentView;
    private CatBeatingView beatingView;

    private WaitingDialog(Context context) {
        super(context);
        // The layout is inflated here but attached in show, after super.show(), so it replaces the
        // AlertDialog's own content.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_waiting_dialog, null);
        beatingView = (CatBeatingView) contentView.findViewById(R.id.waiting_cat_view);
    }

    public static WaitingDialog show(Context context) {
        // By default the dialog is cancelable and has no cancel listener.
        return show(context, true, null);
    }

    public static WaitingDialog show(Context context, boolean cancelable) {
        return show(context, cancelable, null);
    }

    public static WaitingDialog show(Context context, boolean cancelable, OnCancelListener cancelListener) {
        WaitingDialog dialog = new WaitingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setContentView(this.contentView);
        window.setBackgroundDrawableResource(R.color.transparent);
        // This call installs the dialog itself as the single dismiss listener, so any dismiss
        // stops the animation, and a dismiss listener set earlier is replaced.
        setOnDismissListener(this);
        beatingView.startAnimation();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        beatingView.stopAnimation();
    }
}
