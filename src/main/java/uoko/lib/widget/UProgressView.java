/*
 * Shades a view with a translucent dark fill from a moving top edge down to the bottom, so the
 * shaded part shrinks as progress grows.
 */
package uoko.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class UProgressView extends View {
	private int color = Color.parseColor("#88000000");
	private Paint paint = new Paint();
	private float percent;
	private Rect mRect;

	public UProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		mRect = new Rect();
	}

	public void update(long pro, long total) {
		percent = (float) pro / total;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.TRANSPARENT);
		// For example, percent 0.25 on a 200 px view puts top at 50, so the bottom 150 px is
		// filled.
		int top = (int) (percent * getHeight());
		mRect.set(0, top, getWidth(), getHeight());
		canvas.drawRect(mRect, paint);
	}
}
