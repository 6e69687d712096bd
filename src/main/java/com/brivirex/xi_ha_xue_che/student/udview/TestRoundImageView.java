/*
 * ImageView subclass that draws a circle outline in mCircleColor at the view's centre. Its radius
 * is 140 px less than half the height. When mContent is set, it also draws that score text centred
 * in mContentColor, with a smaller 分 label to its right. Both texts use the kaoshi dimensions and
 * a 5 px stroke style.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;

public class TestRoundImageView extends ImageView {
	protected String mContent;
	private Paint mPaint;
	protected Context mContext;
	protected int mCircleColor;
	private int mContentColor;

	public TestRoundImageView(Context context, AttributeSet attrs) {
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
		int centerY = getHeight() / 2;
		
		//绘制圆
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(5);
		mPaint.setColor(mCircleColor);
		Logging.i(centerX+"宽度");
	   	// Height 600 gives radius 160; a height of 280 px or less gives a radius of zero or below.
	   	canvas.drawCircle(centerX,centerY,centerY-140 , mPaint);
		
		//绘制文字
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(mContentColor);
		mPaint.setStrokeWidth(5);
		mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.kaoshi_fenshu));
		mPaint.setTextAlign(Paint.Align.CENTER);
		
		//后去绘制后的高宽
		Rect mBounds = new Rect();
		String fenshubeizhu = "分";
		
		if (this.mContent != null)
		{
			//测量文字的所占的区域
			mPaint.getTextBounds(mContent, 0, mContent.length(), mBounds);
			//在区域的中间绘制文字
			centerY = getHeight();
			canvas.drawText(mContent, centerX, centerY / 2 + mBounds.height() / 2 , mPaint);
			
			// The score's half-sizes are kept here because mBounds is reused next to measure the
			// label.
			int fenshuheight = mBounds.height()/2;
			int fenwidth = mBounds.width()/2;
				
		    mPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.kaoshi_fenshu_beizhu));
			// The label's x is the centre plus half the score width, plus the label width, plus 5
			// px. For example, score 100 and label 40 give cx+50+40+5. Its baseline sits a quarter
			// of the score height lower.
			mPaint.getTextBounds(fenshubeizhu,0,fenshubeizhu.length(),mBounds);
			//绘制备注
			canvas.drawText(fenshubeizhu,centerX + fenwidth +mBounds.width()+5, centerY / 2 + mBounds.height() / 2+fenshuheight/2, mPaint);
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
