/*
 * Drives a ViewPager whose pages are the views of a fixed list of fragments, and calls pause and
 * resume by hand as pages change. The constructor installs an inner PagerAdapter and an inner
 * page-change listener. The adapter attaches each fragment to the FragmentManager on first use and
 * places its view in the pager. The listener tracks currentPageIndex, calls onPause on the page
 * being left and onResume on the page entered, then forwards every event to the optional listener
 * set through setOnPageChangeListener.
 */
package com.brivirex.xi_ha_xue_che.student.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class FragmentHaoWaiViewPagerAdapter {

	private int currentPageIndex = 0;
	private List<Fragment> fragments;
	private FragmentManager fragmentManager;

	private ViewPager.OnPageChangeListener onPageChangeListener;
	private ViewPager viewPager;

	public FragmentHaoWaiViewPagerAdapter(FragmentManager fragmentManager,
			ViewPager mViewPager, List<Fragment> fragments) {
		this.fragments = fragments;
		this.fragmentManager = fragmentManager;
		viewPager = mViewPager;
		MyPagerAdapter myPagerAdapter = new MyPagerAdapter();
		// Both the adapter and the listener read the fragments list, so its size and order fix the
		// page count and each page's index.
		viewPager.setAdapter(myPagerAdapter);
		MyPageChangeListener myPageChangeListener = new MyPageChangeListener();
		// The pager gets the inner listener, not the caller's; a caller's listener is reached only
		// through the forwarding in MyPageChangeListener.
		viewPager.setOnPageChangeListener(myPageChangeListener);
	}

	class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = fragments.get(position);
			if (!fragment.isAdded()) {
				// 如果fragment还没有added
				FragmentTransaction ft = fragmentManager.beginTransaction();
				// The fragment is added without a container id, so the manager does not place its
				// view anywhere; the view is put into the pager by hand below.
				ft.add(fragment, fragment.getClass().getSimpleName());
				ft.commit();
				/**
				 * 在用FragmentTransaction.commit()方法提交FragmentTransaction对象后
				 * 会在进程的主线程中,用异步的方式来执行。 如果想要立即执行这个等待中的操作,就要调用这个方法
				 * (只能在主线程中调用 要在commit()方法后调用)
				 **/
				fragmentManager.executePendingTransactions();
			}

			// destroyItem only detaches the view while the fragment stays added, so a revisited
			// page returns the same view. Adding it only when it has no parent avoids addView's
			// error for a child that already has one.
			if (fragment.getView().getParent() == null) {
				container.addView(fragment.getView());
				// 为viewpager增加布局
			}
			return fragment.getView();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(fragments.get(position).getView());
			// 移除viewpager中的布局
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the fragment's view itself as the page key, so a page
			// matches only when it is that same view.
			return view == object;
		}

	}

	class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageScrolled(position, positionOffset,
						positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// 不论是左滑还是右滑
			// 先“离开”原来的page
			// 然后“进入”当前page
			// 先调用此page的onPause方法
			// 然后调用此page的onResume方法
			fragments.get(currentPageIndex).onPause();
			// The entered page may not be added yet if it is selected before instantiateItem ran
			// for it, so onResume is called only for an added fragment.
			if (fragments.get(position).isAdded()) {
				fragments.get(position).onResume();// 强行调用
			}
			// The index is updated after the pause and resume calls so the pause targets the old
			// page. For example, starting from 0, the first switch to page 2 pauses page 0 and
			// resumes page 2.
			currentPageIndex = position;
			if (onPageChangeListener != null) {
				onPageChangeListener.onPageSelected(position);
			}
		}

	}

	// 获取当前显示页面的下标(从0开始)
	public int getCurrentPageIndex() {
		return currentPageIndex;
	}

	public ViewPager.OnPageChangeListener getOnPageChangeListener() {
		return onPageChangeListener;
	}

	public void setOnPageChangeListener(
			ViewPager.OnPageChangeListener onPageChangeListener) {
		this.onPageChangeListener = onPageChangeListener;
	}

	static class OnExtraPageChangeListener {
		public void onExtraPageScrolled(int i, float v, int i2) {
		}

		public void onExtraPageSelected(int i) {
		}

		public void onExtraPageScrollStateChanged(int i) {
		}
	}
}
