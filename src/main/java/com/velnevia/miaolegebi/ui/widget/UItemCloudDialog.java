/*
 * Bottom popup that lists labels for picking, taken either from a preset tag group chosen by
 * number or from a given string array. onShow copies a starting selection into a fresh list, hands
 * that list to the label layout and shows the popup. The confirm button dismisses the popup and
 * passes that same list to the callback with a null first argument. Cancel and a tap on the empty
 * area only dismiss it.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UItemCloudDialog extends UBottomPopupView {

    private UItemSelectorDialog.OnItemSelectorCallback mCallback;
    private UCloudLabelLayout labelLayout;
    private List<GeBiTagConfig.Tag> allTags; // 启示类型选项的 映射关系
    /**
     * Replaced with a new list on each onShow; this exact object is what confirm passes to the
     * callback.
     */
    private ArrayList<String> selector = new ArrayList<>();

    public UItemCloudDialog(Context context, int tag) {
        super(context);
        init(context, tag, null);
    }

    /**
     * Passes -1 as the group number, so only the given strings are shown.
     */
    public UItemCloudDialog(Context context, String[] tags) {
        super(context);
        init(context, -1, tags);
    }

    private void init(Context context, int tag, String[] tags) {
        setContentView(R.layout.layout_dialog_item_cloud);
        setCanceledOnTouchOutside(false);
        setBackViewColor(0x88000000);  //背景
        setDuration(200);

        // Only the price group reads it, for the stored city code.
        IPreferenceOperator mPf = new FavorAdapter.Builder(context).build().create(IPreferenceOperator.class);

        labelLayout = (UCloudLabelLayout) findViewById(R.id.dialog_item_cloud_labels_layout);
        TextView cancelText = (TextView) findViewById(R.id.dialog_item_cloud_cancel_text);
        TextView confirmText = (TextView) findViewById(R.id.dialog_item_cloud_confirm_text);
        View empty = findViewById(R.id.dialog_item_cloud_empty_view);
        labelLayout.setLayoutType(2);

        // Groups 4 and 11 both give room types, and 9 picks price ranges for the stored city code
        // cast to int. A number of 0 or below uses the tags array instead.
        if (tag > 0) {
            List<String> labels;
            if (tag == 1) {
                allTags = GeBiTagConfig.DecorativeTag.getDatas();
            } else if (tag == 2) {
                allTags = GeBiTagConfig.CommFacilityTag.getDatas();
            } else if (tag == 3) {
                allTags = GeBiTagConfig.RoomFacilityTag.getDatas();
            } else if (tag == 4) {
                allTags = GeBiTagConfig.RoomTypeTag.getDatas();
            } else if (tag == 5) {
                allTags = GeBiTagConfig.ChumTag.getDatas();
            } else if (tag == 7) {
                allTags = GeBiTagConfig.SexTag.getDatas();
            } else if (tag == 8) {
                allTags = GeBiTagConfig.PayMethodTag.getDatas();
            } else if (tag == 9) {
                allTags = GeBiTagConfig.PriceTag.getTagsByCity((int) mPf.getCityCode());
            } else if (tag == 10) {
                allTags = GeBiTagConfig.PeopleNumberTag.getDatas();
            } else if (tag == 11) {
                allTags = GeBiTagConfig.RoomTypeTag.getDatas();
            }

            // Only the names are shown, while allTags keeps the full Tag objects.
            labels = new ArrayList<>();
            for (GeBiTagConfig.Tag t : allTags)
                labels.add(t.getName());
            labelLayout.loadData(labels);
        } else {
            // 使用传入的标签
            List<String> labels = tags != null ? Arrays.asList(tags) : new ArrayList<String>();
            labelLayout.loadData(labels);
        }

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling back; with no callback set, the selection is simply
                // dropped.
                onDismiss();
                if (mCallback != null)
                    mCallback.callback(null, selector);
            }
        });

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss();
            }
        };
        empty.setOnClickListener(click);
        cancelText.setOnClickListener(click);
    }

    public void setItemSelectorCallback(UItemSelectorDialog.OnItemSelectorCallback callback) {
        this.mCallback = callback;
    }

    public void onShow(String title, List<String> temp) {
        // A fresh list on each showing, so the caller's temp list is copied rather than shared and
        // is not changed by later picks.
        selector = new ArrayList<>();
        if (temp != null)
            selector.addAll(temp);

        // Both change methods are empty, so nothing is reported until confirm is pressed.
        labelLayout.setSelector(selector, -1, new UCloudLabelLayout.OnLabelChangeListener() {
            @Override
            public void onSingleChanged(String label) {

            }

            @Override
            public void onSelectedDataChanged(List<String> data) {

            }
        });
        super.onShow();
    }

}
