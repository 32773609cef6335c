/*
 * Lets the user pick tags from the inherited allTags list, in one of two modes set by the
 * inherited selType. A positive selType returns the first tapped tag name under "_out_data". A
 * negative selType adds a confirm button, lets taps toggle names in the inherited selector list,
 * and returns that list under "_out_array_data" when the button is pressed. FacAdapter draws each
 * row and reads selector on every redraw, so a row's highlight always follows the list's current
 * contents. onCreate must finish before any row is drawn, because the rows use the two colours it
 * loads.
 */
package com.velnevia.miaolegebi.ui.pubrent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.ui.LabelSelectorActivity;
import com.velnevia.miaolegebi.ui.widget.ObjectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.ioc.InjectCore;
import org.zw.android.framework.ioc.InjectLayout;
import org.zw.android.framework.ioc.InjectView;

import uoko.lib.actionbar.ActionBar;
import uoko.lib.actionbar.ActionDropdownMenu;

public class PubTagSelectorActivity extends LabelSelectorActivity {

    @Bind(R.id.list_view)
    ListView listView;

    private FacAdapter adapter;

    private int colTxtDef;
    private int colTxtPre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_publish_rent_select_facility_layout);
        // Binding has to come after setContentView so that list_view exists, because listView is
        // used further down in onCreate.
        ButterKnife.bind(this);

        mActionBar.setLeftTitle(title);

        // colTxtDef colours rows that are not selected, and colTxtPre colours selected rows and
        // the confirm button text.
        colTxtDef = getResources().getColor(R.color.col_pub_rent_unit);
        colTxtPre = getResources().getColor(R.color.col_pub_rent_label);

        // A selType of exactly 0 gets no confirm button, and its taps skip the single-pick return,
        // so they only toggle selector.
        if (selType < 0) {
            List<ActionBar.NavigationMenu> rightMenus = new ArrayList<>();

            ActionBar.NavigationMenu m = new ActionBar.NavigationMenu();
            m.text = "确定";
            m.menuId = R.id.action_bnt_comfirm;
            m.textColor = colTxtPre;

            rightMenus.add(m);

            mActionBar.setRightButton(rightMenus, new ActionDropdownMenu.DropdownListener() {
                @Override
                public void onMenuSelect(ActionBar.NavigationMenu item) {
                    Intent data = new Intent();
                    // The result is selector as it stands at the moment of the tap, holding every
                    // name toggled on so far.
                    data.putStringArrayListExtra("_out_array_data", selector);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }

        adapter = new FacAdapter(this);
        // Rows show tag names, and selector is matched against those names, not against Tag
        // objects.
        adapter.loadData(allTags);

        listView.setAdapter(adapter);
    }

    /**
     * The holder's fields are filled from item_facility_layout by InjectCore when a new row is
     * created.
     */
    @InjectLayout(layout = R.layout.item_facility_layout)
    private class ItemViewHolder {
        @InjectView(id = R.id.item_name)
        TextView name;
        @InjectView(id = R.id.item_status)
        ImageView status;
    }

    private class FacAdapter extends ObjectAdapter<GeBiTagConfig.Tag> {

        public FacAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder holder;
            // A recycled row reuses its holder through getTag. A new row is inflated and injected
            // from a fresh holder.
            if (convertView == null) {
                holder = new ItemViewHolder();
                convertView = InjectCore.injectOriginalObject(holder);
            } else {
                holder = (ItemViewHolder) convertView.getTag();
            }

            final String tag = ((GeBiTagConfig.Tag) getItem(position)).getName();

            holder.name.setText(tag);
            // If selector is null, every row is drawn as not selected.
            if (selector != null && selector.contains(tag)) {
                holder.name.setTextColor(colTxtPre);
                holder.status.setVisibility(View.VISIBLE);
            } else {
                holder.name.setTextColor(colTxtDef);
                holder.status.setVisibility(View.INVISIBLE);
            }

            // The listener is set again on every call because rows are recycled. It captures this
            // position's tag, so a reused row never acts for its earlier item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selType > 0) {
                        Intent data = new Intent();
                        data.putExtra("_out_data", tag);
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (selector != null) {
                        if (selector.contains(tag)) {
                            selector.remove(tag);
                        } else {
                            selector.add(tag);
                        }
                        // The redraw runs getView again, so the toggled row's colour and status
                        // icon change to match selector.
                        notifyDataSetChanged();
                    }
                }
            });

            return convertView;
        }
    }
}
