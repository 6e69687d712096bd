/*
 * Shows a title bar and three sort tabs (comprehensive, price, distance), each of which switches a
 * fragment inside R.id.content. onCreate first looks up fragments by tag so that ones the fragment
 * manager restored are reused, and then selects the first tab. setTabSelection turns all tab
 * labels black, hides every fragment that exists, then adds or shows the chosen one and colours
 * its label blue, all in one transaction. currentPage records the last tab the user chose and
 * starts at 0.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.fragment.ComprehensiveFragment;
import com.brivirex.xi_ha_xue_che.student.fragment.DistanceFragment;
import com.brivirex.xi_ha_xue_che.student.fragment.PriceFragment;

/**
 * 报名驾校视图
 * 
 */
public class StudyCarActivityTwo extends FragmentActivity implements View.OnClickListener {

	/**
	 * Back arrow in the shared title bar; clicking it finishes the activity.
	 */
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private FragmentManager fragmentManager;
	// Fragment对象
	private ComprehensiveFragment comprehensiveFragment;
	private PriceFragment priceFragment;
	private DistanceFragment distanceFragment;
	/** 当前列表是哪个分页 综合/价格/距离 */
	private int currentPage = 0;// default 综合排序
	/**
	 * Tab labels whose colour marks the selection: blue for the chosen tab, black for the rest.
	 */
	private TextView tv_comprehensive, tv_price, tv_distance;
	/**
	 * Clickable tab containers; their ids, not the labels' ids, are what onClick switches on.
	 */
	private LinearLayout comprehensive, price, distance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);// 关闭标题栏
		setContentView(R.layout.activity_study_car_activity_two);
		initView();
		OnClick();

		// The tags looked up here must match the ones passed to transaction.add below; after the
		// activity is recreated, finding the restored fragments keeps setTabSelection from adding
		// a second copy over them.
		fragmentManager = getSupportFragmentManager();
		comprehensiveFragment = (ComprehensiveFragment) fragmentManager
				.findFragmentByTag("comprehensive");
		priceFragment = (PriceFragment) fragmentManager
				.findFragmentByTag("price");
		distanceFragment = (DistanceFragment) fragmentManager
				.findFragmentByTag("distance");
		// currentPage is not saved, so it is still 0 here and the first tab is always shown on
		// creation.
		setTabSelection(currentPage); // 选中第一个分页
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		tv_comprehensive = (TextView) findViewById(R.id.tv_comprehensive);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_distance = (TextView) findViewById(R.id.tv_distance);

		comprehensive = (LinearLayout) findViewById(R.id.layout_comprehensive);
		price = (LinearLayout) findViewById(R.id.layout_price);
		distance = (LinearLayout) findViewById(R.id.layout_distance);

		// 返回监听
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("报名驾校");
	}

	private void OnClick() {
		comprehensive.setOnClickListener(this);
		price.setOnClickListener(this);
		distance.setOnClickListener(this);
	}

	/*
	 * 选中指定分页并设置标题文字颜色
	 */
	private void setTabSelection(int position) {
		// 首先应 清空所有选中状态 再进行选中
		clearSelection();

		// Hiding and showing go into one transaction, so after commit exactly the chosen fragment
		// is visible and the others keep their state.
		FragmentTransaction transaction = fragmentManager.beginTransaction();

		// 先隐藏所有 显示当前选中 分页
		hideFragment(transaction);
		// A position outside 0–2 matches no case, which leaves every fragment hidden and every
		// label black.
		switch (position) {
		case 0:// 综合排序
			tv_comprehensive.setTextColor(Color.BLUE);
			// The first selection of a tab creates its fragment and adds it with a tag; later
			// selections only show the existing instance, so a fragment is never added twice.
			if (comprehensiveFragment == null) {
				comprehensiveFragment = new ComprehensiveFragment();
				transaction.add(R.id.content, comprehensiveFragment,
						"comprehensive");
			} else {
				transaction.show(comprehensiveFragment);
			}
			break;
		case 1:// 价格排序
			tv_price.setTextColor(Color.BLUE);
			if (priceFragment == null) {
				priceFragment = new PriceFragment();
				transaction.add(R.id.content, priceFragment, "price");
			} else {
				transaction.show(priceFragment);
			}
			break;
		case 2:// 距离排序
			tv_distance.setTextColor(Color.BLUE);
			if (distanceFragment == null) {
				distanceFragment = new DistanceFragment();
				transaction.add(R.id.content, distanceFragment, "distance");
			} else {
				transaction.show(distanceFragment);
			}
			break;
		}
		// commit schedules the transaction on the main thread rather than running it immediately.
		transaction.commit();
	}

	/**
	 * Must run before a tab is coloured, otherwise more than one label would stay blue.
	 */
	private void clearSelection() {
		// 恢复所有title color
		tv_comprehensive.setTextColor(Color.BLACK);
		tv_price.setTextColor(Color.BLACK);
		tv_distance.setTextColor(Color.BLACK);
	}

	/*
	 * 隐藏所有分页
	 */
	private void hideFragment(FragmentTransaction transaction) {
		// Each fragment is hidden only if it has been created, since tabs that were never opened
		// still have null fields.
		if (comprehensiveFragment != null) {
			transaction.hide(comprehensiveFragment);
		}

		if (priceFragment != null) {
			transaction.hide(priceFragment);
		}

		if (distanceFragment != null) {
			transaction.hide(distanceFragment);
		}
	}

	@Override
	public void onClick(View v) {
		// The back arrow and the three tab containers all share this listener; clicks from any
		// other view fall through to default.
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;

		/*
		 * 切换到综合排序
		 */
		case R.id.layout_comprehensive:
			// 改变标题布局 改为选中
			setTabSelection(0);
			// currentPage is set after the switch, so during setTabSelection it still holds the
			// previous tab.
			currentPage = 0;// 0代表综合排序
			break;

		/*
		 * 切换到价格排序
		 */
		case R.id.layout_price:
			// 改变标题布局 改为选中
			setTabSelection(1);
			currentPage = 1;// 代表价格排序
			break;

		/*
		 * 切换到距离排序
		 */
		case R.id.layout_distance:
			// 改变标题布局 改为选中
			setTabSelection(2);
			currentPage = 2;// 代表距离排序
			break;
		default:
			break;
		}
	}
}
