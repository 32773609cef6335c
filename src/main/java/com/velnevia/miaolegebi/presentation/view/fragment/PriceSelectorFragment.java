/*
 * Wraps a PriceFilterView in a fragment and caches the list and index passed to setPriceSet. A
 * call made before onCreateView is replayed onto the new view, and a later call updates the view
 * at once.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.presentation.view.widget.PriceFilterView;

import java.util.List;

public class PriceSelectorFragment extends Fragment {

    PriceFilterView filterView;
    List<String> dataSource;
    int selected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        filterView = new PriceFilterView(getActivity());
        // A null dataSource means setPriceSet has not been called, so the view keeps its own
        // defaults and the stored selected is not applied.
        if (dataSource != null) {
            filterView.setDataSource(dataSource);
            filterView.setSelected(selected);
        }
        return filterView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setPriceSet(List<String> priceSet, int selectedIndex) {
        dataSource = priceSet;
        selected = selectedIndex;
        if (filterView != null) {
            filterView.setDataSource(priceSet);
            filterView.setSelected(selectedIndex);
        }
    }

    public int getSelected() {
        // -1 signals that no view exists yet.
        return filterView == null ? -1 : filterView.getSelectedIndex();
    }
}
