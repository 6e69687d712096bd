/*
 * Serves a fixed list of prebuilt fragments to a ViewPager by position. getCount and getItem read
 * the list given to the two-argument constructor; the one-argument constructor leaves it unset.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> mDatasList;

	
	public HomeViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public HomeViewPagerAdapter(FragmentManager fm,List<Fragment> datas) {
		super(fm);
		mDatasList = datas;
	}

	@Override
	public int getCount() {
		return mDatasList.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		return mDatasList.get(arg0);
	}

}
