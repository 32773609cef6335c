/*
 * Shows a full-screen publish menu over an Activity: two option panels and a cancel button animate
 * in as soon as the view is built, and the view then waits for a tap. Tapping an option checks the
 * stored login state; a logged-in user sees the chosen panel blow up while the other shrinks, and
 * then the matching publish screen opens, otherwise the login screen opens. Cancel spins its
 * button and then plays the exit animation. Both exits end by removing the view from the
 * Activity's content FrameLayout, and mAnimatorSet holds the animation that ran last, so taps are
 * ignored while it is still running.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageButton;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cocosw.favor.FavorAdapter;
import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.data.preference.IPreferenceOperator;
import com.velnevia.miaolegebi.presentation.view.activity.LoginActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishRoomActivity;
import com.velnevia.miaolegebi.presentation.view.activity.PublishWantedActivity;

public class PublishMaskView extends LinearLayout implements View.OnClickListener {
    /**
     * Full display height in pixels, from system metrics; every translation distance in the
     * animations is a fraction of it.
     */
    private int mScreenHeight;

    private View mRootLayout;
    private LinearLayout mPubRoomLayout;
    private LinearLayout mPubWantedLayout;
    private AppCompatImageButton mCancelBtn;

    /**
     * The animation started most recently; onClick reads it to drop taps while one is playing.
     */
    private AnimatorSet mAnimatorSet;
    /**
     * Created on the thread that builds the view and used to delay the view's removal after
     * navigation.
     */
    private Handler mHandler = new Handler();

    private Activity mActivity;
    private IPreferenceOperator mPf;

    public PublishMaskView(Context context) {
        this(context, null);
    }

    public PublishMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity or this cast throws ClassCastException; it is needed for
        // navigation and to find the content root the view later removes itself from.
        mActivity = (Activity) context;

        // Devices at API 17 or above inflate a separate layout variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LayoutInflater.from(context).inflate(R.layout.layout_publish_mask_api17,this,true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_publish_mask,this,true);
        }
        mRootLayout = findViewById(R.id.publish_root_layout);
        mPubRoomLayout = ((LinearLayout)findViewById(R.id.publish_house_layout));
        mPubWantedLayout = (LinearLayout)findViewById(R.id.publish_wanted_layout);
        mCancelBtn = (AppCompatImageButton)findViewById(R.id.publish_cancel_btn);

        // Both panels stay hidden until their entrance animators start, so they never appear at
        // their resting position first.
        mPubRoomLayout.setVisibility(INVISIBLE);
        mPubWantedLayout.setVisibility(INVISIBLE);

        mPubRoomLayout.setOnClickListener(this);
        mPubWantedLayout.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        mScreenHeight = dm.heightPixels;

        // Preference proxy that checkLogin reads.
        mPf = new FavorAdapter.Builder(mActivity).build().create(IPreferenceOperator.class);

        // The entrance starts right away, from inside the constructor.
        this.playAnimIn();
    }

    // Consume all touches so nothing below the mask receives them
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Taps during the entrance, the exit or the scale animation are ignored, which also stops
        // a second option tap from starting another navigation.
        if (mAnimatorSet == null
                || mAnimatorSet.isRunning()) {
            return;
        }
        switch (v.getId())
        {
            case R.id.publish_house_layout:
                // A logged-in user gets the scale animation, whose end opens the publish screen;
                // anyone else goes straight to login and the mask stays up.
                if (checkLogin()) {
                    playAnimScale(mPubRoomLayout, mPubWantedLayout);
                } else {
                    LoginActivity.navigate(mActivity);
                }
                break;
            case R.id.publish_wanted_layout:
                if (checkLogin()) {
                    playAnimScale(mPubWantedLayout, mPubRoomLayout);
                } else {
                    LoginActivity.navigate(mActivity);
                }
                break;
            case R.id.publish_cancel_btn:
                // This rotation is not stored in mAnimatorSet, so playAnimOut begins only after
                // the 200 ms spin has finished.
                ViewPropertyAnimator animator = mCancelBtn.animate().setDuration(200).rotation(-90f);
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        playAnimOut();
                    }
                });
                animator.start();
                break;
            default:
                break;
        }
    }

    /**
     * Logged in means a stored user id of 0 or more together with a non-empty token.
     */
    private boolean checkLogin() {
        return mPf.getUserId() > -1 && !TextUtils.isEmpty(mPf.getUserToken());
    }

    /**
     * Both panels rise from below, with the wanted panel starting 200 ms later, and the set
     * applies its 300 ms duration and overshoot interpolator to all four animators. On a 1920 px
     * screen the panels move from translationY 320 to -384 (1920/6 and -1920/5, using integer
     * division), the cancel button moves from 240 to 0, and the root fades in.
     */
    private void playAnimIn() {
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(300).setInterpolator(new OvershootInterpolator(1));
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mPubRoomLayout, View.TRANSLATION_Y,
                mScreenHeight / 6, -mScreenHeight / 5);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mPubWantedLayout, View.TRANSLATION_Y,
                mScreenHeight / 6, -mScreenHeight / 5);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mCancelBtn, View.TRANSLATION_Y,
                mScreenHeight / 8, 0);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(mRootLayout, View.ALPHA, 0, 1);
        anim4.setDuration(200);
        anim2.setStartDelay(200);

        // Visibility changes when the animation starts, so the delayed wanted panel stays hidden
        // through its 200 ms wait.
        anim1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mPubRoomLayout.setVisibility(VISIBLE);
            }
        });

        anim2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mPubWantedLayout.setVisibility(VISIBLE);
            }
        });

        mAnimatorSet.playTogether(anim1, anim2, anim3, anim4);
        mAnimatorSet.start();
    }

    /**
     * Single-value animators run from each view's current position back down to the entrance start
     * offsets, and the fade starts after a 200 ms delay. When the set ends, the view removes
     * itself from android.R.id.content, which assumes it was added there.
     */
    public void playAnimOut() {
        //动画
        mAnimatorSet = new AnimatorSet();
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mPubRoomLayout, View.TRANSLATION_Y,
                mScreenHeight / 6);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mPubWantedLayout, View.TRANSLATION_Y,
                mScreenHeight / 6);
        ObjectAnimator anim3 = ObjectAnimator.ofFloat(mCancelBtn, View.TRANSLATION_Y,
                mScreenHeight / 8);
        ObjectAnimator anim4 = ObjectAnimator.ofFloat(mRootLayout, View.ALPHA, 0);
        anim4.setStartDelay(200);

        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                FrameLayout root = (FrameLayout) mActivity.findViewById(android.R.id.content);
                assert root != null;
                root.removeView(PublishMaskView.this);
            }
        });

        mAnimatorSet.playTogether(anim1, anim2, anim3, anim4);
        mAnimatorSet.start();
    }

    /**
     * view1 is the chosen panel and grows to twice its size while fading; view2 shrinks to nothing
     * and fades. Whether view1 is mPubRoomLayout decides which publish screen opens.
     */
    private void playAnimScale(final View view1, final View view2) {
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.setDuration(300);
        mAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(view1, View.ALPHA, 0),
                ObjectAnimator.ofFloat(view1, View.SCALE_X, 2),
                ObjectAnimator.ofFloat(view1, View.SCALE_Y, 2),
                ObjectAnimator.ofFloat(view2, View.ALPHA, 0),
                ObjectAnimator.ofFloat(view2, View.SCALE_X, 0),
                ObjectAnimator.ofFloat(view2, View.SCALE_Y, 0)
        );
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (view1 == mPubRoomLayout) {
                    PublishRoomActivity.navigate(mActivity, null, null, 2);
                } else {
                    PublishWantedActivity.navigate(mActivity, null, 2);
                }
                // Removal waits 200 ms after navigation has started, so the mask keeps covering
                // the screen while the next activity launches.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout root = (FrameLayout) mActivity.findViewById(android.R.id.content);
                        assert root != null;
                        root.removeView(PublishMaskView.this);
                    }
                }, 200);
            }
        });
        mAnimatorSet.start();
    }
}
