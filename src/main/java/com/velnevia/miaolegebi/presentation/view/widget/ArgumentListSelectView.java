/*
 * RecyclerView that shows a list of strings and keeps a set of selected indexes in its
 * ArgumentListSelectAdapter. setAttris creates that adapter and must run first, because every
 * other public method uses it. Data and selection setters pass values to the adapter and redraw
 * the whole list. When the adapter reports a changed selection, the inner listener redraws too and
 * then forwards both sets to the listener given by the caller, if any.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.velnevia.miaolegebi.presentation.view.adapter.ArgumentListSelectAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArgumentListSelectView extends RecyclerView {

    public interface OnSelectedSetChangedListener {
        void selectedSetChanged(Set<Integer> selectedSet, Set<Integer> curItemSet);
    }

    private OnSelectedSetChangedListener selectedSetChangedListener;
    /**
     * Passed to each new adapter; it redraws first, then calls the outer listener, which may be
     * null.
     */
    private OnSelectedSetChangedListener listener = new OnSelectedSetChangedListener() {
        @Override
        public void selectedSetChanged(Set<Integer> selectedSet, Set<Integer> curItemSet) {
            adapter.notifyDataSetChanged();
            if (selectedSetChangedListener != null)
                selectedSetChangedListener.selectedSetChanged(selectedSet, curItemSet);

        }
    };

    private ArgumentListSelectAdapter adapter;

    public ArgumentListSelectView(Context context) {
        super(context);
    }

    public ArgumentListSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArgumentListSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier adapter, so data and selection given before must be set again.
     */
    public void setAttris(int mode,
                          @LayoutRes int itemLayout) {
        adapter =
                new ArgumentListSelectAdapter(mode, itemLayout);
        adapter.setSelectedSetChangedListener(listener);
        setAdapter(adapter);
    }

    public void setSelectedSetChangedListener(OnSelectedSetChangedListener selectedSetChangedListener) {
        this.selectedSetChangedListener = selectedSetChangedListener;

    }

    public Set<Integer> getSelectedSet() {
        return adapter.getSelectedSet();
    }

    public void setDataSet(List<String> dataSet) {
        adapter.setDataSet(dataSet);
        adapter.notifyDataSetChanged();
    }

    /**
     * A null or empty array gives an empty list; order is kept.
     */
    public void setDataSet(String[] dataSet) {
        List<String> list = new ArrayList<>();
        if (dataSet != null && dataSet.length > 0) {
            for (int i = 0; i < dataSet.length; i++) {
                list.add(dataSet[i]);
            }
        }

        setDataSet(list);
    }

    public void setSelectedSet(Set<Integer> selectedSet) {
        adapter.setSelectedSet(selectedSet);
        adapter.notifyDataSetChanged();
    }

    /**
     * selected must not be null; repeated indexes fold into one entry of the set.
     */
    public void setSelectedSet(int[] selected) {
        Set<Integer> sets = new HashSet<>();
        for (int i = 0; i < selected.length; i++) {
            sets.add(new Integer(selected[i]));
        }

        setSelectedSet(sets);
    }

    /**
     * Replaces the whole selection with this one index.
     */
    public void setSelected(int index) {
        Set<Integer> sets = new HashSet<>();
        sets.add(new Integer(index));
        setSelectedSet(sets);
    }
}
