/*
 * Base RecyclerView adapter that keeps a list of items and an optional leading camera cell. When
 * hasCamera is set, the count gains one slot and position 0 reports the camera view type. Creating
 * and binding each view is handed to the subclass's onCreate and onBind.
 */
package uoko.android.img.lib.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseImageRecyclerAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public static final int TYPE_CAMERA_FLAG = 0;

    public static final int TYPE_PHOTO_FLAG = 1;

    protected List<T> mData;

    protected boolean hasCamera;

    protected LayoutInflater layoutInflater;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subclasses inflate through layoutInflater in onCreate, so it is set here first; until
        // the first view holder is created it stays null.
        layoutInflater = LayoutInflater.from(parent.getContext());
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBind(holder, position);
    }

    @Override
    public int getItemCount() {
        int count = mData == null ? 0 : mData.size();
        return hasCamera ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasCamera && position == 0) return TYPE_CAMERA_FLAG;
        return TYPE_PHOTO_FLAG;
    }

    protected abstract VH onCreate(ViewGroup parent, int viewType);

    protected abstract void onBind(VH holder, int position);

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }
}
