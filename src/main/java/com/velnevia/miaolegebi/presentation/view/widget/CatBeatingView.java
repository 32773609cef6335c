/*
 * Shows the cat_beating frame animation, centred and unscaled, and lets callers start and stop it.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velnevia.miaolegebi.R;

public class CatBeatingView extends ImageView {
    AnimationDrawable animationDrawable = null;

    public CatBeatingView(Context context) {
        super(context);
        initView(context);
    }

    public CatBeatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CatBeatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * animationDrawable is set in every constructor through initView, so these calls can be made
     * once the view exists.
     */
    public void startAnimation() {
        animationDrawable.start();
    }

    public void stopAnimation() {
        animationDrawable.stop();
    }

    private void initView(Context context) {
        setScaleType(ScaleType.CENTER);
        // The resource must be an AnimationDrawable, or this cast throws ClassCastException.
        animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.cat_beating);
        setImageDrawable(animationDrawable);
    }

}
