/*
 * RadioButton that can draw a badge bitmap over its own content. showHintIcon toggles the badge
 * and forces a redraw. In the layout editor init is skipped, so icon stays null and onDraw adds
 * nothing.
 */
package com.velnevia.miaolegebi.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.velnevia.miaolegebi.R;

import org.zw.android.framework.util.PixelUtil;

public class URadioButton extends RadioButton {

    private Paint paint = new Paint();
    private boolean isShow;
    private Bitmap icon;
    private int paddingTop;
    private int paddingRight;

    public URadioButton(Context context) {
        super(context);
        if (!isInEditMode())
            init(context);
    }

    public URadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            init(context);
    }

    public void showHintIcon(boolean show) {
        isShow = show;
        invalidate();
    }

    private void init(Context context) {
        icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_bage_mediuml);
        paint.setAntiAlias(true);
        paddingTop = PixelUtil.dp2px(8);
        paddingRight = PixelUtil.dp2px(20);
        isShow = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShow && icon != null) {
            int w = this.getWidth();
            // Because the shift binds looser than the minus, x is (w − iconWidth)/2 +
            // paddingRight. For example, w 200 and an icon width of 40 give 80 plus 20dp, so the
            // badge sits right of centre and 8dp from the top.
            canvas.drawBitmap(icon, ((w - icon.getWidth() >> 1) + paddingRight), paddingTop, paint);
        }
    }
}
