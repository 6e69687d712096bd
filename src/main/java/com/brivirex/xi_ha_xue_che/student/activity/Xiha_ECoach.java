/*
 * Electronic coach screen with four tab labels above a ViewPager that EcoachFragmentAdapter fills.
 * Tapping a label moves the pager to that label's page. Selecting a page, by tap or swipe, resets
 * all four labels and then highlights the label for that page. init must run before PagerChange,
 * because the listener uses the views that init finds.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.adapter.EcoachFragmentAdapter;

/**
 * 西哈电子教练
 * 
 */
public class Xiha_ECoach extends FragmentActivity implements View.OnClickListener {

	TextView carmark;
	TextView sitemark;
	TextView usermark;
	TextView backmark;

	private EcoachFragmentAdapter adapter;
	ViewPager viewPager;
	/**
	 * Page indices 0 to 3 match the order car, site, user, back.
	 */
	public static final int PAGE_ONE = 0;
	public static final int PAGE_TWO = 1;
	public static final int PAGE_THREE = 2;
	public static final int PAGE_FOUR = 3;
	private ImageView mBackImageView;
	private TextView mTitle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_xiha_ecoach);
		init();
		PagerChange();
	}

	private void PagerChange() {

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {

				// Clears the old highlight first, so only one label stays marked.
				setnormaltextclor();

				// Index 0 to 3 highlights car, site, user or back; any other index leaves every
				// label plain.
				if (arg0 == 0) {
					carmark.setTextColor(Color.parseColor("#00bb9c"));
					carmark.setBackgroundResource(R.color.xiha_ecoach_backchange);
				} else {
					if (arg0 == 1) {
						sitemark.setTextColor(Color.parseColor("#00bb9c"));
						sitemark.setBackgroundResource(R.color.xiha_ecoach_backchange);
					} else {
						if (arg0 == 2) {
							usermark.setTextColor(Color.parseColor("#00bb9c"));
							usermark.setBackgroundResource(R.color.xiha_ecoach_backchange);
						} else {
							if (arg0 == 3) {
								backmark.setTextColor(Color.parseColor("#00bb9c"));
								backmark.setBackgroundResource(R.color.xiha_ecoach_backchange);
							}
						}
					}
				}
			}
		});
	}

	// 初始化方法
	private void init() {

		carmark = (TextView) findViewById(R.id.car_mark);
		sitemark = (TextView) findViewById(R.id.site_mark);
		usermark = (TextView) findViewById(R.id.user_mark);
		backmark = (TextView) findViewById(R.id.back_mark);

		carmark.setOnClickListener(this);
		sitemark.setOnClickListener(this);
		usermark.setOnClickListener(this);
		backmark.setOnClickListener(this);

		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitle = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView.setOnClickListener(this);
		mTitle.setText("电子教练");

		viewPager = (ViewPager) findViewById(R.id.pager_mark);
		adapter = new EcoachFragmentAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// The page listener is not attached yet, so the first label is highlighted by hand below.
		viewPager.setCurrentItem(0);
		carmark.setTextColor(Color.parseColor("#00bb9c"));
		carmark.setBackgroundResource(R.color.xiha_ecoach_backchange);
	}

	/**
	 * Restores the plain style (black text, normal background) on all four labels.
	 */
	private void setnormaltextclor() {
		carmark.setTextColor(Color.parseColor("#000000"));
		sitemark.setTextColor(Color.parseColor("#000000"));
		usermark.setTextColor(Color.parseColor("#000000"));
		backmark.setTextColor(Color.parseColor("#000000"));

		carmark.setBackgroundResource(R.color.xiha_ecoach_back);
		sitemark.setBackgroundResource(R.color.xiha_ecoach_back);
		usermark.setBackgroundResource(R.color.xiha_ecoach_back);
		backmark.setBackgroundResource(R.color.xiha_ecoach_back);
	}

	@Override
	public void onClick(View v) {
		// Each label jumps to its page, which fires onPageSelected to move the highlight; the
		// title bar back arrow closes the screen.
		switch (v.getId()) {
		case R.id.car_mark:
			viewPager.setCurrentItem(0);
			break;
		case R.id.site_mark:
			viewPager.setCurrentItem(1);
			break;
		case R.id.user_mark:
			viewPager.setCurrentItem(2);
			break;
		case R.id.back_mark:
			viewPager.setCurrentItem(3);
			break;
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}
}
