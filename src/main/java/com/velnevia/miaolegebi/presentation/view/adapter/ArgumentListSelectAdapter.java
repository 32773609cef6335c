/*
 * A RecyclerView adapter that shows a list of strings as check boxes and tracks which positions
 * are checked, either one at a time or several. Each ViewHolder forwards its check box changes,
 * with its layout position, to one shared OnCheckedListener. That listener updates selectedSet and
 * passes the new set and a copy of the previous one to the OnSelectedSetChangedListener.
 * onBindViewHolder sets each box from selectedSet, so the checked state shown always comes from
 * the set.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.ArgumentListSelectView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArgumentListSelectAdapter
        extends RecyclerView.Adapter<ArgumentListSelectAdapter.ViewHolder> {

    /**
     * In radio mode a check replaces the whole selection; in multiple mode a check adds its
     * position and an uncheck removes it.
     */
    public static final int MODE_RADIO = 0x01;

    public static final int MODE_MULTIPLE = 0x02;

    List<String> dataSet;
    int mode;
    int layoutResource;

    public ArgumentListSelectAdapter(int mode, @LayoutRes int layout) {
        this.mode = mode;
        this.layoutResource = layout;
    }


    public void setDataSet(List<String> dataSet) {
        this.dataSet = dataSet;
    }

    Set<Integer> selectedSet = new HashSet<>();

    /**
     * A null or empty argument keeps the current set. The given set is kept, not copied, so later
     * checks change the caller's set too. In radio mode a non-empty set is cut down to the first
     * element its iterator yields.
     */
    public void setSelectedSet(Set<Integer> selectedSet) {
        if (selectedSet != null && selectedSet.size() > 0) {
            this.selectedSet = selectedSet;
        }
        if (this.mode == MODE_RADIO && this.selectedSet.size() > 0) {
            List<Integer> lst = new ArrayList<Integer>(this.selectedSet);
            this.selectedSet.clear();
            this.selectedSet.add(lst.get(0));
        }
    }

    ArgumentListSelectView.OnSelectedSetChangedListener selectedSetChangedListener;

    public void setSelectedSetChangedListener(ArgumentListSelectView.OnSelectedSetChangedListener selectedSetChangedListener) {
        this.selectedSetChangedListener = selectedSetChangedListener;
    }

    /**
     * Returns the live set, not a copy.
     */
    public Set<Integer> getSelectedSet() {
        return this.selectedSet;
    }


    private OnCheckedListener checkedChangeListener = new OnCheckedListener() {
        @Override
        public void onCheckedChanged(int position, boolean isChecked) {
            Integer integer = new Integer(position);
            // preSet is copied before any change so the listener can compare the new selection
            // with the old one.
            Set<Integer> preSet = new HashSet<Integer>();
            for (Integer item: selectedSet) {
                preSet.add(item);
            }
            if (isChecked) {
                if (mode == MODE_RADIO) {
                    selectedSet.clear();
                    selectedSet.add(integer);
                } else if (mode == MODE_MULTIPLE) {
                    selectedSet.add(integer);
                }

                if (selectedSetChangedListener != null) {
                    selectedSetChangedListener.selectedSetChanged(selectedSet, preSet);
                }
            } else {
                if (mode == MODE_MULTIPLE) {
                    // Unchecking a position that is not in the set changes nothing and fires no
                    // callback.
                    if (selectedSet.contains(integer)) {
                        selectedSet.remove(integer);

                        if (selectedSetChangedListener != null) {
                            selectedSetChangedListener.selectedSetChanged(selectedSet, preSet);
                        }
                    }
                } else if (mode == MODE_RADIO) {
                    // Unchecking in radio mode leaves the set as it is; the listener is still
                    // called, with new and previous sets equal.
                    if (selectedSetChangedListener != null) {
                        selectedSetChangedListener.selectedSetChanged(selectedSet, preSet);
                    }
                }
            }
        }
    };


    @Override
    public ArgumentListSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutResource, parent, false);
        return new ViewHolder(view, checkedChangeListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Positions past the end of dataSet are left unbound; any exception during binding is
            // printed and swallowed.
            if (dataSet == null || dataSet.size() <= position) return;
            String title = dataSet.get(position);
            // The listener is detached while the box is set, so restoring the state of a recycled
            // view does not reach checkedChangeListener and alter selectedSet.
            holder.setOnCheckedListener(null);
            holder.itemView.setText(title);
            holder.itemView.setChecked(false);
            Integer integer = new Integer(position);
            if (this.selectedSet.contains(integer)) {
                holder.itemView.setChecked(true);
            } else {
                holder.itemView.setChecked(false);
            }
            holder.setOnCheckedListener(checkedChangeListener);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        if (dataSet == null) return 0;
        return dataSet.size();
    }

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox itemView;

        OnCheckedListener checkedListener;

        public void setOnCheckedListener(OnCheckedListener listener){
            checkedListener = listener;
        };

        public ViewHolder(View view, OnCheckedListener listener) {
            super(view);
            // Define checked-change listener for the ViewHolder's CheckBox
            checkedListener = listener;
            // The layout given to the constructor must contain a CheckBox with id
            // chooser_item_view; the cast depends on it.
            itemView = (CheckBox) view.findViewById(R.id.chooser_item_view);
            itemView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // checkedListener is null while onBindViewHolder sets the box, so changes made
                    // during binding are not forwarded.
                    if (checkedListener != null) {
                        checkedListener.onCheckedChanged(getLayoutPosition(), isChecked);
                    }
                }
            });
        }
    }


    public interface OnCheckedListener {
        void onCheckedChanged(int position, boolean isChecked);
    }
}
