/*
 * Shows a bottom popup with three wheel pickers, for rooms, halls and toilets. init inflates the
 * layout and wires the clicks, loadDatas fills the wheels, and onShow sets a title and opens the
 * popup. The confirm button passes the three selected strings to OnMultiDataCallback and
 * dismisses. A tap on the empty area dismisses without a callback.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

import java.util.List;

import uoko.lib.util.UUtils;

public class UHouseTypeSelector extends UBottomPopupView {

    public ULoopView roomLoopView;
    public ULoopView hallsLoopView;
    public ULoopView toiletLoopView;

    private Button bntRight;
    private TextView bntLeft;
    private OnMultiDataCallback mCallback;

    /**
     * Match-parent sizing lets the tinted back view cover the whole parent.
     */
    public UHouseTypeSelector(Context context) {
        super(context, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.view_item_mul_loopview_selector_layout);
        setCanceledOnTouchOutside(false);
        // The ARGB value tints the area behind the panel translucent black, and outside touches
        // are not allowed to cancel.
        setBackViewColor(0x88000000);
        setDuration(200);

        roomLoopView = (ULoopView) findViewById(R.id.type_rooms);
        hallsLoopView = (ULoopView) findViewById(R.id.type_halls);
        toiletLoopView = (ULoopView) findViewById(R.id.type_toilet);
        bntRight = (Button) findViewById(R.id.bnt_right);
        bntLeft = (TextView) findViewById(R.id.bnt_left);
        View empty = findViewById(R.id.empty_view);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button reaches the callback, and both clicks then fall through
                // to onDismiss.
                if (v.getId() == R.id.bnt_right) {
                    if (mCallback != null) {
                        mCallback.callback(roomLoopView.getSelectedString(),
                                hallsLoopView.getSelectedString(),
                                toiletLoopView.getSelectedString());
                    }
                }
                onDismiss();
            }
        };
        bntRight.setOnClickListener(click);
        empty.setOnClickListener(click);
    }

    public void loadDatas(List<String> rooms, List<String> halls, List<String> toilets) {
        // All three lists must be non-empty, otherwise no wheel is updated and the previous data
        // stays.
        if (!UUtils.isCollectionEmpty(rooms)
                && !UUtils.isCollectionEmpty(halls)
                && !UUtils.isCollectionEmpty(toilets)) {

            // Each wheel is set to start on its first entry before its data is loaded.
            roomLoopView.setInitPosition(0);
            roomLoopView.loadDataString(rooms);

            hallsLoopView.setInitPosition(0);
            hallsLoopView.loadDataString(halls);

            toiletLoopView.setInitPosition(0);
            toiletLoopView.loadDataString(toilets);
        }
    }

    public void setOnMultiDataCallback(OnMultiDataCallback callback) {
        mCallback = callback;
    }

    /**
     * The title is written to the left text view, which is made visible on every show.
     */
    public void onShow(String title) {
        bntLeft.setVisibility(View.VISIBLE);
        bntLeft.setText(title);
        super.onShow();
    }

    /**
     * Receives the selected text of the room, hall and toilet wheels, in that order.
     */
    public interface OnMultiDataCallback {

        void callback(String room, String hall, String toilet);
    }
}
