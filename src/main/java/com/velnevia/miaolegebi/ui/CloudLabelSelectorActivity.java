/*
 * Lets the user pick labels from the tag list LabelSelectorActivity chose, shows them in a
 * UCloudLabelLayout and hands the choice back through setResult. A negative selType adds a confirm
 * button that returns the whole selector list under KEY_OUTPUT_ARRAY_DATA. A positive selType
 * returns the first tapped label at once under KEY_OUTPUT_DATA.
 */
package com.velnevia.miaolegebi.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.api.GeBiTagConfig;
import com.velnevia.miaolegebi.ui.widget.UCloudLabelLayout;

import java.util.ArrayList;
import java.util.List;

import uoko.lib.actionbar.ActionBar;
import uoko.lib.actionbar.ActionDropdownMenu;

public class CloudLabelSelectorActivity extends LabelSelectorActivity {
    @Bind(R.id.label_layout)
    UCloudLabelLayout labelLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cloud_label_layout);
        // Binding must follow setContentView, because labelLayout lives in the layout just
        // inflated into the action-bar frame.
        ButterKnife.bind(this);

        mActionBar.setLeftTitle(title);

        if (selType < 0) {
            List<ActionBar.NavigationMenu> rightMenus = new ArrayList<>();
            ActionBar.NavigationMenu menu = new ActionBar.NavigationMenu();
            menu.text = "确定";
            menu.menuId = R.id.action_bnt_comfirm;
            menu.textColor = getResources().getColor(R.color.col_pub_rent_label);
            rightMenus.add(menu);

            mActionBar.setRightButton(rightMenus, new ActionDropdownMenu.DropdownListener() {
                @Override
                public void onMenuSelect(ActionBar.NavigationMenu item) {
                    Intent data = new Intent();
                    // Returns selector as it stands when confirm is tapped; it is the same list
                    // object handed to the label layout in loadData.
                    data.putStringArrayListExtra(KEY_OUTPUT_ARRAY_DATA, selector);
                    setResult(RESULT_OK, data);
                    CloudLabelSelectorActivity.this.finish();
                }
            });
        }
        loadData();


    }

    private void loadData() {
        // allTags stays null for tag types that LabelSelectorActivity does not map, and then
        // nothing is loaded and the layout stays empty.
        if (allTags != null) {
            List<String> labels = new ArrayList<>();
            for (GeBiTagConfig.Tag tag : allTags) {
                labels.add(tag.getName());
            }
            labelLayout.loadData(labels, selector, selType, new UCloudLabelLayout.OnLabelChangeListener() {
                @Override
                public void onSingleChanged(String s) {
                    // With a selType of zero, neither this path nor the confirm button sets a
                    // result.
                    if (selType > 0) {
                        Intent data = new Intent();
                        data.putExtra(KEY_OUTPUT_DATA, s);
                        setResult(RESULT_OK, data);
                        CloudLabelSelectorActivity.this.finish();
                    }
                }

                @Override
                public void onSelectedDataChanged(List<String> list) {

                }
            });
        }
    }
}
