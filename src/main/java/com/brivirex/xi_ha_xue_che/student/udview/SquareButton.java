/*
 * Button measured as a square whose height equals the given width. It draws its top compound
 * drawable, or the left one when there is no top drawable, centred horizontally above its text.
 * DRAWABLE_PADDING separates the two, and the icon-plus-text block is centred vertically. The text
 * size comes from the my_text_size dimension, not the button's own size.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.brivirex.xi_ha_xue_che.student.activity.R;

public class SquareButton extends Button {
	private Paint mPaint;
	private Rect mBounds;
	/**
	 * Field initialisers run after the Button constructor, so getResources is available here; the
	 * value is read once per instance.
	 */
	private final int DRAWABLE_PADDING = (int) getResources().getDimension(
			R.dimen.DIP10);

	public SquareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBounds = new Rect();
		mPaint = new Paint();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int ivWidth = this.getMeasuredWidth();
		int ivHeight = this.getMeasuredHeight();
		mPaint.setAntiAlias(true);
		mPaint.setStrokeWidth(0);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.my_text_size));
		mPaint.setColor(this.getCurrentTextColor());
		String content = this.getText().toString();
		mPaint.getTextBounds(content, 0, content.length(), mBounds);
		mPaint.setFakeBoldText(true);
		// Compound drawables are ordered left, top, right, bottom. Either the top or the left one
		// must exist, since the code uses the drawable's size without a null check.
		Drawable drawable = getCompoundDrawables()[1];
		if (drawable == null) {

			drawable = getCompoundDrawables()[0];
		}
		float offSet = mBounds.width();
		float txtOffSet = ivWidth / 2 - offSet / 2;
		int picOffSet = ivWidth / 2 - drawable.getIntrinsicWidth() / 2;
		float offSetHeight = mBounds.height();
		int picOffSetHeight = drawable.getIntrinsicHeight();
		// The block height is icon + text + padding, and its top is half the view height minus
		// half the block. For example, height 200, icon 60, text 20 and padding 10 give 100-45=55.
		float picStartY = (ivHeight / 2 - (picOffSetHeight + offSetHeight + DRAWABLE_PADDING) / 2);
		// Continuing the example, the text baseline is 55+60+10+10=135.
		float txtStartY = picStartY+ picOffSetHeight
				+ DRAWABLE_PADDING + offSetHeight / 2;
		canvas.drawText(content, txtOffSet, txtStartY, mPaint);

		drawable.setBounds(picOffSet, (int) picStartY, picOffSet
				+ drawable.getIntrinsicWidth(), (int) (picStartY
				+ drawable.getIntrinsicHeight()));
		drawable.draw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width spec is used and super.onMeasure is not called, so the button is as tall
		// as the width it is offered.
		int mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(mWidth, mWidth);
	}
}
