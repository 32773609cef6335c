/*
 * Wraps a RegionFilterView that onCreateView creates and fills with initData, and reads the
 * current filter back from it as an index array and a text array.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.velnevia.miaolegebi.presentation.view.widget.RegionFilterView;

public class RegionSelectorFragment extends Fragment {

    private RegionFilterView regionFilterView;


    /**
     * Reads from the view directly with no cache, so both getters need onCreateView to have run
     * first; before that regionFilterView is null.
     */
    public int[] getFilterIndex() {
        return regionFilterView.getFilterIndex();
    }

    public String[] getFilterText() {
        return regionFilterView.getFilter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        regionFilterView = new RegionFilterView(getActivity());
        regionFilterView.initData();
        return regionFilterView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
