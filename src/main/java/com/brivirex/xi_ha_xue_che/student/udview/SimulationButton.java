/*
 * Button that draws its own text and left compound drawable. The text starts slightly right of
 * centre, and the left drawable sits just before it, separated by the DIP3 dimension. Both are
 * centred vertically, using the button's own text size and current text colour.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.brivirex.xi_ha_xue_che.student.activity.R;

public class SimulationButton extends Button {
	private Paint mPaint;
	private Rect mBounds;

	public SimulationButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBounds = new Rect();
		mPaint = new Paint();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		int ivWidth = this.getMeasuredWidth();
		int ivHeight = this.getMeasuredHeight();
		float x = this.getX();
		float y = this.getY();
		RectF bacRt = new RectF(x, y, ivWidth + x, y + ivHeight);
		mPaint.setAntiAlias(true);
		// A stroke width of 0 draws a one-pixel hairline, here in the transpant colour.
		mPaint.setStrokeWidth(0);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(getResources().getColor(R.color.transpant));
		canvas.drawRect(bacRt, mPaint);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(this.getTextSize());
		mPaint.setColor(this.getCurrentTextColor());

		String content = this.getText().toString();
		mPaint.getTextBounds(content, 0, content.length(), mBounds);
		mPaint.setFakeBoldText(true);
		float offSet = mBounds.width();
		float offSetHeight = mBounds.height();
		// The text's left edge is half the width minus a quarter of the text width. For example,
		// width 200 and text 80 give 100-40+20=80, leaving room on the left for the icon.
		float txtOffSet = ivWidth / 2 - offSet/2 + offSet / 4;
		// The baseline is half the height plus half the text height, which vertically centres the
		// glyphs.
		float starY = ivHeight / 2 + offSetHeight / 2;
		canvas.drawText(content, txtOffSet, starY, mPaint);
		// Index 0 is the left drawable; it must be set, since its size is read next.
		Drawable drawable = getCompoundDrawables()[0];
		int picWidth = drawable.getIntrinsicWidth();
		int picHeight = drawable.getIntrinsicHeight();
		// Places the icon's right edge the DIP3 dimension to the left of where the text starts.
		int x1 = (int) (txtOffSet - picWidth - getResources().getDimension(R.dimen.DIP3));
		int y1 = ivHeight / 2 - picHeight / 2;
		drawable.setBounds(x1, y1, x1 + picWidth, y1 + picHeight);
		drawable.draw(canvas);
	}

}
