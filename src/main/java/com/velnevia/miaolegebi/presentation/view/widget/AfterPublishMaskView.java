/*
 * Full-screen guide mask shown over an activity, with a hint text and a poster picked by view
 * type. The constructor inflates one of two layouts by API level and wires both buttons to
 * onClick. Any button click fades the mask out and removes it from the activity's content frame;
 * only the check-out button also calls the listener. The poster bitmap is released when the view
 * leaves the window.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.widget.UTextView;

import uoko.lib.util.UImageUtil;

public class AfterPublishMaskView extends LinearLayout implements View.OnClickListener {

    private Bitmap mBitmap;

    /**
     * ROOM and PEOPLE index HINTS and POSTERS; any other value makes the constructor throw.
     */
    public static @interface VIEW_TYPE {
        int ROOM = 0;
        int PEOPLE = 1;
    }

    private static int[] HINTS = {R.string.hint_guide_for_room, R.string.hint_guide_for_people};
    private static int[] POSTERS = {R.mipmap.ic_room_poster, R.mipmap.ic_people_poster};

    /**
     * context must be an Activity, since dismiss casts it to one to find the content frame.
     */
    public AfterPublishMaskView(Context context, int viewType) {
        super(context);
        if (Build.VERSION.SDK_INT >= 17) {
            LayoutInflater.from(context).inflate(R.layout.layout_after_publish_mask_api17, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_after_publish_mask, this, true);
        }
        UTextView mHintText = (UTextView) findViewById(R.id.mask_guide_hint_tv);
        ImageView mPosterImg = (ImageView) findViewById(R.id.mask_guide_poster_iv);
        findViewById(R.id.mask_cancel_btn).setOnClickListener(this);
        findViewById(R.id.mask_check_out_now_tv).setOnClickListener(this);

        // RGB_565 stores two bytes per pixel, half of ARGB_8888.
        mBitmap = UImageUtil.decodeBitmap(POSTERS[viewType], Bitmap.Config.RGB_565);
        mHintText.setText(getContext().getString(HINTS[viewType]));
        mPosterImg.setImageBitmap(mBitmap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Takes every touch so nothing under the mask reacts while it is shown.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Only the check-out button notifies the listener; both buttons reach dismiss.
        switch (v.getId()) {
            case R.id.mask_check_out_now_tv:
                if (mListener != null)
                    mListener.onClicked();
                break;
        }
        dismiss();
    }

    public void dismiss() {
        // Fades alpha to 0 over 300 ms and removes the view only when the fade ends.
        animate().alpha(0).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Assumes the mask was added to the activity's android.R.id.content frame.
                FrameLayout contentView = (FrameLayout) ((Activity) getContext()).findViewById(android.R.id.content);
                assert contentView != null;
                contentView.removeView(AfterPublishMaskView.this);
            }
        }).start();
    }

    private OnGuideClickListener mListener;

    public void setOnGuideClickListener(OnGuideClickListener listener) {
        this.mListener = listener;
    }

    public interface OnGuideClickListener {
        void onClicked();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removal from the content frame detaches the view, so the bitmap is released after
        // dismiss finishes.
        UImageUtil.recycleBitmap(mBitmap);
    }
}
