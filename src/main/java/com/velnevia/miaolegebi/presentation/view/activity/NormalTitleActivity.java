/*
 * Provides a base screen with a fixed top bar (back icon, title text, optional tool button) above
 * a frame that holds each subclass's own layout. onCreate installs the shell layout and looks up
 * the bar views and the content frame. The overridden setContentView methods then put the
 * subclass's layout or view inside that frame instead of replacing the whole window. Subclasses
 * must call super.onCreate before their own setContentView, because the frame reference is only
 * assigned there. The public setters restyle the bar at any later point.
 */
package com.velnevia.miaolegebi.presentation.view.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;
import com.velnevia.miaolegebi.ui.FlowActivity;

/**
 * Single title toolbar title and content layout
 */

public class NormalTitleActivity extends FlowActivity {

    /**
     * Left protected, unlike the other bar views, so subclasses can reach the whole bar row
     * directly.
     */
    protected LinearLayout topBarLayout;

    ImageButton titleIconView;
    TextView titleTextView;
    TextView toolButton;
    FrameLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Calls the parent version on purpose: the overrides below inflate into contentLayout,
        // which is still null at this point.
        super.setContentView(R.layout.activity_normal_title);
        topBarLayout = (LinearLayout) findViewById(R.id.root_topbar);
        titleIconView = (ImageButton) findViewById(R.id.title_icon_view);
        titleTextView = (TextView) findViewById(R.id.title_text_view);
        toolButton = (TextView) findViewById(R.id.tool_button);
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);

        // The default icon behaviour is back navigation; setIconClickListener replaces this
        // listener rather than adding to it.
        titleIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflates with contentLayout as parent, so the new views are attached to it and keep
        // their root layout params; contentLayout is null if this runs before onCreate.
        LayoutInflater.from(this).inflate(layoutResID, contentLayout);
    }

    @Override
    public void setContentView(View view) {
        // Added views always fill the content frame in both directions.
        contentLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTitleText(String text) {
        titleTextView.setText(text);
    }

    public void setTitleText(@StringRes int rid) {
        titleTextView.setText(rid);
    }

    public void setToolText(String text) {
        // The tool button becomes visible only once text or an icon is set; nothing in this class
        // hides it again.
        toolButton.setText(text);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setToolText(@StringRes int rid) {
        toolButton.setText(rid);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setToolIcon(@DrawableRes int rid) {
        // The icon id goes in the left slot, so it appears before any tool text.
        toolButton.setCompoundDrawablesWithIntrinsicBounds(rid, R.color.transparent, R.color.transparent, R.color.transparent);
        toolButton.setVisibility(View.VISIBLE);
    }

    public void setIconDrawable(Drawable resDrawable) {
        titleIconView.setImageDrawable(resDrawable);
    }

    public void setIconDrawable(@DrawableRes int rid) {
        titleIconView.setImageResource(rid);
    }

    public void setIconClickListener(View.OnClickListener listener) {
        titleIconView.setOnClickListener(listener);
    }

    public void setToolClickListener(View.OnClickListener listener) {
        toolButton.setOnClickListener(listener);
    }
}
