/*
 * Wraps every subclass screen in a root layout that holds an action bar and a content frame.
 * onCreate installs that root through the View overload. Later calls to the resource-id overload
 * swap the subclass layout into the frame instead of replacing the whole window.
 */
package com.velnevia.miaolegebi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.R;

import org.zw.android.framework.app.AppViewUtil;

import uoko.lib.actionbar.ActionBar;

public class WithActionBarActivity extends FlowActivity {
    private FrameLayout mRootLayout;
    protected ActionBar mActionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.ac_action_bar_root_layout, null);
        setContentView(root);

        mRootLayout = (FrameLayout) AppViewUtil.findViewById(this, R.id.with_acitonbar_content);
        mActionBar = (ActionBar) AppViewUtil.findViewById(this, R.id.action_action_bar);
        // The bar is looked up and may be absent; when present it gets the title background and a
        // back button that finishes the activity.
        if (mActionBar != null) {
            mActionBar.setActionBarBackgroundDrawable(R.drawable.bg_title_main);
            mActionBar.setLeftBackButton(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * Works only after this class's onCreate has run, since mRootLayout is null until then.
     * Earlier content is removed, and the new layout, inflated without a parent so its own root
     * layout params are dropped, is set to fill the frame.
     */
    @Override
    public final void setContentView(int layoutResID) {
        View content = getLayoutInflater().inflate(layoutResID, null);
        mRootLayout.removeAllViews();
        mRootLayout.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void setLeftTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setLeftTitle(title);
        }
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
    }
}
