/*
 * Shows a row with a title, a text with a hint, an optional badge and a right-hand icon. The
 * constructor inflates the layout and binds the child views before it reads the XML attributes,
 * because every setter writes to those bound fields. The attributes are applied through the same
 * public setters that callers use later.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnevia.miaolegebi.R;

public class StripeView extends FrameLayout {

    @Bind(R.id.info_title_view) TextView infoTitleView;
    @Bind(R.id.info_text_view) TextView infoTextView;
    @Bind(R.id.info_badge_view) TextView infoBadgeView;
    @Bind(R.id.info_ricon_view) ImageView infoRiconView;

    /**
     * Both shorter constructors chain into the three-argument one, so initialisation runs once.
     */
    public StripeView(Context context) {
        this(context, null);
    }

    public StripeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StripeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
        initAttrs(context, attrs);
    }

    public void setTitle(@StringRes int title) {
        infoTitleView.setText(title);
    }

    public void setTitle(String title) {
        infoTitleView.setText(title);
    }

    public void setText(@StringRes int text) {
        infoTextView.setText(text);
    }

    public void setText(String text) {
        infoTextView.setText(text);
    }

    public void setHint(@StringRes int hint) {
        infoTextView.setHint(hint);
    }

    public void setHint(String hint) {
        // A null hint is ignored and the current hint is kept.
        if (hint != null) {
            infoTextView.setHint(hint);
        }
    }

    public void setBadge(@StringRes int badge) {
        infoBadgeView.setText(badge);
        infoBadgeView.setVisibility(VISIBLE);
    }

    /**
     * Passing null hides the badge. Any non-null string shows it, including an empty one.
     */
    public void setBadge(String badge) {
        if (badge != null) {
            infoBadgeView.setText(badge);
            infoBadgeView.setVisibility(VISIBLE);
        } else {
            infoBadgeView.setVisibility(GONE);
        }
    }

    public void setRIcon(@DrawableRes int rIcon) {
        infoRiconView.setImageResource(rIcon);
    }

    /**
     * A null drawable is ignored and the current icon is kept.
     */
    public void setRIcon(Drawable rIcon) {
        if (rIcon != null) {
            infoRiconView.setImageDrawable(rIcon);
        }
    }

    /**
     * Returns the entered or set text, not the hint, so it is "" when only a hint is shown.
     */
    public String getText() {
        return infoTextView.getText().toString();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_stripe, this, true);
        ButterKnife.bind(this);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.StripeView);

        // Values are read by position in the StripeView styleable: 0 title, 1 text, 2 hint, 3
        // badge, 4 icon. Reordering the attributes there would change these indices.
        String title = tArray.getString(0);
        String text = tArray.getString(1);
        String badge = tArray.getString(3);
        String hint = tArray.getString(2);
        Drawable rIcon = tArray.getDrawable(4);

        // All values have already been copied out, so the array is recycled before the setters
        // run.
        tArray.recycle();

        setTitle(title != null ? title : null);
        setText(text != null ? text : null);
        setHint(hint != null ? hint : null);
        // A missing badge attribute reaches setBadge as null, so the badge starts hidden.
        setBadge(badge != null ? badge : null);
        setRIcon(rIcon != null ? rIcon : null);
    }
}
