/*
 * FrameLayout that inflates the same share layout as the dialog directly into itself and keeps
 * references to its cancel, WeChat-friend and WeChat-moments items. All three constructors run
 * initViews after the super call, so the children exist whether the view is built in code or from
 * XML.
 */
package com.velnevia.miaolegebi.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velnevia.miaolegebi.domain.R;

/**
 * 简单的分享View
 * 点击返回：取消分享
 * 点击分享：分享到微信
 *
 */

public class ShareView extends FrameLayout implements View.OnClickListener {

    View cancelView, wechatFriendView, wechatMomentsView;

    public ShareView(Context context) {
        super(context);
        initViews(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.share_cancel) {

        } else if(v.getId() == R.id.share_wechat_friend) {

        } else if(v.getId() == R.id.share_wechat_moments) {

        }
    }

    /**
     * The layout is inflated into this view, so its XML root's layout params apply. The three
     * fields point into that inflated tree.
     */
    void initViews(Context context) {
        //layout
        View v = LayoutInflater.from(context).inflate(R.layout.layout_share, this);
        // Inflating with this as the root attaches the tree and returns this view, so each lookup
        // searches the whole inflated content.
        cancelView      = v.findViewById(R.id.share_cancel);
        wechatFriendView      = v.findViewById(R.id.share_wechat_friend);
        wechatMomentsView      = v.findViewById(R.id.share_wechat_moments);
    }

}
