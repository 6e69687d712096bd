/*
 * startAutoScroll posts a task that calls scrollOnce and then reposts itself mInterval later,
 * until stopAutoScroll removes it. Touch handling runs after the normal ViewPager dispatch: the
 * down position and page are noted, and on release a swipe past the touch slop that left the page
 * unchanged makes the border jump.
 */
package com.brivirex.xi_ha_xue_che.student.scroll;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A pager that turns to the next page every interval while auto scroll runs; after the last page
 * it goes on with the first when cyclic. Slide border mode 2 (SLIDE_BORDER_MODE_CYCLE): swiping
 * on past the last page goes to the first, back past the first goes to the last.
 */
public class AutoScrollViewPager extends ViewPager {
	public static final int SLIDE_BORDER_MODE_CYCLE = 2;

	/**
	 * Default is 5000 ms; a new interval takes effect from the next run, since the run already
	 * pending was posted with the old value.
	 */
	private long mInterval = 5000;
	private boolean mCycle;
	private boolean mBorderAnimation;
	/**
	 * Defaults to 0, so the border jump stays off until
	 * setSlideBorderMode(SLIDE_BORDER_MODE_CYCLE) is called.
	 */
	private int mSlideBorderMode;
	private float mDownX;
	private int mDownItem;
	private final Handler mHandler = new Handler();

	private final Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			mHandler.postDelayed(this, mInterval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void startAutoScroll() {
		// Removing first keeps repeated starts from running two scroll loops at once.
		mHandler.removeCallbacks(mScrollTask);
		mHandler.postDelayed(mScrollTask, mInterval);
	}

	public void stopAutoScroll() {
		mHandler.removeCallbacks(mScrollTask);
	}

	public void setInterval(long interval) {
		mInterval = interval;
	}

	public void setSlideBorderMode(int slideBorderMode) {
		mSlideBorderMode = slideBorderMode;
	}

	public void setCycle(boolean cycle) {
		mCycle = cycle;
	}

	/** Whether the jump from the last page to the first (and back) is animated. */
	public void setBorderAnimation(boolean borderAnimation) {
		mBorderAnimation = borderAnimation;
	}

	private void scrollOnce() {
		if (getAdapter() == null) {
			return;
		}
		int next = getCurrentItem() + 1;
		// With 4 pages on page 3, next is 4, which is not below the count, so the pager goes to
		// page 0 when cyclic and otherwise stays put, while the task keeps reposting either way.
		if (next < getAdapter().getCount()) {
			setCurrentItem(next, true);
		} else if (mCycle) {
			setCurrentItem(0, mBorderAnimation);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		if (mSlideBorderMode == SLIDE_BORDER_MODE_CYCLE && getAdapter() != null) {
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX = ev.getX();
				mDownItem = getCurrentItem();
			} else if (ev.getAction() == MotionEvent.ACTION_UP && getCurrentItem() == mDownItem) {
				// a swipe out past the first or last page that left the page where it was
				int last = getAdapter().getCount() - 1;
				int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				// Example: slop 16 px, down on page 0 at x 100 and up at x 140 gives 40 > 16, so
				// the pager jumps to the last page.
				if (mDownItem == 0 && ev.getX() - mDownX > slop) {
					setCurrentItem(last, mBorderAnimation);
				} else if (mDownItem == last && mDownX - ev.getX() > slop) {
					setCurrentItem(0, mBorderAnimation);
				}
			}
		}
		return handled;
	}
}
