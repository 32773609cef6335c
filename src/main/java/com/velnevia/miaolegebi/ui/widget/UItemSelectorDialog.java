/*
 * Shows tags in a list inside a bottom popup and reports the user's choice through
 * OnItemSelectorCallback. When style is above zero, a tap on a row closes the popup and reports
 * that one tag name. Otherwise, rows toggle in and out of the shared selector list, and the right
 * button reports the whole list. onShow replaces the selection before the popup opens, and the
 * adapter reads that same list to mark rows.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.api.GeBiTagConfig.Tag;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.ioc.InjectCore;
import org.zw.android.framework.ioc.InjectLayout;
import org.zw.android.framework.ioc.InjectView;

public class UItemSelectorDialog extends UBottomPopupView {
    private TextView bntLeft;
    private Button bntRight;
    private ListView listView;
    private int colTxtDef, colTxtPre;
    /**
     * Any value above zero means single selection, and zero or below means multi selection; this
     * field sets the button text, the button action and what a row tap does.
     */
    private int selType;

    private List<Tag> allTags;
    /**
     * The callback receives this same instance, not a copy, so a later onShow clears and refills
     * the list a caller may still hold.
     */
    private final ArrayList<String> selector = new ArrayList<>();

    private OnItemSelectorCallback mCallback;

    public interface OnItemSelectorCallback {
        void callback(String key, ArrayList<String> tag);
    }

    public UItemSelectorDialog(Context context, int key, int style) {
        super(context, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The tags are loaded by key through GeBiTagConfig, then passed to the same init path as
        // the constructor that takes a list.
        List<Tag> tags = GeBiTagConfig.parserTags(context, key);
        init(context, tags, style);
    }

    public UItemSelectorDialog(Context context, List<Tag> tags, int style) {
        super(context, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        init(context, tags, style);
    }

    private void init(Context context, List<Tag> tags, int style) {
        setContentView(R.layout.view_item_selector_layout);
        // Touches outside the popup do not close it; instead, the empty_view click set below
        // closes it without reporting anything.
        setCanceledOnTouchOutside(false);
        // The backdrop is black with alpha 0x88, so it is about half transparent.
        setBackViewColor(0x88000000);
        setDuration(200);

        listView = (ListView) findViewById(R.id.list_view);
        bntRight = (Button) findViewById(R.id.bnt_right);
        bntLeft = (TextView) findViewById(R.id.bnt_left);

        selType = style;
        // Unselected row names use colTxtDef, while selected ones use colTxtPre with the status
        // icon shown.
        colTxtDef = getResources().getColor(R.color.col_pub_rent_unit);
        colTxtPre = getResources().getColor(R.color.col_pub_rent_label);
        View empty = findViewById(R.id.empty_view);

        allTags = tags;
        FacAdapter adapter = new FacAdapter(context);
        adapter.loadData(allTags);
        listView.setAdapter(adapter);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss();
            }
        };
        bntRight.setVisibility(View.VISIBLE);
        // A single selection is reported by its row, so the button cancels. A multi selection is
        // reported by the button, as UItemCloudDialog's confirm does.
        bntRight.setText(selType > 0 ? "取消" : "确定");
        bntRight.setOnClickListener(selType > 0 ? click : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDismiss();
                if (mCallback != null)
                    mCallback.callback(null, selector);
            }
        });
        empty.setOnClickListener(click);
    }

    public void setItemSelectorCallback(OnItemSelectorCallback callback) {
        mCallback = callback;
    }

    /**
     * The key goes to the left text. A null valStr leaves nothing selected; for example, ["A","B"]
     * marks rows A and B when they are drawn.
     */
    public void onShow(String key, List<String> valStr) {
        bntLeft.setVisibility(View.VISIBLE);
        bntLeft.setText(key);
        selector.clear();
        if (valStr != null)
            selector.addAll(valStr);
        super.onShow();
    }

    private class FacAdapter extends ObjectAdapter<Tag> {

        public FacAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            if (convertView == null) {
                holder = new ItemViewHolder();
                // A new row is inflated from the layout named on ItemViewHolder, and recycled rows
                // reuse the holder stored in their tag.
                convertView = InjectCore.injectOriginalObject(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            final String tag = ((Tag) this.getItem(position)).getName();
            holder.name.setText(tag);
            // Rows are matched to the selection by name string, so two tags with the same name are
            // marked together.
            if (selector != null && selector.contains(tag)) {
                holder.name.setTextColor(colTxtPre);
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.name.setTextColor(colTxtDef);
                // INVISIBLE rather than GONE keeps the icon's space, so row layout does not shift
                // when the selection changes.
                holder.status.setVisibility(View.INVISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // single selection closes and reports at once, multi selection toggles
                    if (selType > 0) {
                        // In single mode, the tag is reported with a null list, and the selector
                        // is left unchanged.
                        onDismiss();
                        if (mCallback != null)
                            mCallback.callback(tag, null);
                    } else if (selector != null) {
                        // Toggle example: with the selector ["A"], a tap on A removes it;
                        // notifyDataSetChanged then redraws that row in the default color with its
                        // icon hidden.
                        if (selector.contains(tag)) {
                            selector.remove(tag);
                        } else {
                            selector.add(tag);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }
    }

    /**
     * The annotations bind the item layout and its two views to these fields when the row is
     * inflated.
     */
    @InjectLayout(layout = R.layout.item_facility_layout)
    private class ItemViewHolder {
        @InjectView(id = R.id.item_name)
        TextView name;
        @InjectView(id = R.id.item_status)
        ImageView status;
    }
}
