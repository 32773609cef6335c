/*
 * Holds a list of Configu items for a ConfigurationFilterView that the fragment builds as its
 * whole content. Callers can hand over data before or after that view exists, and can read the
 * view's current data back.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.presentation.model.Configu;
import com.velnevia.miaolegebi.presentation.view.widget.ConfigurationFilterView;

import java.util.List;

/**
 * <br> ClassName:   ConfigurationSelectorFragment
 * <br> Description: 配置选择
 */

public class ConfigurationSelectorFragment extends Fragment {
    /**
     * Last list passed to setConfiguSet. It is kept so that onCreateView can apply it whenever the
     * view is built, or built again.
     */
    List<Configu> dataSource;

    ConfigurationFilterView configurationFilterView;

    public ConfigurationSelectorFragment() {
    }

    /**
     * Reads from the view rather than from dataSource, so it returns null until onCreateView has
     * run.
     */
    public List<Configu> getConfiguSet() {
        return configurationFilterView == null ? null : configurationFilterView.getDataSet();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configurationFilterView = new ConfigurationFilterView(getActivity());
        if (dataSource != null) {
            configurationFilterView.setDataSet(dataSource);
        }
        return configurationFilterView;
    }

    public void setConfiguSet(List<Configu> data) {
        dataSource = data;
        // Before the view exists, the list is only stored; onCreateView applies it later.
        if (configurationFilterView != null) {
            configurationFilterView.setDataSet(dataSource);
        }
    }
}
