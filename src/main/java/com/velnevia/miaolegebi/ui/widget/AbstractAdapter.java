/*
 * Base list adapter holding the context and an inflater built from it; the ViewLifeCycle hooks do
 * nothing until a subclass overrides them.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.velnevia.miaolegebi.ui.BaseActivity;

public abstract class AbstractAdapter extends BaseAdapter implements ViewLifeCycle{

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected BaseActivity mActivity;

    public AbstractAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // mActivity stays null for any context that is not a BaseActivity, so subclasses must
        // check it before use.
        if (context instanceof BaseActivity) {
            this.mActivity = (BaseActivity) context;
        }
    }


    @Override
    public void onClear() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onDestroy() {

    }

}
