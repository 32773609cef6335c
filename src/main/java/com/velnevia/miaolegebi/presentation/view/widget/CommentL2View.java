package com.velnevia.miaolegebi.presentation.view.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommentL2View extends TextView {
    public CommentL2View(Context context) {
        super(context);
    }

    public CommentL2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentL2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Renders "l回复r：content", with both names in 0xFF806E00 and the connector and content in
     * black. l and r must not be null.
     */
    public void setContentText(String l, String r, String content) {
        String lr = String.format("%1$s回复%2$s：%3$s", l, r, content);

        SpannableStringBuilder builder = new SpannableStringBuilder(lr);

        ForegroundColorSpan span = new ForegroundColorSpan(0xFF806E00);
        ForegroundColorSpan span1 = new ForegroundColorSpan(0xFF000000);

        // Offsets assume "回复" is 2 chars and "：" is 1. For l="A" and r="BC": name 0–1, 回复 1–3, BC
        // 3–5, the rest from 5.
        builder.setSpan(span, 0, l.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span1, l.length(), l.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF806E00), l.length() + 2, l.length() + r.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF000000), l.length() + r.length() + 2, lr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.setText(builder);
    }
}
