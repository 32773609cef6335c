/*
 * Text view that swaps its typeface for a font file loaded from the app's assets, doing so once in
 * each of its three constructors.
 */
package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class PriceView extends TextView {
    private Typeface mTypeface;

    public PriceView(Context context) {
        super(context);
        setTypeface(context);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    /**
     * Each new instance loads the asset again and keeps it in mTypeface; the typeface is applied
     * only when the load returns non-null.
     */
    private void setTypeface(Context context){
        mTypeface = Typeface.createFromAsset(context.getAssets(), "tt0007m.ttf");
        if(mTypeface!=null){
            this.setTypeface(mTypeface);
        }
    }
}
