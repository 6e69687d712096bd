/*
 * Custom view that draws a white circle outline of fixed radius at its centre. It places the score
 * string mfenshu centred inside the circle, and a smaller 分 label just to the right of the score.
 * Sizes come from the kaoshi_fenshu and kaoshi_fenshu_beizhu dimensions; the colour fields set
 * through setters are stored alongside.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brivirex.xi_ha_xue_che.student.activity.R;

public class CanvasBasicView extends View {
	protected String mContent;
	/**
	 * Must be non-null before the first draw, because onDraw reads its length; it is assigned
	 * through setContent.
	 */
	public String mfenshu;
	private Paint mPaint;
	protected Context mContext;
	protected int mCircleColor;
	private int mContentColor;

	public CanvasBasicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
	}

	/**
	 * 通过引用传递颜色
	 * */
	protected int getColor(int id) {
		return mContext.getResources().getColor(id);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerY = getHeight() / 2;
		int centerX = getWidth() / 2;
		// Fixed 200 px, whatever the view's size.
		int radius = 200;

		Paint paintPre=new Paint();
		
		paintPre.setColor(Color.WHITE);
		paintPre.setAntiAlias(true);
		paintPre.setStyle(Paint.Style.STROKE);
		paintPre.setStrokeWidth(5);
		
		int fenshuheight,fenwidth;	
		
		
		canvas.drawCircle(centerX, centerY, radius, paintPre);
		//绘制分数
		paintPre.setColor(Color.WHITE);
		paintPre.setTextSize(getResources().getDimensionPixelSize(
				R.dimen.kaoshi_fenshu));
		paintPre.setTextAlign(Paint.Align.CENTER);
		
		
		Rect mBounds = new Rect();
		String ss = "分";
		// The measured height centres the text vertically: the baseline sits at mid-height plus
		// half the text height.
		paintPre.getTextBounds(mfenshu, 0, mfenshu.length(), mBounds);

		centerX = getWidth() / 2;
		centerY = getHeight();
		canvas.drawText(mfenshu, centerX, centerY / 2 + mBounds.height() / 2,
				paintPre);
		
		fenshuheight = mBounds.height()/2;
		fenwidth = mBounds.width()/2;
		
        paintPre.setTextSize(getResources().getDimensionPixelSize(R.dimen.kaoshi_fenshu_beizhu));
		// The label's centre x is the view centre plus half the score width, plus the label width,
		// plus 5 px. For example, a score 80 px wide and a label 30 px wide give cx+40+30+5. The
		// baseline is also lowered by a quarter of the score's height.
		paintPre.getTextBounds(ss,0,ss.length(),mBounds);
		//绘制备注
		canvas.drawText(ss,centerX + fenwidth +mBounds.width()+5, centerY / 2 + mBounds.height() / 2+fenshuheight/2, paintPre);	
	
	}

	/**
	 * 设置外层圆的颜色
	 * */
	public void setCircleColor(int color) {
		mCircleColor = color;
	}

	/**
	 * 设置要显示的文本
	 * */
	public void setContent(String content) {

		mfenshu = content;
	}

	/**
	 * 设置显示的文本的颜色
	 * */
	public void setContentColor(int color) {
		mContentColor = color;
	}
}
