/*
 * List adapter backed by an in-memory list: the loadData overloads append items and notify the
 * view, onClear empties the list and notifies, and each row uses its position as its id.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class ObjectAdapter<T> extends AbstractAdapter  {

    protected final List<T> mData = new ArrayList<>();

    public ObjectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public final T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    public void loadData(List<T> datas) {
        // An empty list adds nothing and skips the notify; the array overload below notifies even
        // for an empty array.
        if (datas != null && !datas.isEmpty()) {
            mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void loadData(T[] datas) {
        if (datas != null) {
            for (T t : datas) {
                mData.add(t);
            }
            notifyDataSetChanged();
        }
    }

    public void loadData(T data) {
        if (data != null) {
            mData.add(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(T data) {
        if (data != null) {
            // Removes only the first element equal to data.
            mData.remove(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made through it do not notify the view.
     */
    public final List<T> getDatas() {
        return mData;
    }

    @Override
    public void onResetView() {

    }

    @Override
    public void onDestroy() {
        // Clears without notifying, unlike onClear.
        mData.clear();
    }
}
