package com.velnevia.miaolegebi.presentation.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder with a view lookup in its item.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds a view of the item by id, the item view itself included; null when none has it.
     */
    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
