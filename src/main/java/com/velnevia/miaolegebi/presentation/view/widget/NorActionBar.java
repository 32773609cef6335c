/*
 * A title bar built from an inflated layout with an icon, a title text and a tool button.
 * Construction inflates the layout into this FrameLayout and then binds the three fields to the
 * layout's children. Each setter writes to one of those views. Setting an icon, tool text or tool
 * icon also makes that view VISIBLE.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

/**
 * 描述：常用标题栏
 */
public class NorActionBar extends FrameLayout {
    /**
     * Package-private so the binder in the same package can assign them. They are non-null only
     * after initViews has run the bind.
     */
    @Bind(R.id.title_icon_view)
    ImageView iconView;
    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.tool_button)
    TextView toolButton;

    public NorActionBar(Context context) {
        super(context);
        initViews(context);
    }

    public NorActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NorActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflation must come before bind, because binding looks up these ids among the children this
     * call attaches.
     */
    private void initViews(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.title_normal, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Shows the icon as well as setting it, so a hidden icon appears on the first call.
     */
    public void setIconDrawable(@DrawableRes int icon) {
        iconView.setImageResource(icon);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setIconDrawable(Drawable icon) {
        iconView.setImageDrawable(icon);
        iconView.setVisibility(View.VISIBLE);
    }

    public void setIconViewClickListener(OnClickListener listener) {
        iconView.setOnClickListener(listener);
    }

    public void setTitle(@StringRes int title) {
        titleTextView.setText(title);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setToolText(@StringRes int text) {
        toolButton.setText(text);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setToolText(String text) {
        toolButton.setText(text);
        toolButton.setVisibility(View.VISIBLE);
    }

    /**
     * Resource ids go to TextView's compound drawables at their intrinsic sizes. With TextView, an
     * id of 0 leaves that side empty.
     */
    public void setToolIcon(@DrawableRes int leftIcon, @DrawableRes int topIcon,
                            @DrawableRes int rightIcon, @DrawableRes int bottomIcon) {
        toolButton.setCompoundDrawablesWithIntrinsicBounds(leftIcon, topIcon, rightIcon, bottomIcon);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setToolIcon(Drawable leftIcon, Drawable topIcon, Drawable rightIcon, Drawable bottomIcon) {
        toolButton.setCompoundDrawablesWithIntrinsicBounds(leftIcon, topIcon, rightIcon, bottomIcon);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setToolClickListener(OnClickListener listener) {
        toolButton.setOnClickListener(listener);
    }

}
