/*
 * Wraps a RoomieFilterView and keeps the list passed to setRoomieSet. It hands the list to the
 * view at creation if it arrived earlier, or right away if the view already exists.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.presentation.model.Configu;
import com.velnevia.miaolegebi.presentation.view.widget.RoomieFilterView;

import java.util.List;

public class RoomieSelectorFragment extends Fragment {

    RoomieFilterView roomieFilterView;
    List<Configu> dataSource;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        roomieFilterView = new RoomieFilterView(getActivity());
        if (dataSource != null) {
            roomieFilterView.setDataSet(dataSource);
        }
        return roomieFilterView;
    }

    public void setRoomieSet(List<Configu> roomieSet) {
        dataSource = roomieSet;
        if (roomieFilterView != null) {
            roomieFilterView.setDataSet(roomieSet);
        }
    }

    /**
     * Returns null before the view exists, and after that reads the list from the view, not from
     * the cached dataSource.
     */
    public List<Configu> getRoomieSet() {
        return roomieFilterView == null ? null : roomieFilterView.getDataSet();
    }
}
