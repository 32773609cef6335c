/*
 * A base RecyclerView adapter that lays out a list of T behind an optional header row. When the
 * list is empty, a single no-data row takes the place of the items. getItemCount and
 * getItemViewType derive the rows from mData, hasHeader and hasNoData. Subclasses supply onCreate
 * and onBind for each view type, and getItem maps an adapter position back to a list element by
 * skipping the header. setData, addData and clearData keep hasNoData in step with the list and
 * refresh the whole view.
 */
package com.velnevia.miaolegebi.presentation.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.presentation.view.widget.impl.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView通用适配器
 * 包括添加HeaderView和EmptyView
 */
public abstract class BaseHeaderRecyclerAdapter<T, VH extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_NO_DATA = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_NORMAL = 2;
    protected List<T> mData;
    protected boolean hasHeader;
    protected boolean hasNoData;
    protected Context mContext;
    protected OnRecyclerItemClickListener<T> mOnRecyclerItemClickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept for subclasses, which can use it in onCreate and onBind.
        mContext = parent.getContext();
        return this.onCreate(LayoutInflater.from(mContext), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The click listener is invoked on every bind, not on a tap, with the item looked up
        // through getItem for the adapter position.
        int positionAdapter = holder.getAdapterPosition();
        onBind(holder, positionAdapter);

        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(holder, positionAdapter, mData == null ? null : getItem(positionAdapter));
        }
    }

    @Override
    public int getItemCount() {
        // Examples: 3 items with a header give 4 rows; an empty list with a header gives 2, the
        // header and the no-data row; a null list gives 1 with a header and 0 without.
        return mData == null ? (hasHeader ? 1 : 0) : (hasNoData ? 1 : mData.size()) + (hasHeader ? 1 : 0);
    }


    @Override
    public int getItemViewType(int position) {
        // 有数据列表，有头，且位置=0
        if (mData != null && hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        // 没有数据列表，也没有头
        else if (mData == null && !hasHeader) {
            return TYPE_NORMAL;
        }
        // 有头，且位置=0
        else if (hasHeader && position == 0) {
            return TYPE_HEADER;
        }
        // 无数据，有头，且位置=1
        else if (hasNoData && hasHeader && position == 1) {
            return TYPE_NO_DATA;
        }
        // 无数据，没有头，且位置=0
        else if (hasNoData && !hasHeader && position == 0) {
            return TYPE_NO_DATA;
        } else {
            return TYPE_NORMAL;
        }
    }

    protected abstract VH onCreate(LayoutInflater inflater, ViewGroup parent, int viewType);

    protected abstract void onBind(VH holder, int position);

    public T getItem(int position) {
        // While the no-data row is shown there is no element, so null is returned for any
        // position; with a header, position 1 maps to mData.get(0).
        if (hasNoData) {
            return null;
        } else if (hasHeader && position > 0) {
            return mData.get(position - 1);
        } else {
            return mData.get(position);
        }
    }

    /**
     * 有新列表数据通知时在这重新设置
     */
    public void setData(List<T> data) {
        // The given list is kept, not copied. A null list is replaced by a new empty one, so the
        // no-data row shows.
        this.mData = data;
        if (mData == null) {
            mData = new ArrayList<>();
        }
        hasNoData = mData.isEmpty();

        notifyDataSetChanged();
    }

    /**
     * 添加新列表数据通知时在这重新设置
     */
    public void addData(List<T> data) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        if (data != null) {
            // Appends in place to the current list, which may be the one handed to setData.
            mData.addAll(data);
        }
        hasNoData = mData == null || mData.isEmpty();
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // With no list yet, nothing changes and no refresh is sent.
        if (mData != null) {
            mData.clear();
            hasNoData = true;
            notifyDataSetChanged();
        }
    }

    /**
     * 获取数据列表，可以用于删除、添加等操作
     */
    public List<T> getData() {
        return mData;
    }

    /**
     * 判断当前无数据
     */
    public boolean hasNoData() {
        return hasNoData;
    }

    /**
     * 判断类型是数据头
     */
    public boolean checkHeaderItemByType(int viewType) {
        return viewType == TYPE_HEADER;
    }

    /**
     * 判断类型是无数据
     */
    public boolean checkNoDataItemByType(int viewType) {
        return viewType == TYPE_NO_DATA;
    }

    /**
     * 判断位置是数据头
     */
    public boolean checkHeaderItemByPosition(int position) {
        return getItemViewType(position) == TYPE_HEADER;
    }

    /**
     * 判断位置是无数据
     */
    public boolean checkNoDataItemByPosition(int position) {
        return getItemViewType(position) == TYPE_NO_DATA;
    }

    public OnRecyclerItemClickListener<T> getOnRecyclerItemClickListener() {
        return mOnRecyclerItemClickListener;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener<T> onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
