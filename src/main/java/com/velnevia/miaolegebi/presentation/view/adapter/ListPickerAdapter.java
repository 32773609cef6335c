/*
 * Shows a list of strings in a RecyclerView, one row per entry, each with a text and an image
 * marking whether that row is selected. Selection is held as a set of row positions, separate from
 * the string list. Callers toggle it, preset it, or replace it with a single position, and read it
 * back as an int array. The adapter never calls a notify method itself, so rows show a changed
 * selection or list only after the caller notifies the adapter. Row clicks go to a listener that
 * each holder captures when it is created, so the listener must be set before rows are built.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.listener.UItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ListPickerAdapter extends RecyclerView.Adapter<ListPickerAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Captured once in the constructor, so a later setItemClickListener call does not reach
         * holders that already exist.
         */
        UItemClickListener clickListener;
        private final TextView textView;
        private final ImageView imageView;

        public ViewHolder(View itemView, UItemClickListener l) {
            super(itemView);
            this.clickListener = l;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports the position in the current layout, the same position space that
                        // selectedIndexSet and onBindViewHolder use.
                        clickListener.onClick(getLayoutPosition(), v);
                    }
                }
            });

            textView = (TextView) itemView.findViewById(R.id.text_view);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);

        }
    }

    UItemClickListener itemClickListener;
    /**
     * Positions, not strings, so a selection stays on the same position after the list is cleared
     * or replaced unless the caller also resets it.
     */
    Set<Integer> selectedIndexSet = new HashSet<>();

    /**
     * Toggles one position, for example {2} becomes {} for index 2, and {} becomes {5} for index
     * 5.
     */
    public void notifySelected(int index) {
        if (selectedIndexSet.contains(index)) {
            selectedIndexSet.remove(index);
        } else {
            selectedIndexSet.add(index);
        }

    }

    /**
     * 设置预先选择的 index
     */
    public void setSelcted(int[] index) {
        // Adds to the existing selection rather than replacing it; a null array leaves the
        // selection unchanged.
        if (index != null) {
            for (int i = 0; i < index.length; i++) {
                selectedIndexSet.add(index[i]);
            }
        }
    }

    List<String> dataSet;

    public void clearDataSet() {
        // Empties the list given to setDataSet in place, because setDataSet stores the caller's
        // reference rather than a copy.
        if (dataSet != null) {
            dataSet.clear();
        }
    }

    public void setSingleSelectd(int index) {
        selectedIndexSet.clear();
        selectedIndexSet.add(index);
    }

    public void setDataSet(List<String> ds) {
        this.dataSet = ds;
    }

    public void addDataSet(List<String> ds) {
        // Creates a list on the first append, so addDataSet works even if setDataSet was never
        // called.
        if (dataSet == null) {
            dataSet = new ArrayList<>();
        }

        if (ds != null && ds.size() > 0) {
            dataSet.addAll(ds);
        }
    }


    public void setItemClickListener(UItemClickListener l) {
        itemClickListener = l;
    }

    public int[] getSelectedIndexSet() {
        // The order follows HashSet iteration, not selection order or numeric order, so callers
        // that need order must sort the result.
        Integer[] dSet = selectedIndexSet.toArray(new Integer[selectedIndexSet.size()]);

        int[] set = new int[dSet.length];

        for (int i = 0; i < dSet.length; i++) {
            set[i] = dSet[i];
        }

        return set;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_list_picker, viewGroup, false);

        // Hands over whatever listener is set at this moment; see clickListener.
        return new ViewHolder(v, itemClickListener);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        try {
            // Skips positions past the end of the list, leaving the recycled row's old text and
            // image state in place.
            if (dataSet != null && dataSet.size() > position) {
                viewHolder.textView.setText(dataSet.get(position));
                if (selectedIndexSet.contains(position)) {
                    viewHolder.imageView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imageView.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e) {
                e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return dataSet!= null ? dataSet.size() : 0;
    }


}
