/*
 * Draws a column of text rows over a highlighted middle band, with the current item in the middle,
 * and turns touch drags into row changes. A drag goes from onTouchEvent into drag. drag shifts
 * mOffset and moves mCurrentItem each time the offset passes half a row. onDraw paints the rows
 * from mCurrentItem and mOffset. On release the Scroller animates mOffset back to zero, and
 * computeScroll copies each step into mOffset until the animation ends. Rows are drawn and drags
 * are taken only after setAdapter has been called.
 */
package com.brivirex.xi_ha_xue_che.student.view.timewheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A wheel of texts: dragged up or down it turns row by row (round again at the ends when cyclic)
 * and, let go, settles on the nearest row, which is the current item.
 */
public class WheelView extends View {
	/**
	 * onMeasure asks room for this many rows. onDraw paints one more above and one more below, so
	 * rows sliding in during a drag are not blank.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private StrericWheelAdapter mAdapter;
	/**
	 * Index into the adapter of the row drawn on the middle band.
	 */
	private int mCurrentItem;
	private boolean mCyclic;
	/** How far the rows are dragged from their places, in pixels. */
	private int mOffset;
	/**
	 * Y of the previous touch event, so each ACTION_MOVE adds only the distance moved since then.
	 */
	private float mLastY;
	private Scroller mScroller;
	private final Paint mPaint;
	private final int mItemHeight;
	private final Drawable mValueBand;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(Color.BLACK);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
		// A row is twice the text size. At a scale of 2, 20sp gives 40px text and 80px rows, so
		// five rows ask for 400px.
		mItemHeight = (int) (mPaint.getTextSize() * 2);
		mScroller = new Scroller(context);
		setBackgroundResource(R.drawable.wheel_bg);
		mValueBand = getResources().getDrawable(R.drawable.wheel_val);
	}

	public void setAdapter(StrericWheelAdapter adapter) {
		mAdapter = adapter;
		invalidate();
	}

	/** An index outside the rows turns round when cyclic, else it is ignored. */
	public void setCurrentItem(int index) {
		// Without an adapter there is no count to check against, so any index is kept as given.
		if (mAdapter != null && (index < 0 || index >= mAdapter.getItemsCount())) {
			if (!mCyclic) {
				return;
			}
			// Wraps for either sign. With 12 items, -1 gives ((-1 % 12) + 12) % 12 = 11, and 12
			// gives 0.
			index = (index % mAdapter.getItemsCount() + mAdapter.getItemsCount()) % mAdapter.getItemsCount();
		}
		mCurrentItem = index;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		mCyclic = cyclic;
	}

	/** The interpolator of the settling on a row. */
	public void setInterpolator(Interpolator interpolator) {
		// The new Scroller is used from the next release on.
		mScroller = new Scroller(getContext(), interpolator);
	}

	public String getCurrentItemValue() {
		return mAdapter.getItem(mCurrentItem);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height asks for five rows, and resolveSize cuts it to what the parent allows.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int middle = getHeight() / 2;
		// Drawn first so the texts go over it. The band is one row high and centred vertically.
		mValueBand.setBounds(0, middle - mItemHeight / 2, getWidth(), middle + mItemHeight / 2);
		mValueBand.draw(canvas);
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getItemsCount();
		// Subtracting half of descent + ascent (ascent is negative) centres the glyphs on middle +
		// mOffset, instead of setting them on that line.
		float baseline = middle + mOffset - (mPaint.descent() + mPaint.ascent()) / 2;
		// i runs from -3 to 3: the current row and three on each side, each drawn i rows from the
		// middle.
		for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
			int index = mCurrentItem + i;
			if (mCyclic) {
				// With 12 items and mCurrentItem 1, i = -3 draws item 10. A non-cyclic view leaves
				// those slots empty.
				index = (index % count + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			canvas.drawText(mAdapter.getItem(index), getWidth() / 2, baseline + i * mItemHeight, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mAdapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Stops a settle that is still running, so the new drag starts from the offset reached
			// so far.
			mScroller.forceFinished(true);
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			drag((int) (event.getY() - mLastY));
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Scrolls by -mOffset from the current offset to 0. invalidate makes the next draw
			// call computeScroll, which advances the animation.
			mScroller.startScroll(0, mOffset, 0, -mOffset);
			invalidate();
			break;
		}
		return true;
	}

	/** Moves the rows by dy pixels; each half row passed makes the next row the current one. */
	private void drag(int dy) {
		// A positive dy moves the rows down and brings earlier items to the middle. With 80px
		// rows, an offset of 30 plus a dy of 25 gives 55. That is over 40, so the item goes back
		// one and the offset becomes -25, which is the same picture. A fast move can pass several
		// rows, hence the loops.
		int count = mAdapter.getItemsCount();
		mOffset += dy;
		while (mOffset > mItemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
			mCurrentItem = (mCurrentItem - 1 + count) % count;
			mOffset -= mItemHeight;
		}
		while (mOffset < -mItemHeight / 2 && (mCyclic || mCurrentItem < count - 1)) {
			mCurrentItem = (mCurrentItem + 1) % count;
			mOffset += mItemHeight;
		}
		// At item 0 the upper bound is 0, so the first row cannot be pulled below the band. With
		// 10 items at item 9 the lower bound is 0 in the same way.
		if (!mCyclic) {
			// no dragging past the first or last row
			mOffset = Math.max(Math.min(mOffset, mCurrentItem * mItemHeight),
					-(count - 1 - mCurrentItem) * mItemHeight);
		}
		invalidate();
	}

	@Override
	public void computeScroll() {
		// Returns false once the settle ends, which stops the redraw loop with mOffset at 0.
		if (mScroller.computeScrollOffset()) {
			mOffset = mScroller.getCurrY();
			invalidate();
		}
	}
}
