/*
 * Callback for a tapped list row, given its holder, position and item.
 */
package uoko.android.img.lib.recyclerview;

public interface OnRecyclerItemClickListener<T> {

    void onItemClick(BaseViewHolder holder, int position, T item);

}
