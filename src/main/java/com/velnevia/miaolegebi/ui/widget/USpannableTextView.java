/*
 * TextView that shows a title line above a value line, each styled with its own size and colour
 * through spans.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class USpannableTextView extends TextView {
    public USpannableTextView(Context context) {
        super(context);
    }

    public USpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public USpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The title plus its newline gets 12dp text in white at alpha 0x88, and the rest gets 14dp
     * opaque white. For example, title "Rent" and value "3000" make "Rent\n3000": indices 0–5 are
     * small and faint, and 5–9 are large.
     */
    public void setSpannableText(@NonNull String title, @NonNull String value){

        String preTitle = title+"\n";
        SpannableString spannableString = new SpannableString(preTitle+value);
        spannableString.setSpan(new AbsoluteSizeSpan(12,true),0,preTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#88ffffff")),0,preTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new AbsoluteSizeSpan(14,true),preTitle.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE),preTitle.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(spannableString);

    }

}
