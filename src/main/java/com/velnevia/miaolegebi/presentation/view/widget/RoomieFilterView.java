/*
 * Builds a two-column picker over a list of Configu items. The left column lists item names, and
 * the right column shows the chosen item's values using that item's own selection mode and stored
 * selection. Selections made on the right are written back into the matching Configu, so
 * getDataSet returns the list with the user's choices in it. setDataSet must run before either
 * listener fires, because both read dataSet and titleArray.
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

public class RoomieFilterView extends FrameLayout {

    ArgumentListSelectView level1ListView;
    ArgumentListSelectView level2ListView;

    List<Configu> dataSet;
    String[] titleArray;

    public List<Configu> getDataSet() {
        return dataSet;
    }

    /**
     * The list must be non-empty, because the first item is shown straight away through
     * dataSet.get(0).
     */
    public void setDataSet(List<Configu> data) {
        dataSet = data;
        titleArray = new String[dataSet.size()];
        for(int i=0; i<data.size(); i++){
            titleArray[i] = data.get(i).getName();
        }

        level1ListView.setDataSet(titleArray);
        level1ListView.setSelected(0);

        Configu configu = dataSet.get(0);
        // Each Configu supplies its own mode, so the right column can change selection behaviour
        // as the left selection changes.
        level2ListView.setAttris(configu.getMode(), R.layout.item_text_chooser_white);
        level2ListView.setDataSet(configu.getValues());
        level2ListView.setSelectedSet(configu.getSelected());
    }

    public RoomieFilterView(Context context) {
        super(context);
        initView(context);
    }

    public RoomieFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomieFilterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_2listselector_view,this,true);

        level1ListView = (ArgumentListSelectView) v.findViewById(R.id.level1_list_view);
        level2ListView = (ArgumentListSelectView) v.findViewById(R.id.level2_list_view);

        level1ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_grey);
        level1ListView.setHasFixedSize(true);
        level1ListView.setLayoutManager(new LinearLayoutManager(context));
        level1ListView.setSelectedSetChangedListener(l1SelectedSetChangedListener);

        level2ListView.setAttris(ArgumentListSelectAdapter.MODE_RADIO, R.layout.item_text_chooser_white);
        level2ListView.setHasFixedSize(true);
        level2ListView.setLayoutManager(new LinearLayoutManager(context));
        level2ListView.setSelectedSetChangedListener(l2SelectedSetChangedListener);
        level2ListView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .colorResId(R.color.bgMain)
                        .margin(getResources().getDimensionPixelSize(R.dimen.space),0)
                        .build());

    }

    private ArgumentListSelectView.OnSelectedSetChangedListener l1SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            // Finds the lowest index in curSet and shows that item. An empty set leaves the right
            // column unchanged.
            for (int i = 0; i < titleArray.length; i++) {
                if (!curSet.contains(new Integer(i)))
                    continue;
                Configu configu = dataSet.get(i);
                level2ListView.setAttris(configu.getMode(), R.layout.item_text_chooser_white);
                level2ListView.setDataSet(configu.getValues());
                level2ListView.setSelectedSet(configu.getSelected());
                break;
            }
        }
    };
    private ArgumentListSelectView.OnSelectedSetChangedListener l2SelectedSetChangedListener = new ArgumentListSelectView.OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> curSet, Set<Integer> preSet) {
            // Reads the current left selection to find which Configu owns this choice, then stores
            // curSet in it, so switching back later restores the choice.
            Set<Integer> l1Set = level1ListView.getSelectedSet();
            int index = new ArrayList<>(l1Set).get(0);
            Configu configu = dataSet.get(index);
            configu.setSelected(curSet);
        }
    };
}
