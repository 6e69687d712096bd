/*
 * Lets the user search for driving schools or coaches by keyword and open a coach's detail screen
 * from the results. onCreate sets the search type to schools, wires the views, then reads the
 * coordinates and city id from the launching intent. A tap on the search icon posts the keyword,
 * type, coordinates and city id, and the reply fills the list. The title-bar type control opens a
 * full-screen popup that changes searchType, which the next search reads, and dims the window
 * while the popup shows.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.CoachAdapter;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.model.Coach;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	private RelativeLayout mParentlayout;
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private EditText mSearchItem;
	private ImageView mSearchImg;

	private ListView mSearchBefore;
	private CoachAdapter mSearchCoachAdapter;

	private TextView mSelectTypeTextView;

	/**
	 * The -1.0 defaults are overwritten in initData, where coordinates missing from the intent
	 * become 0.0 rather than -1.0.
	 */
	public double mLatitude = -1.0, mLongitude = -1.0; // 定位的坐标
	public int cityId = 340100; // 当前定位城市的id
	/**
	 * Holds the activity itself so the anonymous listeners can use it as the context for the
	 * detail intent and the adapter.
	 */
	public Context mContext = this;

	/**
	 * 1 means driving school and 2 means coach; searchSchool reads it to pick the empty-input
	 * message and sends it with the request.
	 */
	private int searchType;
	City mCity;
	/**
	 * Replaced by each successful search and handed to the adapter, so a row position indexes the
	 * same list the row shows; it is null until the first search returns.
	 */
	ArrayList<Coach> mCoachList;
	/**
	 * A new popup is built on every showSelectType call, so onKeyDown must null-check it before
	 * the first one exists.
	 */
	private PopupWindow mShowPopupWindow;
	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		searchType = 1; // 默认搜索驾校
		initView();
		initData();
	}

	private void initData() {
		// Extras missing from the intent fall back to 0.0, 0.0 and city 340100.
		mLatitude = getIntent().getDoubleExtra("latitude", 0.0);
		mLongitude = getIntent().getDoubleExtra("longitude", 0.0);
		cityId = getIntent().getIntExtra("cityId", 340100);
	}

	private void initView() {

		mSelectTypeTextView = (TextView) this
				.findViewById(R.id.titlebar_right_type);
		findViewById(R.id.titlebar_right_type).setOnClickListener(this);
		findViewById(R.id.titlebar_right_imagetwo).setOnClickListener(this);
		mParentlayout = (RelativeLayout) findViewById(R.id.serach_layout);

		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mSearchItem = (EditText) findViewById(R.id.search_edit);
		mSearchImg = (ImageView) findViewById(R.id.search_img);
		mSearchBefore = (ListView) findViewById(R.id.search_schoollist_lv_before);
		mSearchBefore.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent detailIntent = new Intent(mContext,
						CoachDetailActivity.class);
				Bundle bundle = new Bundle();
				// Position is valid here because the adapter was built from this same mCoachList.
				bundle.putInt("coachId", mCoachList.get(position).getCoachId());
				bundle.putString("shcoolname", mCoachList.get(position).getSchoolName());
				detailIntent.putExtras(bundle);
				startActivity(detailIntent);
			}
		});
		// 设置返回图标
		mBackImageView.setOnClickListener(this);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("搜索");
		mSearchImg.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			this.finish();
			break;
		case R.id.search_img:
			searchSchool();
			break;
		case R.id.titlebar_right_type:
		// The type label and the second title-bar image both open the same type picker.
		case R.id.titlebar_right_imagetwo:
			showSelectType();
			break;
		default:
			break;
		}
	}

	private void searchSchool() {
		// With an empty keyword only a toast is shown and no request is sent; in the school branch
		// the appended text is always empty because the branch runs only on empty input.
		if (searchType == 2 && mSearchItem.getText().toString().equals("")) {
			ToastMessage("请出入教练名");
		} else if (searchType == 1
				&& mSearchItem.getText().toString().equals("")) {
			ToastMessage("请出入驾校名" + mSearchItem.getText().toString());
		} else {
			// The progress shown here is stopped at the end of the callback on every path,
			// including a null reply or a missing code.
			startProgress("正在加载数据...", 1);
			HttpUtil.post(NetInterface.postSearchCoach(), NetInterface
					.postSearchCoachMap(mSearchItem.getText().toString(),
							searchType, mLatitude, mLongitude, cityId),
					new HttpJsonCallBack() {
						@Override
						public void onComplete(int flag, JSONObject json,
								String msg) {
							// A null reply counts as an interface error; otherwise code "200"
							// means success, any other code shows the server's data text, and a
							// null code shows nothing.
							if (json != null) {
								msgCode = JsonUtils.parseResultCode(json
										.toString());
								msgData = JsonUtils.parseResultData(json
										.toString());
								if (msgCode != null) {
									if (msgCode.equals("200")) {
										mCoachList = JsonUtils
												.parseCoachList(json.toString());
										// An empty result swaps in a fresh empty list and shows a
										// toast, but the adapter below is still replaced, so
										// earlier results are cleared.
										if (mCoachList.size() == 0) {
											mCoachList = new ArrayList<Coach>();
											ToastMessage("抱歉，没有搜索到符合要求的信息");
										}
										// Each search builds a new adapter instead of updating the
										// old one.
										mSearchCoachAdapter = new CoachAdapter(
												mContext, mCoachList);
										mSearchBefore
												.setAdapter(mSearchCoachAdapter);
										mSearchCoachAdapter
												.notifyDataSetChanged();
									} else {
										ToastMessage("系统提示:" + msgData);
									}
								}
							} else {
								ToastMessageInterfaceError();
							}
							stopProgress();
						}
					});
		}

	}

	/**
	 * 选择搜索分类
	 */
	private void showSelectType() {
		LinearLayout mSelectCarLayout = (LinearLayout) LayoutInflater.from(
				this).inflate(R.layout.activity_selectcaritem, null);

		TextView txtItemViewOne = (TextView) mSelectCarLayout
				.findViewById(R.id.txtitem1);
		TextView txtItemViewTwo = (TextView) mSelectCarLayout
				.findViewById(R.id.txtitem2);
		TextView txtTitle = (TextView) mSelectCarLayout
				.findViewById(R.id.selectcartitle);
		txtTitle.setText("请选择分类");

		txtItemViewOne.setText("驾校");
		txtItemViewTwo.setText("教练");

		RelativeLayout schoolItem = (RelativeLayout) mSelectCarLayout
				.findViewById(R.id.linelayout_selectitemone);

		schoolItem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Changing the type only updates the label; the search is not rerun until the icon
				// is tapped again.
				searchType = 1; // 搜索驾校
				mSelectTypeTextView.setText("驾校");
				mShowPopupWindow.dismiss();
			}
		});

		RelativeLayout coachItem = (RelativeLayout) mSelectCarLayout
				.findViewById(R.id.linelayout_selectitetwo);

		coachItem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				searchType = 2; // 搜索教练
				mSelectTypeTextView.setText("教练");
				mShowPopupWindow.dismiss();
			}
		});

		RelativeLayout cancelItem = (RelativeLayout) mSelectCarLayout
				.findViewById(R.id.linelayout_btncancel);
		cancelItem.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mShowPopupWindow.dismiss();
			}
		});

		// The popup fills the screen, and the offset of minus the screen height lifts it from
		// below the anchor toward the top, e.g. -1920 on a screen 1920 pixels high.
		mShowPopupWindow = new PopupWindow(mSelectCarLayout,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		int screenHeight = EnvironmentUtils
				.getScreenHeight(SearchActivity.this);
		mShowPopupWindow.showAsDropDown(mParentlayout, 0, -screenHeight);

		mShowPopupWindow.setFocusable(true);
		// Whatever closes the popup, a row, cancel or the back key, this listener restores full
		// window opacity.
		mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
				backgroundAlpha(1f);
			}
		});
		// Dims the activity window to half opacity while the picker shows.
		backgroundAlpha(0.5f);
	}

	/**
	 * 控制背景透明度
	 * 
	 * @param bgAlpha
	 */
	private void backgroundAlpha(float bgAlpha) {
		// Alpha applies to the whole activity window; 1f restores it and 0.5f halves it.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the picker shows, back closes only the picker and consumes the key instead of
		// finishing the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && mShowPopupWindow != null
				&& mShowPopupWindow.isShowing()) {
			mShowPopupWindow.dismiss();
			backgroundAlpha(1f);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
