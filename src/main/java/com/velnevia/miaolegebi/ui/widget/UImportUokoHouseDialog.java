/*
 * Full-size bottom popup with import and cancel buttons. Either button dismisses it and then
 * reports the choice to the registered OnImportCallback, if one is set.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.velnevia.miaolegebi.R;

public class UImportUokoHouseDialog extends UBottomPopupView {

    private OnImportCallback mCallback;

    public UImportUokoHouseDialog(Context context) {
        super(context, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        init();
    }

    private void init() {
        setContentView(R.layout.view_import_dialog_layout);
        setCanceledOnTouchOutside(false);
        setBackViewColor(0x88000000);  //背景
        setDuration(200);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the callback check, so a tap dismisses it even when no
                // callback is set.
                onDismiss();
                if (mCallback == null)
                    return;
                // 1: 导入, 2: 取消
                switch (view.getId()) {
                    case R.id.bnt_import:
                        mCallback.onImport(1);
                        break;
                    case R.id.bnt_cancel:
                        mCallback.onImport(2);
                        break;
                    default:
                        break;
                }
            }
        };

        findViewById(R.id.bnt_cancel).setOnClickListener(click);
        findViewById(R.id.bnt_import).setOnClickListener(click);
    }

    /**
     * Replaces any earlier callback; passing null makes both buttons only dismiss the popup.
     */
    public void setOnImportCallback(OnImportCallback callback) {
        this.mCallback = callback;
    }

    public interface OnImportCallback {
        void onImport(int option);
    }
}
