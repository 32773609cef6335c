/*
 * Holds a placeholder panel that switches between a loading state, with the animated cat, and a
 * message state. showLoading hides the message, starts the animation and removes any click
 * listener, so a tap does nothing while loading. The listener overload of showMessage stops the
 * animation and makes the whole panel clickable, for example to retry.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velnevia.miaolegebi.R;

public class CautionView extends FrameLayout {

    TextView textView;
    CatBeatingView catBeatingView;

    View messageGroup;
    View loadingGroup;

    public CautionView(Context context) {
        super(context);
        initViews(context);
    }

    public CautionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CautionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void showLoading() {
        messageGroup.setVisibility(GONE);
        loadingGroup.setVisibility(VISIBLE);
        catBeatingView.startAnimation();

        setOnClickListener(null);
    }

    /**
     * Only the visibility and the text change here. The animation is not stopped, and any earlier
     * click listener stays in place.
     */
    public void showMessage(String message) {
        loadingGroup.setVisibility(GONE);
        textView.setText(message);
        messageGroup.setVisibility(VISIBLE);

    }

    public void showMessage(String message, View.OnClickListener clickListener) {
        loadingGroup.setVisibility(GONE);
        stopLoadingAnimation();
        textView.setText(message);
        messageGroup.setVisibility(VISIBLE);

        setOnClickListener(clickListener);
    }

    public void stopLoadingAnimation() {
        catBeatingView.stopAnimation();
    }

    void initViews(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent and then added at MATCH_PARENT in both directions, so this
        // size is used instead of the layout root's own layout params.
        View v = inflater.inflate(R.layout.view_caution, null, false);
        addView(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        textView = (TextView) v.findViewById(R.id.caution_message_text);
        catBeatingView = (CatBeatingView) v.findViewById(R.id.cat_view);
        messageGroup = v.findViewById(R.id.caution_message_layout);
        loadingGroup = v.findViewById(R.id.caution_loading_layout);
    }

}
