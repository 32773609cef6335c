/*
 * Holds a two-column filter. The left list picks one configuration group, and the right list shows
 * that group's values in the group's own selection mode. setDataSet fills the left list with the
 * group names, selects the first group and loads its values on the right. Picking another group
 * swaps the right list's contents and restores that group's saved selection. Changing the right
 * selection writes the new set back into the group currently picked on the left, so each group
 * keeps its selection while the user switches. setDataSet must run before any selection callback,
 * because both listeners read titleArray and dataSet.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.presentation.view.adapter.ArgumentListSelectAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.model.Configu;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ConfigurationFilterView extends FrameLayout {

    ArgumentListSelectView level1ListView;
    ArgumentListSelectView level2ListView;

    List<Configu> dataSet;
    /**
     * Parallel to dataSet: titleArray[i] is the name of dataSet.get(i).
     */
    String[] titleArray;

    public List<Configu> getDataSet() {
        return dataSet;
    }

    /**
     * Needs a non-null, non-empty list. An empty list makes dataSet.get(0) throw
     * IndexOutOfBoundsException.
     */
    public void setDataSet(List<Configu> data) {
        this.dataSet = data;
        titleArray = new String[dataSet.size()];
        for (int i = 0; i < data.size(); i++) {
            titleArray[i] = data.get(i).getName();
        }
        level1ListView.setDataSet(titleArray);
        level1ListView.setSelected(0);


        Configu configu = dataSet.get(0);
        // Each group's own mode governs how the right list selects.
        level2ListView.setAttris(configu.getMode(), R.layout.item_text_chooser_white);
        level2ListView.setDataSet(configu.getValues());
        level2ListView.setSelectedSet(configu.getSelected());
    }

    public ConfigurationFilterView(Context context) {
        super(context);
        initView(context);
    }

    public ConfigurationFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfigurationFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_2listselector_view, this, true);
        level1ListView = (ArgumentListSelectView) v.findViewById(R.id.level1_list_view);
        level2ListView = (ArgumentListSelectView) v.findViewById(R.id.level2_list_view);

        // The left list uses radio mode, so only one group is selected at a time.
        level1ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_grey);
        level1ListView.setHasFixedSize(true);
        level1ListView.setLayoutManager(new LinearLayoutManager(context));
        level1ListView.setSelectedSetChangedListener(l1SelectedSetChangedListener);

        level2ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);
        level2ListView.setHasFixedSize(true);
        level2ListView.setLayoutManager(new LinearLayoutManager(context));
        level2ListView.setSelectedSetChangedListener(l2SelectedSetChangedListener);
        // Draws dividers between the right list's items, inset by the space dimension on the left
        // only.
        level2ListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .colorResId(R.color.bgMain)
                .margin(getResources().getDimensionPixelSize(R.dimen.space), 0)
                .build());

    }

    /**
     * Loads the lowest index found in curSet; for curSet {2} the right list shows dataSet.get(2).
     * An empty curSet leaves the right list unchanged.
     */
    private ArgumentListSelectView.OnSelectedSetChangedListener l1SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preLisenedSet) {
            //连带改变二级数据
            for (int i = 0; i < titleArray.length; i++) {
                // contains compares by equals, so the boxed value matches any Integer of the same
                // value.
                if (curSet.contains(new Integer(i))) {
                    Configu configu = dataSet.get(i);

                    level2ListView.setAttris(configu.getMode(), R.layout.item_text_chooser_white);
                    level2ListView.setDataSet(configu.getValues());
                    level2ListView.setSelectedSet(configu.getSelected());
                    break;
                }
            }

        }
    };

    /**
     * Stores the new selection on the group picked on the left, where getSelected returns it when
     * that group is picked again. The left selection must hold at least one index, or l1.get(0)
     * throws IndexOutOfBoundsException.
     */
    private ArgumentListSelectView.OnSelectedSetChangedListener l2SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preLisenedSet) {
            Set<Integer> l1Set = level1ListView.getSelectedSet();
            List<Integer> l1 = new ArrayList<>(l1Set);
            // If the set held several indices, the first in iteration order would be used; in
            // radio mode there is one.
            int index = l1.get(0);
            Configu configu = dataSet.get(index);
            configu.setSelected(curSet);
        }
    };

}
