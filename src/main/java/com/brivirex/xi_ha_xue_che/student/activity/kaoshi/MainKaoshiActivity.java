/*
 * The back arrow finishes the screen. The right text opens QuestionBankSelectActivity and
 * finishes. The four subject fragments sit in a pager, kept in step with a radio tab row through
 * two listeners: checking a tab moves the pager to that tab's child index, and selecting a page
 * checks the tab at that index. The fragment order must match the order of the tabs in the layout.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The question bank (题库): the four subject pages (KmOneFragment .. KmFourFragment) in a pager
 * under a tab row. The title's right text opens QuestionBankSelectActivity, which starts a new
 * question bank screen when it is left, so this one finishes.
 */
public class MainKaoshiActivity extends FragmentActivity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
	private RadioGroup mTabGroup;
	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kaoshi_main);

		ImageView backImageView = (ImageView) findViewById(R.id.titlebar_back);
		backImageView.setVisibility(View.VISIBLE);
		backImageView.setOnClickListener(this);
		((TextView) findViewById(R.id.titlebar_tv)).setText("驾考题库");
		TextView bankTextView = (TextView) findViewById(R.id.titlebar_right_text);
		bankTextView.setText("设置题库");
		bankTextView.setVisibility(View.VISIBLE);
		bankTextView.setOnClickListener(this);

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new KmOneFragment());
		fragments.add(new KmTwoFragment());
		fragments.add(new KmThreeFragment());
		fragments.add(new KmFourFragment());
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		// The pager's adapter is fixed: four pages, built once in this order.
		mViewPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), fragments));
		mViewPager.setOnPageChangeListener(this);

		mTabGroup = (RadioGroup) findViewById(R.id.rg_nav_content);
		((RadioButton) mTabGroup.getChildAt(0)).setChecked(true);
		mTabGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.titlebar_right_text:
			startActivity(new Intent(this, QuestionBankSelectActivity.class));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The checked id is turned into the tab's child index, so the tab ids can be anything as
		// long as the tab order matches the page order.
		mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
	}

	@Override
	public void onPageSelected(int position) {
		((RadioButton) mTabGroup.getChildAt(position)).setChecked(true);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
