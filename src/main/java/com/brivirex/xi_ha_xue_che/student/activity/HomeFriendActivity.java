/*
 * Builds the category tabs from one server request. loadCategories posts page 1, and on a 200 code
 * showCategories adds up to six buttons and the same number of pages, then checks button 0. Each
 * button's id is its page index, so onCheckedChanged can drive the pager directly. Pager swipes
 * check the matching button, and the arrows step the check by one. Buttons and pages stay in step
 * through these two listeners.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.adapter.FragmentHaoWaiViewPagerAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentExamSkill;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentFastNews;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentGirl;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentHotPoint;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentSchool;
import com.brivirex.xi_ha_xue_che.student.fragment.HomeMediaFragmentStudyCarVideo;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiCate;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 号外 (the articles tab): the article categories the server names, as a row of buttons over a
 * pager of the six category lists (fragment/HomeMedia*, one a category, in the server's order).
 * The lists read their category's id from taxonomyIdList, which is filled before they are made.
 */
public class HomeFriendActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener, View.OnClickListener {
	/** The categories' ids, in the order of the pages. */
	public List<String> taxonomyIdList = new ArrayList<String>();

	private HorizontalScrollView mHsv;
	private RadioGroup rg_nav_content;
	private ImageView iv_nav_indicator, iv_nav_left, iv_nav_right;
	private ViewPager mViewPager;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Both are written only inside the request callback and kept from the last reply.
	 */
	private String msgCode = null;
	private String msgData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_friend);
		((TextView) findViewById(R.id.titlebar_tv)).setText("号外");
		mHsv = (HorizontalScrollView) findViewById(R.id.mHsv);
		rg_nav_content = (RadioGroup) findViewById(R.id.rg_nav_content);
		iv_nav_indicator = (ImageView) findViewById(R.id.iv_nav_indicator);
		iv_nav_left = (ImageView) findViewById(R.id.iv_nav_left);
		iv_nav_right = (ImageView) findViewById(R.id.iv_nav_right);
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);

		rg_nav_content.setOnCheckedChangeListener(this);
		iv_nav_left.setOnClickListener(this);
		iv_nav_right.setOnClickListener(this);
		// The pager stays empty until this request answers, and stays empty for good if it fails.
		loadCategories();
	}

	/** 获取号外分类 */
	private void loadCategories() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("page", 1);
		HttpUtil.post(NetInterface.getxihashouye(), params, new HttpJsonCallBack() {

			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				// A null body means the request failed, and sError carries the reason; any body is
				// parsed for its code and data.
				if (paramJson != null) {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if ("200".equals(msgCode)) {
						showCategories(JsonUtils.parseHaoWaiCate(msgData));
					} else {
						// On a non-200 code the data part is shown as the message.
						Toast.makeText(HomeFriendActivity.this, msgData, Toast.LENGTH_SHORT).show();
					}
				} else {
					Logging.i("获取号外分类错误：" + sError);
					Toast.makeText(HomeFriendActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/** One button and one page a category; page i is the list that reads taxonomyIdList.get(i). */
	private void showCategories(List<HaoWaiCate> cateList) {
		LayoutInflater inflater = getLayoutInflater();
		// At most six categories are used, because only six page types exist; extra categories
		// from the server are dropped.
		for (int i = 0; i < cateList.size() && i < 6; i++) {
			taxonomyIdList.add(cateList.get(i).getTaxonomy_id());
			RadioButton button = (RadioButton) inflater.inflate(R.layout.nav_radiogroup_item,
					rg_nav_content, false);
			// The id equals the page index: onCheckedChanged passes checkedId straight to
			// setCurrentItem and multiplies it for the indicator offset.
			button.setId(i);
			button.setText(cateList.get(i).getName());
			rg_nav_content.addView(button);
		}
		// Only the first page is given its taxonomy id here; the others get just their index i.
		for (int i = 0; i < taxonomyIdList.size(); i++) {
			switch (i) {
			case 0:
				fragments.add(new HomeMediaFragmentHotPoint(this, i, taxonomyIdList.get(i)));
				break;
			case 1:
				fragments.add(new HomeMediaFragmentFastNews(this, i));
				break;
			case 2:
				fragments.add(new HomeMediaFragmentGirl(this, i));
				break;
			case 3:
				fragments.add(new HomeMediaFragmentSchool(this, i));
				break;
			case 4:
				fragments.add(new HomeMediaFragmentExamSkill(this, i));
				break;
			// Index 5 is the last one reachable, because the loop above stops at six.
			default:
				fragments.add(new HomeMediaFragmentStudyCarVideo(this, i));
				break;
			}
		}
		FragmentHaoWaiViewPagerAdapter pagerAdapter = new FragmentHaoWaiViewPagerAdapter(
				getSupportFragmentManager(), mViewPager, fragments);
		// A swipe checks the matching button. The check then calls onCheckedChanged, which sets
		// the same page again, so this does not loop.
		pagerAdapter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				rg_nav_content.check(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Checking 0 goes through onCheckedChanged, which shows the first page and places the
		// indicator. With no categories nothing is checked.
		if (taxonomyIdList.size() > 0) {
			rg_nav_content.check(0);
		}
	}

	/** A button selects its page and moves the indicator under it. */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// RadioGroup reports -1 when its check is cleared; there is no page to show then.
		if (checkedId < 0) {
			return;
		}
		mViewPager.setCurrentItem(checkedId);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_nav_indicator.getLayoutParams();
		// The indicator is one button wide. For example, with a width of 120 px and checkedId 2,
		// leftMargin is 240.
		lp.leftMargin = checkedId * lp.width;
		iv_nav_indicator.setLayoutParams(lp);
		// This scrolls to one button before the checked one, so its left neighbour stays in view.
		// In the example above that is 120. For button 0 it is negative, which just leaves the row
		// at its start.
		mHsv.smoothScrollTo(lp.leftMargin - lp.width, 0);
	}

	/** The arrows step to the category before or after the current one. */
	@Override
	public void onClick(View v) {
		int current = mViewPager.getCurrentItem();
		switch (v.getId()) {
		case R.id.iv_nav_left:
			if (current > 0) {
				rg_nav_content.check(current - 1);
			}
			break;
		case R.id.iv_nav_right:
			// The bound is the number of pages actually built, so the right arrow stops at the
			// last category even when there are fewer than six.
			if (current < taxonomyIdList.size() - 1) {
				rg_nav_content.check(current + 1);
			}
			break;
		default:
			break;
		}
	}
}
