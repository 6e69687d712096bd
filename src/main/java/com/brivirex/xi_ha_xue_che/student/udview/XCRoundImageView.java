/*
 * Renders the image into an offscreen bitmap the size of the view, drawn just as ImageView would
 * draw it. It then paints that bitmap through a centred circle whose diameter is the shorter side.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that shows its picture cut to the largest circle that fits the view.
 */
public class XCRoundImageView extends ImageView {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public XCRoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Bitmap.createBitmap rejects a zero width or height, so nothing is drawn before layout.
		if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// the picture as the image view would draw it, then painted through a circle
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		super.onDraw(new Canvas(bitmap));
		mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		// A 200 by 100 view gets a circle of radius 50 centred at (100, 50). CLAMP only matters
		// outside the bitmap, which the circle never reaches.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
	}
}
