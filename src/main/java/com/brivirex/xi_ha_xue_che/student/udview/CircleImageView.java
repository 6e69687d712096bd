/*
 * The constructor reads the ring width and colour once into a stroke paint; onDraw lets the parent
 * draw first and then draws the ring over it.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A round image with a ring around it (attrs border_width, border_color).
 */
public class CircleImageView extends XCRoundImageView {
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
		mBorderPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.CircleImageView_border_width, 0));
		mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_border_color, Color.BLACK));
		a.recycle();
		mBorderPaint.setStyle(Paint.Style.STROKE);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = mBorderPaint.getStrokeWidth();
		if (width > 0) {
			// The radius is half the shorter side less half the stroke, so the centred stroke ends
			// at the edge: in a 100x80 view with width 8, the radius is 36 and the ring spans 32
			// to 40 from the centre.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
					(Math.min(getWidth(), getHeight()) - width) / 2f, mBorderPaint);
		}
	}
}
