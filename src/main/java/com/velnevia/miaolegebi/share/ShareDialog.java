/*
 * Full-width share dialog anchored to the bottom of the screen. It inflates the share layout and
 * sends clicks on its cancel, WeChat-friend and WeChat-moments items through one onClick. Each
 * click is reported to an optional ItemClickListener as a MODEL_ constant. Every constructor calls
 * the styled super constructor and then initViews, which does all setup once. The dialog takes no
 * action of its own on a click, so closing it or sharing is up to the listener.
 */
package com.velnevia.miaolegebi.share;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.velnevia.miaolegebi.domain.R;

/**
 * 简单的分享对话框
 * 点击返回：取消分享
 * 点击分享：分享到微信
 *
 */

public class ShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Tags passed to ItemClickListener.onClick: 0 for the cancel item, and 1 and 2 for the two
     * WeChat targets.
     */
    public static final int MODEL_CANCEL = 0;
    public static final int MODEL_WECHAT_FRIEND = 1;
    public static final int MODEL_WECHAT_MOMENTS = 2;

    View cancelView, wechatFriendView, wechatMomentsView;
    ItemClickListener itemClickListener;

    public ShareDialog(Context context) {
        super(context, R.style.FadeBottomDialog);
        initViews(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, R.style.FadeBottomDialog);
        initViews(context);
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, R.style.FadeBottomDialog);
        initViews(context);
    }

    /**
     * Can be set or replaced at any time, because onClick reads the field on each click.
     */
    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener every click does nothing; a view whose id is not one of the three share
        // ids is also ignored.
        if(itemClickListener != null) {
            if(v.getId() == R.id.share_cancel) {
                itemClickListener.onClick(v, MODEL_CANCEL);
            } else if(v.getId() == R.id.share_wechat_friend) {
                itemClickListener.onClick(v, MODEL_WECHAT_FRIEND);
            } else if(v.getId() == R.id.share_wechat_moments) {
                itemClickListener.onClick(v, MODEL_WECHAT_MOMENTS);
            }
        }
    }

    private void initViews(Context context) {
        //full width, anchored at the bottom
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The attributes object is only a copy to edit; the width and height take effect when it
        // is passed back through setAttributes below.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        getWindow().setAttributes(params);

        //click other dismiss
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        //layout
        View v = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        cancelView      = v.findViewById(R.id.share_cancel);
        wechatFriendView      = v.findViewById(R.id.share_wechat_friend);
        wechatMomentsView      = v.findViewById(R.id.share_wechat_moments);
        cancelView.setOnClickListener(this);
        wechatFriendView.setOnClickListener(this);
        wechatMomentsView.setOnClickListener(this);
        // The layout was inflated without a parent, so the layout params on its XML root are
        // dropped; these MATCH_PARENT params take their place.
        ViewGroup.LayoutParams layParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(v, layParam);
    }

    /**
     * Receives the clicked view and one of the MODEL_ tags.
     */
    public interface ItemClickListener {
        void onClick(View v, int tag);
    }
}
