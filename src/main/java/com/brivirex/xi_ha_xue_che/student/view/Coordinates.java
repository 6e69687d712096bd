/*
 * Draws the exam-track map in track units, scaled to fit the padded view. onDraw recomputes pixels
 * per unit and the centre, fills each added area as a closed polygon, and joins the track points
 * with lines. It then draws the car drawable turned about its own centre.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.brivirex.xi_ha_xue_che.student.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam-track map: the site areas (filled polygons), the car's track (a line) and the car
 * itself at its position and heading. Track coordinates run from -Xsize..Xsize and -Ysize..Ysize
 * around the middle of the view, y upwards. The point arrays are kept as given, not copied: the
 * caller fills them after handing them over.
 */
public class Coordinates extends View {
	/**
	 * Extra factors multiplied into the unit on each axis.
	 */
	private int mScaleX = 1;
	private int mScaleY = 1;
	private int mPadLeft, mPadTop, mPadRight, mPadBottom;
	private float mXsize;
	private float mYsize;
	private float mCarDegree;
	private float mCarX;
	private float mCarY;
	/** Pixels per track unit and the pixel of the track's origin, set on each draw. */
	private float mUnit, mMidX, mMidY;

	private final List<PointF[]> mAreas = new ArrayList<PointF[]>();
	private final List<Paint> mAreaPaints = new ArrayList<Paint>();
	private PointF[] mCarPoints;
	private Paint mCarPaint;
	private final Drawable mCar;

	public Coordinates(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The bounds are centred on the origin, so the translate and rotate in onDraw place and
		// turn the car about its middle.
		mCar = getResources().getDrawable(R.drawable.che);
		mCar.setBounds(-mCar.getIntrinsicWidth() / 2, -mCar.getIntrinsicHeight() / 2,
				mCar.getIntrinsicWidth() / 2, mCar.getIntrinsicHeight() / 2);
	}

	public void setScaleXY(int scaleX, int scaleY) {
		mScaleX = scaleX;
		mScaleY = scaleY;
	}

	public void setCoordinatesPadding(int left, int top, int right, int bottom) {
		mPadLeft = left;
		mPadTop = top;
		mPadRight = right;
		mPadBottom = bottom;
	}

	/** Adds a site area; shown only when show is true. */
	public void addPoints(PointF[] points, Paint paint, Boolean show) {
		// With show false the area is dropped, not stored hidden.
		if (show) {
			mAreas.add(points);
			mAreaPaints.add(paint);
			invalidate();
		}
	}

	/** Sets the car's track; shown only when show is true. */
	public void addCarPoint(PointF[] points, Paint paint, Boolean show) {
		if (show) {
			// Replaces any earlier track.
			mCarPoints = points;
			mCarPaint = paint;
			invalidate();
		}
	}

	public void setXsize(float xsize) {
		mXsize = xsize;
	}

	public void setYsize(float ysize) {
		mYsize = ysize;
	}

	public void setCardegree(float degree) {
		mCarDegree = degree;
	}

	/**
	 * The size and car setters only store values; the change shows at the next draw.
	 */
	public void setCarX(float x) {
		mCarX = x;
	}

	public void setCarY(float y) {
		mCarY = y;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// There is nothing to scale against until both sizes are set, and this check also keeps
		// the unit from dividing by zero.
		if (mXsize == 0 || mYsize == 0) {
			return;
		}
		float width = getWidth() - mPadLeft - mPadRight;
		float height = getHeight() - mPadTop - mPadBottom;
		// The tighter axis sets the unit. A 600 by 400 drawing area with Xsize 50 and Ysize 20
		// gives min(6, 10) = 6 pixels per unit.
		mUnit = Math.min(width / (2 * mXsize), height / (2 * mYsize));
		mMidX = mPadLeft + width / 2;
		mMidY = mPadTop + height / 2;
		for (int i = 0; i < mAreas.size(); i++) {
			PointF[] points = mAreas.get(i);
			Path path = new Path();
			// Each area needs at least one point, and the path closes back to its first point.
			path.moveTo(x(points[0].x), y(points[0].y));
			for (int j = 1; j < points.length; j++) {
				path.lineTo(x(points[j].x), y(points[j].y));
			}
			path.close();
			canvas.drawPath(path, mAreaPaints.get(i));
		}
		if (mCarPoints != null) {
			// A track with fewer than two points draws no line.
			for (int j = 1; j < mCarPoints.length; j++) {
				canvas.drawLine(x(mCarPoints[j - 1].x), y(mCarPoints[j - 1].y),
						x(mCarPoints[j].x), y(mCarPoints[j].y), mCarPaint);
			}
		}
		// save and restore keep the car's translate and rotate from affecting any later drawing.
		canvas.save();
		canvas.translate(x(mCarX), y(mCarY));
		// The angle is in degrees, clockwise on screen.
		canvas.rotate(mCarDegree);
		mCar.draw(canvas);
		canvas.restore();
	}

	private float x(float x) {
		// With the centre at 300 and 6 px per unit, x 10 maps to 360.
		return mMidX + x * mUnit * mScaleX;
	}

	private float y(float y) {
		// Subtracted because screen y grows downwards: with the centre at 200, y 10 maps to 140.
		return mMidY - y * mUnit * mScaleY;
	}
}
