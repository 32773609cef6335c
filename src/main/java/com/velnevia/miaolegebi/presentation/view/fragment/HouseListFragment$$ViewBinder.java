/*
 * Fills the three fields HouseListFragment marks with @Bind: each id is looked up in the given
 * source, cast to the field's type and stored on the target. unbind clears the same three fields.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.presentation.view.widget.LoadMoreFooterView;

public class HouseListFragment$$ViewBinder<T extends com.velnevia.miaolegebi.presentation.view.fragment.HouseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field name in its message, when the id is absent, so
        // the inflated layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
        target.mLoadMoreFooterView = finder.castView(view, R.id.swipe_load_more_footer, "field 'mLoadMoreFooterView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views of a torn-down layout;
        // HouseListFragment triggers this from onDestroyView.
        target.mSwipeToLoadLayout = null;
        target.mRecyclerView = null;
        target.mLoadMoreFooterView = null;
    }
}
