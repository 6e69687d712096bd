/*
 * Pager that ignores every touch, so pages change only through code.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that the user can't swipe: only the code turns its pages (setCurrentItem).
 */
public class ControlScrollViewPager extends ViewPager {

	public ControlScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Never intercepting leaves touches with the page's own children.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Not consuming touches means swipes never move the pager.
		return false;
	}
}
