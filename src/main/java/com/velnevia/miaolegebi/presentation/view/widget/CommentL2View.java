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
     * Renders "from回复to：content", with both names in 0xFF806E00 and the connector and content in
     * black. from and to must not be null.
     */
    public void setContentText(String from, String to, String content) {
        String text = String.format("%1$s回复%2$s：%3$s", from, to, content);

        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        ForegroundColorSpan nameSpan = new ForegroundColorSpan(0xFF806E00);
        ForegroundColorSpan textSpan = new ForegroundColorSpan(0xFF000000);

        // Offsets assume "回复" is 2 chars and "：" is 1. For from="A" and to="BC": name 0–1, 回复 1–3, BC
        // 3–5, the rest from 5.
        builder.setSpan(nameSpan, 0, from.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(textSpan, from.length(), from.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF806E00), from.length() + 2, from.length() + to.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(0xFF000000), from.length() + to.length() + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.setText(builder);
    }
}
