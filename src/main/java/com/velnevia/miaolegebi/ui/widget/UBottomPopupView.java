/*
 * Full-screen popup added straight to the WindowManager: a clickable mask fills the view and a
 * bottom-aligned container holds the content. onShow attaches the view if needed, fades the mask
 * in and slides the container up from one own height below; onDismiss fades the mask out and
 * slides the container down, and when that animation ends the view leaves the window and onAnimEnd
 * runs. mShowing blocks a second show until the close animation has finished, and every animation
 * uses the static DURATION.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class UBottomPopupView extends RelativeLayout {

    /**
     * When true, a tap on the mask dismisses; init sets it false.
     */
    private boolean mCanCancel;
    private boolean mShowing;
    /**
     * True from the start of the close animation until it ends.
     */
    private boolean mDissmissing;
    /**
     * Static, so setDuration on any instance changes the timing for all popups; 200 ms until then.
     */
    static int DURATION = 200;

    protected LayoutInflater mLayoutInflater;
    private BackgroundView mBackgroundView;
    protected Context mContext;
    private WindowManager mWindowManager;
    private RelativeLayout mRootContainer;

    public UBottomPopupView(Context context) {
        super(context);
        RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        init(context, lp);
    }

    public UBottomPopupView(Context context, LayoutParams layoutParams) {
        super(context);
        init(context, layoutParams);
    }

    private void init(Context context, LayoutParams layoutParams) {
        this.mContext = context;
        mShowing = false;
        mCanCancel = false;
        mLayoutInflater = LayoutInflater.from(context);
        mBackgroundView = new BackgroundView(context);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The mask is added first and the container second, so the container draws above the mask
        // and gets touches before it.
        addView(mBackgroundView, params);
        mRootContainer = new RelativeLayout(context);
        mRootContainer.setBackgroundColor(Color.TRANSPARENT);
        // Stays gone until onShow, so content set earlier is not seen before the popup is shown.
        mRootContainer.setVisibility(View.GONE);
        addView(mRootContainer, layoutParams);
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Focus is needed for the key listener to receive the back key.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only the key-down of back dismisses, so the matching key-up does not fire it
                // twice; other keys pass on.
                if (KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onDismiss();
                    handled = true;
                }
                return handled;
            }
        });

    }

    public void setRootBackgroundColor(int color) {
        this.mRootContainer.setBackgroundColor(color);
    }

    public void setBackViewColor(int color) {
        this.mBackgroundView.setBackgroundColor(color);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        this.mCanCancel = cancel;
    }

    public final void setContentView(int layoutResID) {
        // Inflated with no parent, so the root element's layout attributes are not applied; the
        // next overload supplies params instead.
        View contentView = mLayoutInflater.inflate(layoutResID, null);
        setContentView(contentView);
    }

    public final void setDuration(int duration) {
        DURATION = duration;
    }

    public final void setContentView(View contentView) {
        if (contentView != null) {
            RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            setContentView(contentView, params);
        }
    }

    public final void setContentView(View contentView, RelativeLayout.LayoutParams params) {
        if (contentView != null) {
            // A view with no id (View.NO_ID, -1) is given id 0.
            if (contentView.getId() < 0) {
                contentView.setId(0);
            }
            // Only one content view is kept; setting another replaces the previous one.
            mRootContainer.removeAllViews();
            mRootContainer.addView(contentView, params);
        }
    }

    /**
     * Close path used by back, the mask and subclasses: the mask fades out while the content
     * slides down.
     */
    public void onDismiss() {
        mBackgroundView.hide();
        onClose();
    }

    public void onShow() {
        if (!this.mShowing) {
            // getParent is null when the view is not in a window, so it is added once per show
            // cycle and removed again when the close animation ends.
            if (getParent() == null) {
                final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                // A transparent pixel format lets the translucent mask show the screen beneath.
                lp.format = PixelFormat.TRANSPARENT;
                lp.gravity = Gravity.LEFT | Gravity.TOP;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                mWindowManager.addView(this, lp);
            }
            mBackgroundView.show();
            mRootContainer.setVisibility(View.VISIBLE);
            mRootContainer.clearAnimation();
            // Y moves from 1.0 to 0 of the container's own height, so the content rises from just
            // below its final place.
            Animation animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(DURATION);
            mRootContainer.startAnimation(animation);
            // Set at once, so a second onShow during the animation does nothing.
            this.mShowing = true;
        }
    }

    private void onClose() {
        mDissmissing = true;
        mRootContainer.clearAnimation();
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(DURATION);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // State resets only when the animation ends, so isShow stays true throughout the
                // slide-out.
                mDissmissing = false;
                mShowing = false;
                mRootContainer.setVisibility(View.GONE);
                // Guards against removing a view that is not attached, which WindowManager would
                // reject.
                if (getParent() != null) {
                    mWindowManager.removeView(UBottomPopupView.this);
                }
                onAnimEnd();

            }
        });
        mDissmissing = true;
        this.mRootContainer.startAnimation(animation);
    }

    /**
     * Hook for subclasses, run after the popup has left the window.
     */
    public void onAnimEnd() {
    }

    public boolean isShow() {
        return this.mShowing;
    }

    public boolean isDissmissing() {
        return this.mDissmissing;
    }

    public interface MaskListener {
        void onShow();

        void onHide();
    }

    /**
     * Mask behind the content; its own isShowing flag makes repeated show or hide calls do
     * nothing.
     */
    private final class BackgroundView extends RelativeLayout {

        protected MaskListener maskListener;
        protected boolean isShowing;

        public BackgroundView(Context context) {
            super(context);
            initialize();
        }

        void initialize() {
            setBackgroundColor(0x88000000);
            setVisibility(View.GONE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Mask taps close the popup only after setCanceledOnTouchOutside(true).
                    if (mCanCancel) {
                        onDismiss();
                    }
                }
            });
        }

        void show() {
            if (!isShowing) {
                isShowing = true;
                clearAnimation();
                setVisibility(View.VISIBLE);
                Animation animation = new AlphaAnimation(0f, 1.0f);
                animation.setDuration(DURATION);
                this.startAnimation(animation);
                if (maskListener != null)
                    maskListener.onShow();
            }
        }

        void hide() {
            if (isShowing) {
                isShowing = false;
                clearAnimation();
                Animation animation = new AlphaAnimation(1f, 0f);
                animation.setDuration(DURATION);
                animation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Gone only after the fade-out, so the mask stays visible while it fades.
                        setVisibility(View.GONE);
                    }
                });
                this.startAnimation(animation);
            }
        }
    }
}
