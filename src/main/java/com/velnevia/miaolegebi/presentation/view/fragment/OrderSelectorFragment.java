/*
 * Wraps an OrderFilterView in a fragment and caches the list and index given to setOrderSet.
 * Values set before the view exists are applied when onCreateView creates it, and values set later
 * go straight to the view.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.presentation.view.widget.OrderFilterView;

import java.util.List;

public class OrderSelectorFragment extends Fragment {

    OrderFilterView filterView;
    List<String> dataSource;
    int selected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        filterView = new OrderFilterView(getActivity());
        if (dataSource != null) {
            filterView.setDataSource(dataSource);
            filterView.setSelected(selected);
        }
        return filterView;
    }

    public void setOrderSet(List<String> orderSet, int selectedIndex) {
        dataSource = orderSet;
        selected = selectedIndex;
        if (filterView != null) {
            filterView.setDataSource(orderSet);
            filterView.setSelected(selectedIndex);
        }
    }

    public int getSelected() {
        // Returns -1 before onCreateView has run, and otherwise the index the view currently
        // reports, which can differ from the cached selected.
        return filterView == null ? -1 : filterView.getSelectedIndex();
    }
}
