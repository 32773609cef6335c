package com.velnevia.miaolegebi.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Animations of the publish buttons.
 */
public class AnimFactory {

    private static final long ZOOM_DURATION = 300;
    private static final long SLIDE_DURATION = 400;

    /**
     * Told when an animation has ended, with the view it ran on.
     */
    public interface IAnimEndListener {
        void onEnd(Animation animation, View view);
    }

    /**
     * The button grows to twice its size and fades out; it stays so until the next animation.
     * listener may be null.
     */
    public static void startPuButtonZoomInAnim(View view, IAnimEndListener listener) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 2f, 1f, 2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        start(view, set, ZOOM_DURATION, listener);
    }

    /**
     * The button shrinks to nothing and fades out; it stays so until the next animation.
     * listener may be null.
     */
    public static void startPuButtonZoomOutAnim(View view, IAnimEndListener listener) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        start(view, set, ZOOM_DURATION, listener);
    }

    /**
     * The button rises from below its place, overshooting a little, and fades in.
     */
    public static void startPuButtonSlideInAnim(View view) {
        AnimationSet set = new AnimationSet(false);
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translate.setInterpolator(new OvershootInterpolator());
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setInterpolator(new DecelerateInterpolator());
        set.addAnimation(translate);
        set.addAnimation(alpha);
        start(view, set, SLIDE_DURATION, null);
    }

    private static void start(final View view, Animation animation, long duration, final IAnimEndListener listener) {
        animation.setDuration(duration);
        animation.setFillAfter(true);
        if (listener != null) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    listener.onEnd(animation, view);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
