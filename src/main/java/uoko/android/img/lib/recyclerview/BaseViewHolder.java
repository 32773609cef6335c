package uoko.android.img.lib.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder with a typed view lookup.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Finds a view of the item by id; the cast is unchecked, so a wrong type fails at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) itemView.findViewById(id);
    }
}
