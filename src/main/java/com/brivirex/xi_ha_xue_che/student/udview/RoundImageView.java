/*
 * ImageView subclass whose onDraw paints a 3 px circle outline in mCircleColor across the view's
 * width. When mContent is non-null, it also paints that text centred in mContentColor at the
 * op_text_size dimension. Callers set the colours and text through the setters before drawing.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

public class RoundImageView extends ImageView {
	protected String mContent;
	private Paint mPaint;
	protected Context mContext;
	protected int mCircleColor;
	private int mContentColor;

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
	}
	
	/**
	 * 通过引用传递颜色
	 * */
	protected int getColor(int id)
	{
		return mContext.getResources().getColor(id);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerX = getWidth() / 2;
		int centerY = getHeight();
		
		
		//绘制圆
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(3);
		mPaint.setColor(mCircleColor);
		// Centre is (centerX, centerX) and the radius is centerX-3, so the circle spans the width.
		// For example, width 100 gives centre (50,50) and radius 47, which keeps the 3 px stroke
		// inside the edge. It is vertically centred only when the view is square.
		canvas.drawCircle(centerX, centerX, centerX - 3, mPaint);
		
		//绘制文字
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mContentColor);
		mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.op_text_size));
		mPaint.setTextAlign(Paint.Align.CENTER);
		
		//后去绘制后的高宽
		Rect mBounds = new Rect();
		if (this.mContent != null)
		{
			//测量文字的所占的区域
			mPaint.getTextBounds(mContent, 0, mContent.length(), mBounds);
			//在区域的中间绘制文字
			canvas.drawText(mContent, centerX, centerY / 2 + mBounds.height() / 2, mPaint);
		}
		
	}
	
	/**
	 * 设置外层圆的颜色
	 * */
	public void setCircleColor(int color)
	{
		mCircleColor = color;
	}
	
	/**
	 * 设置要显示的文本
	 * */
	public void setContent(String content)
	{
		mContent = content;
	}
	
	/**
	 * 设置显示的文本的颜色
	 * */
	
	public void setContentColor(int color)
	{
		mContentColor = color;
	}
}
