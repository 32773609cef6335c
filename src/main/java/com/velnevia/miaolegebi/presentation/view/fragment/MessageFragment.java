/*
 * onCreateView inflates the message layout and places MyLeftMsgFragment in its container as a
 * child fragment. It reuses a child the child manager restored under TAG_LEFT_MSG, or adds a new
 * one. scrollToTop forwards to that child.
 */
package com.velnevia.miaolegebi.presentation.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.BaseFragment;

/**
 * 首页的消息tab：显示别人在我的发布下的未读留言（MyLeftMsgFragment）。
 * MainActivity 只在用户已登录时切到这一页，未登录时它打开登录页。
 */
public class MessageFragment extends BaseFragment {

    /**
     * Tag under which the child is added and later found again after recreation.
     */
    private static final String TAG_LEFT_MSG = "MyLeftMsgFragment";

    /**
     * Null until onCreateView runs, so a scrollToTop call before then does nothing.
     */
    private MyLeftMsgFragment mLeftMsgFragment;

    public MessageFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // After recreation the child fragment is restored by the child manager, so it is looked
        // up by its tag before a new one is added.
        mLeftMsgFragment = (MyLeftMsgFragment) getChildFragmentManager().findFragmentByTag(TAG_LEFT_MSG);
        if (mLeftMsgFragment == null) {
            mLeftMsgFragment = new MyLeftMsgFragment();
            // The add is committed, not run at once, so the child is attached a little later than
            // this reference is set.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.message_container, mLeftMsgFragment, TAG_LEFT_MSG)
                    .commit();
        }
        return rootView;
    }

    public void scrollToTop() {
        // Guards calls made before the view is created.
        if (mLeftMsgFragment != null) {
            mLeftMsgFragment.scrollToTop();
        }
    }
}
