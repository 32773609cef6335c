/*
 * Callback for a tapped list row, giving its holder, position and bound model.
 */
package com.velnevia.miaolegebi.presentation.view.widget.impl;

import com.velnevia.miaolegebi.presentation.view.adapter.BaseRecyclerViewHolder;

public interface OnRecyclerItemClickListener<T> {
    void onItemClick(BaseRecyclerViewHolder holder, int position, T model);
}
