/*
 * Clips its children to a rounded rectangle. They are first drawn into an offscreen ARGB bitmap
 * the size of the view, and that bitmap is then drawn through a rounded-rectangle clip path. The
 * corner radius comes from the radius attribute in pixels and defaults to 6 px.
 */
package uoko.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import uoko.lib.rx.R;

public final class URoundLayout extends FrameLayout {
	private Bitmap mBuffer;
	private Paint mPaint;
	private int mRadius = 6;
	private RectF mRoundRect;

	public URoundLayout(Context context) {
		super(context);
		init(context, null);
	}

	public URoundLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.URoundLayout);
			mRadius = typedArray.getDimensionPixelSize(
					R.styleable.URoundLayout_radius, 6);
			typedArray.recycle();
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		initBuffer();
		Canvas bufCanvas = new Canvas(mBuffer);
		bufCanvas.drawColor(Color.TRANSPARENT);

		// Children draw into the buffer rather than the screen, so the clip below applies to all
		// of them together.
		super.dispatchDraw(bufCanvas);

		canvas.drawColor(Color.TRANSPARENT);
		canvas.save();
		Path path = new Path();
		path.addRoundRect(mRoundRect, mRadius, mRadius, Path.Direction.CW);
		canvas.clipPath(path);
		canvas.drawBitmap(mBuffer, 0, 0, mPaint);

		// Undoes the clip set after save(), so it does not affect drawing done after this view.
		canvas.restore();
	}

	private void initBuffer() {
		// The rect and buffer are sized at first draw and reused. A later size change sizes them
		// again on the next draw.
		if (null == mRoundRect || mRoundRect.width() != getWidth()
				|| mRoundRect.height() != getHeight()) {
			mRoundRect = new RectF(0, 0, getWidth(), getHeight());
		}
		if (null == mBuffer || mBuffer.getWidth() != getWidth()
				|| mBuffer.getHeight() != getHeight()) {
			mBuffer = Bitmap.createBitmap(getWidth(), getHeight(),
					Bitmap.Config.ARGB_8888);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Frees the bitmap's memory when detached. The next draw rebuilds both the buffer and the
		// rectangle through initBuffer.
		if (mBuffer != null) {
			mBuffer.recycle();
			mBuffer = null;
		}
		mRoundRect = null;
	}
}
