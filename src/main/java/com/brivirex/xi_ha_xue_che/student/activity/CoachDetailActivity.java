/*
 * Shows one coach's profile and a week of bookable time slots, lets the student pick slots for one
 * day, and hands the choice to an order screen after a server check. onCreate reads the coach id
 * from the intent and binds the views, then loadData posts a detail request. Its callback stores
 * coachDetail, carInfoList and timeInfoList and calls showData, which labels the day tabs and
 * clicks the first one. Each day click rebuilds timeList and the TimeAdapter and clears the
 * running selection (timeConfigId, selectTime, money), which the list's item listener then grows
 * or shrinks. Submit checks the saved user, ValidOrderinfo asks the server for the final price,
 * and SubmitOrderInfo opens the zero-price or paid order screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.TimeAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.map.RoutePlanDriver;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.BookTime;
import com.brivirex.xi_ha_xue_che.student.model.BookTimeList;
import com.brivirex.xi_ha_xue_che.student.model.CarInfo;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 教练预约详情
 */
public class CoachDetailActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = "alipay-sdk";

	/**
	 * Label text of the day tab clicked last. Only the day cases in onClick set it, and
	 * ValidOrderinfo and SubmitOrderInfo send it as the order date.
	 */
	public String date;
	/**
	 * Coach id from the "coachId" intent extra, 0 when the extra is absent. It keys the detail
	 * request and is passed on to CoachActivity.
	 */
	private int mCoachId;
	/**
	 * Copied from coachDetail in showData and forwarded to CoachActivity together with mSContent.
	 */
	private int mStudentNum;
	private String mSContent;

	private TextView mTitleTextView;
	private ImageView mBackImageView;
	private ScrollView myscorllView;
	// 车辆模块布局layout
	private LinearLayout carMoRelativeLayout;
	private RelativeLayout coachheaderrelatvelayout;
	private LinearLayout mapRelativeLayout;
	private RelativeLayout payRelativeLayout, partsubmitRelativeLayout;
	private View threeView, fourView;
	// 无数据模块
	private LinearLayout nodatalinelayout;

	// 教练信息
	private ImageView mCoachImg;
	private TextView mCoachName;
	private ImageView mCoachPhone;
	private TextView mCoachTeachYear;
	private TextView mCoachStudentNum;
	private RatingBar mCoachRating;
	private TextView mCoachPraise;
	private TextView mCoachAdress;
	private TextView mCarPaiHao;
	private ImageView mSelectImage;
	private TextView mCoachCarType;
	// 一周的日期
	private TextView mMonday;
	private TextView mtuesday;
	private TextView mWednesday;
	private TextView mThursday;
	private TextView mFriday;
	private TextView mSaturday;
	private TextView mSunday;
	// 时间段
	private ListView mListViewTime;
	private TimeAdapter mAdapter;
	// 提交
	private TextView mSubmit;

	private Boolean isClicked = true;
	/**
	 * Replaced in initData by the "shcoolname" extra, which is null when absent, and forwarded
	 * unchanged to both order screens.
	 */
	private String shcoolname = "";

	/**
	 * The field initializer runs when the activity object is built, so this is the activity
	 * itself. It serves as the context for adapters, toasts and intents.
	 */
	private Context mContext = this;
	// 预约信息
	public TextView finalPrice;
	/**
	 * Comma-terminated list of the checked slot ids, "" when nothing is checked. Submit refuses to
	 * go on while it is "".
	 */
	public String timeConfigId = "";
	/**
	 * Parallel to timeConfigId, with one "start-end," entry per checked slot.
	 */
	public String selectTime = "";
	/**
	 * Sum of the prices of the checked slots. It is reset to 0.0 by every day tab.
	 */
	public double money = 0.0;
	public int coachId;
	public int userId;

	// 教练详细信息
	CoachDetail coachDetail;
	ArrayList<CarInfo> carInfoList;

	// 时间段信息
	ArrayList<BookTimeList> timeList;
	/**
	 * One entry per day from the server. Index 0 feeds the Monday tab, index 1 Tuesday, and so on
	 * up to index 6.
	 */
	ArrayList<BookTime> timeInfoList;

	BookTimeList bookTimeList;
	/**
	 * Result code and data text of the most recent response. Both the detail callback and the
	 * order-check callback overwrite them.
	 */
	private String msgCode = null;
	private String msgData = null;

	private DisplayImageOptions options;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coach_detail);
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.coach_detail_img) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.coach_detail_img)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.coach_detail_img) // 设置图片加载/解码过程中错误时候显示的图片
				.resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.EXACTLY)// 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
				.considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.displayer(new FadeInBitmapDisplayer(300))// 是否图片加载好后渐入的动画时间
				.build();
		// initData must come before loadData because the request carries mCoachId. initView must
		// come before it too, because the callback's showData writes into the views.
		initData();
		initView();
		coachId = 0;
		userId = 0;
		timeConfigId = "";
		money = 0.0;
		// The request is asynchronous. The progress dialog stays up until showData or an error
		// branch in the callback calls stopProgress.
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus is moved off the list and onto the scroll view, so focus rests on the page rather
		// than on the list inside it.
		mListViewTime.setFocusable(false);
		myscorllView.setFocusable(true);
		myscorllView.setFocusableInTouchMode(true);
		myscorllView.requestFocus();
	}

	/**
	 * 加载数据之前的数据初始化操作
	 */
	private void initData() {
		// getIntExtra returns the default 0 when no "coachId" extra was sent.
		mCoachId = getIntent().getIntExtra("coachId", 0);
		shcoolname = getIntent().getStringExtra("shcoolname");
	}

	/**
	 * 加载教练的课程信息详细
	 */
	private void loadData() {

		// getUserInfo is called before the subject and licence getters are read below.
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(this);
		mLoadLocalUserInfo.getUserInfo();
		// Defaults to the subject-two label. Only subject 3 switches it to the subject-three
		// label, and any other value keeps the default. Example: getLienceSubject() returning 3
		// gives "科目三".
		String lesson_type = "科目二";
		if (mLoadLocalUserInfo.getLienceSubject() == 2) {
			lesson_type = "科目二";
		}
		if (mLoadLocalUserInfo.getLienceSubject() == 3) {
			lesson_type = "科目三";
		}
		// Defaults to "C1". Only type 2 gives "C2", and any other type stays "C1".
		String licence_type = "C1";
		if (mLoadLocalUserInfo.getLienceType() == 1) {
			licence_type = "C1";
		}
		if (mLoadLocalUserInfo.getLienceType() == 2) {
			licence_type = "C2";
		}

		// The request body holds the coach id plus the two labels chosen above.
		Map<String, Object> bookMap = new HashMap<String, Object>();
		bookMap.put("id", mCoachId);
		bookMap.put("lesson_type", lesson_type);
		bookMap.put("licence_type", licence_type);
		Logging.i(NetInterface.postcoachNewDetail() + "教练参数:" + bookMap.toString());
		// On success, showData stops this dialog at its end. The error branches of the callback
		// stop it directly.
		startProgress("正在加载数据", 1);
		HttpUtil.post(NetInterface.postcoachNewDetail(), bookMap, new HttpJsonCallBack() {

			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				// A null paramJson means the request failed, and sError carries the reason that
				// gets logged.
				if (paramJson != null) {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if (msgCode != null) {
						// Only code "200" counts as success. Any other code shows the server's
						// data text as a toast.
						if (msgCode.equals("200")) {
							coachDetail = JsonUtils.parseCoachDetail(paramJson.toString());
							// The model's lists are cast to ArrayList. Per the language, a list of
							// another class would throw ClassCastException here.
							carInfoList = (ArrayList<CarInfo>) coachDetail.getCarInfo();
							timeInfoList = (ArrayList<BookTime>) coachDetail.getBookTime();
							showData();
						} else {
							ToastMessage("系统提示:" + msgData);
							stopProgress();
						}
					}
				} else {
					Logging.i("获取教练详细异常" + sError);
					ToastMessageInterfaceError();
					stopProgress();
				}
			}
		});

	}

	/**
	 * 展示异步获取到的数据；
	 */
	public void showData() {
		// 加载图片
		if (coachDetail.getIconpath() != null && !coachDetail.getIconpath().equals("")
				&& coachDetail.getIconpath().toString().length() > 2) {
			// The photo is requested only for a non-null, non-empty path longer than two
			// characters. Otherwise the view keeps whatever image it already shows.
			imageLoader.displayImage(coachDetail.getIconpath().toString(), mCoachImg);
		}
		mStudentNum = coachDetail.getStudentNum();
		mSContent = coachDetail.getScoachcontent();
		// Shows the name followed by the coach type in parentheses, as "name (type)".
		mCoachName.setText(coachDetail.getName() + " (" + coachDetail.getCoachType() + ")");

		// The number is stored as the phone icon's content description. The dial case in onClick
		// reads it back from there.
		mCoachPhone.setContentDescription(coachDetail.getPhone());
		mCoachTeachYear.setText(coachDetail.getTeachAge() + "年");
		mCoachStudentNum.setText(coachDetail.getStudentNum() + "人");
		DecimalFormat format = new DecimalFormat("#.00");
		mCoachRating.setRating(coachDetail.getPraiseLevel());
		mCoachAdress.setText(coachDetail.getAddress());
		// Only the first car is shown, with its name and type joined without a separator.
		if (coachDetail.getCarInfo() != null && coachDetail.getCarInfo().size() > 0) {
			mCoachCarType.setText(coachDetail.getCarInfo().get(0).getCarname() + coachDetail.getCarInfo().get(0).getCarType());
			mCarPaiHao.setText(coachDetail.getCarInfo().get(0).getCarnumber());
		}
		// 日期赋值操作
		if (timeInfoList != null && timeInfoList.size() > 0) {
			// The days that arrive label the weekday tabs in this order, up to seven.
			TextView[] days = { mMonday, mtuesday, mWednesday, mThursday, mFriday, mSaturday, mSunday };
			// The loop stops at whichever is shorter. Example: with three days from the server,
			// only the Monday to Wednesday labels change and Thursday to Sunday keep their layout
			// text.
			for (int i = 0; i < days.length && i < timeInfoList.size(); i++) {
				days[i].setText(timeInfoList.get(i).getDate());
			}
			// Monday is highlighted as the day selected by default.
			mMonday.setTextColor(getResources().getColor(R.color.main_title_button));
		}
		// Runs the Monday case of onClick even when no days arrived. This sets up the list, the
		// total and the no-data layout, and with no days the empty list shows the no-data layout.
		mMonday.performClick();

		stopProgress();
	}

	/**
	 * 修改时间段设备布局的颜色方法
	 */
	private void ChangeColorTimeView() {
		// Returns all seven tabs to the default color. Each day case calls this before
		// highlighting its own tab, so only one tab stays highlighted.
		mMonday.setTextColor(getResources().getColor(R.color.time_default));
		mtuesday.setTextColor(getResources().getColor(R.color.time_default));
		mWednesday.setTextColor(getResources().getColor(R.color.time_default));
		mThursday.setTextColor(getResources().getColor(R.color.time_default));
		mFriday.setTextColor(getResources().getColor(R.color.time_default));
		mSaturday.setTextColor(getResources().getColor(R.color.time_default));
		mSunday.setTextColor(getResources().getColor(R.color.time_default));
	}

	private void initView() {
		bookTimeList = new BookTimeList();
		coachheaderrelatvelayout = (RelativeLayout) findViewById(R.id.coachheaderrelatvelayout);
		// The layout with id "five" opens route planning to the coach's location (see that case in
		// onClick).
		mapRelativeLayout = (LinearLayout) findViewById(R.id.five);
		mapRelativeLayout.setOnClickListener(this);
		coachheaderrelatvelayout.setOnClickListener(this);
		// 线条
		fourView = (View) findViewById(R.id.devide_down_four);
		threeView = (View) findViewById(R.id.devide_up_four);
		// 无数据布局
		nodatalinelayout = (LinearLayout) findViewById(R.id.id_select_nodata);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		myscorllView = (ScrollView) findViewById(R.id.coachScrollView);
		// 车辆模块布局layout
		carMoRelativeLayout = (LinearLayout) findViewById(R.id.part_car_info);
		// 教练详细信息
		mCoachImg = (ImageView) findViewById(R.id.coachdetail_info_img);
		mCoachName = (TextView) findViewById(R.id.coachdetail_info_name);
		mCoachPhone = (ImageView) findViewById(R.id.coachdetail_info_phone);
		// A click on the phone icon runs the dial case in onClick.
		mCoachPhone.setOnClickListener(this);
		mCoachTeachYear = (TextView) findViewById(R.id.coachdetail_info_year);
		mCoachStudentNum = (TextView) findViewById(R.id.coachdetail_info_studentnum);
		mCoachRating = (RatingBar) findViewById(R.id.coachdetail_info_rating);
		mCoachPraise = (TextView) findViewById(R.id.coachdetail_info_evalute);
		mCoachAdress = (TextView) findViewById(R.id.coachdetail_info_addr);
		mCarPaiHao = (TextView) findViewById(R.id.coachdetail_info_paizhao);
		mSelectImage = (ImageView) findViewById(R.id.iv_list_item);
		mCoachCarType = (TextView) findViewById(R.id.coachdetail_info_cartype);
		carMoRelativeLayout.setOnClickListener(this);
		mCoachImg.setOnClickListener(this);

		// 日期赋值操作
		mMonday = (TextView) findViewById(R.id.part_week_monday);
		mtuesday = (TextView) findViewById(R.id.part_week_tuesday);
		mWednesday = (TextView) findViewById(R.id.part_week_wednesday);
		mThursday = (TextView) findViewById(R.id.part_week_thursday);
		mFriday = (TextView) findViewById(R.id.part_week_friday);
		mSaturday = (TextView) findViewById(R.id.part_week_saturday);
		mSunday = (TextView) findViewById(R.id.part_week_sunday);

		// timelistview
		mListViewTime = (ListView) findViewById(R.id.coachdetail_time_list);
		// Several slots of one day can be checked. In this mode ListView toggles the row's checked
		// state before calling the item listener, so isItemChecked below already reflects the
		// click.
		mListViewTime.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		mListViewTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The position indexes timeList, the same list the current adapter was built from.
				BookTimeList temp = timeList.get(position);
				Logging.i("TimeAdapter", "listview索引" + position);
				// Slots already booked ("1") are ignored, so they never enter timeConfigId,
				// selectTime or money, and their row is unchecked again.
				if (!temp.getIsAppointed().equals("1")) {
					// The time text is built from start and end joined by "-". Example: start "8"
					// and end "9" give "8-9".
					String timetemp = temp.getStartTime() + "-" + temp.getEndTime();
					if (mListViewTime.isItemChecked(position)) {
						// timeConfigId and selectTime are comma-terminated lists built in click
						// order, one entry per checked slot. For ids 12 then 15, timeConfigId
						// reads "12,15,", and this check stops a slot from being added twice. Entries
						// are matched whole (with the comma before them), so slot 2 is not found in "12,".
						if (("," + timeConfigId).indexOf("," + temp.getId() + ",") < 0) {
							timeConfigId = timeConfigId + temp.getId() + ",";
							selectTime = selectTime + timetemp + ",";
							// The total is a double and is shown unformatted. Example: 50.0 plus
							// 60.0 shows "￥110.0".
							money = money + temp.getPrice();
							finalPrice.setText("￥" + money);
						}
					} else {
						if (("," + timeConfigId).indexOf("," + temp.getId() + ",") > -1) {
							// Removes the slot's whole "id," entry and its "start-end," entry and
							// subtracts its price, undoing the add above.
							timeConfigId = ("," + timeConfigId).replace("," + temp.getId() + ",", ",").substring(1);
							// Example: with timeConfigId "12,15," and slot 12, ",12,15," becomes
							// ",15,", and substring(1) leaves "15,". selectTime goes through the
							// same steps with the time text.
							selectTime = ("," + selectTime).replace("," + timetemp + ",", ",").substring(1);
							money = money - temp.getPrice();
							finalPrice.setText("￥" + money);
						}
					}
					Logging.i("TimeAdapter", "timeConfigId:" + timeConfigId);
					Logging.i("TimeAdapter", "selectTime:" + selectTime);
					Logging.i("TimeAdapter", "money:" + money);
					// Redraws the rows after the selection changed.
					mAdapter.notifyDataSetChanged();
				} else {
					// CHOICE_MODE_MULTIPLE has checked the booked row; it is not choosable.
					mListViewTime.setItemChecked(position, false);
				}
			}
		});
		// 支付金额部分模块；payRelativeLayout,partsubmitRelativeLayout
		payRelativeLayout = (RelativeLayout) findViewById(R.id.part_pay);
		partsubmitRelativeLayout = (RelativeLayout) findViewById(R.id.part_submit);

		// 日期布局;部分
		mMonday.setOnClickListener(this);
		mtuesday.setOnClickListener(this);
		mWednesday.setOnClickListener(this);
		mThursday.setOnClickListener(this);
		mFriday.setOnClickListener(this);
		mSaturday.setOnClickListener(this);
		mSunday.setOnClickListener(this);
		// 提交操作
		mSubmit = (TextView) findViewById(R.id.coachdetail_submit);
		mSubmit.setOnClickListener(this);
		// The total view is bound here, before any day tab can be clicked, because every day case
		// writes to it. The first click comes later, from showData through the callback.
		finalPrice = (TextView) findViewById(R.id.coachdetail_total_et);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("预约详情");
	}

	@Override
	public void onClick(View v) {
		// One bundle variable is shared by the cases that open other screens.
		Bundle bundle = null;
		switch (v.getId()) {

		case R.id.coachdetail_info_img:
		case R.id.coachheaderrelatvelayout:
			// Until the detail response has arrived there is nothing to show, so the click is
			// ignored. The route case does the same.
			if (coachDetail == null) break;
			Intent intent = new Intent(CoachDetailActivity.this, CoachActivity.class);
			bundle = new Bundle();
			bundle.putInt("coachId", mCoachId);
			bundle.putInt("studentnum", mStudentNum);
			// The teaching age is sent with the "年" suffix already attached, matching the text on
			// this screen.
			bundle.putString("teacherage", coachDetail.getTeachAge() + "年");
			bundle.putFloat("coachrating", coachDetail.getPraiseLevel());
			// A null or too short path is passed on as "" (CoachActivity reads it without a check).
			if (coachDetail.getIconpath() == null || coachDetail.getIconpath().length() <= 1) {
				bundle.putString("iconpath", "");
			}
			// Paths longer than one character are passed as they are, replacing the "" put above.
			if (coachDetail.getIconpath() != null && coachDetail.getIconpath().toString().length() > 1) {
				bundle.putString("iconpath", coachDetail.getIconpath());
			}
			bundle.putString("grcontent", mSContent);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.coachdetail_info_phone: // 拨打电话
			// Builds a tel: URI from the number that showData stored on the icon and opens it with
			// ACTION_VIEW.
			Intent intentDial = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mCoachPhone.getContentDescription()));
			startActivity(intentDial);
			break;
		case R.id.five:
			if (coachDetail == null) break;
			Intent ilist = new Intent(CoachDetailActivity.this, RoutePlanDriver.class);
			bundle = new Bundle();
			// The keys "coachLat" and "coachlng" differ in case, and RoutePlanDriver has to read
			// these exact keys.
			bundle.putDouble("coachLat", coachDetail.getCoachlat());
			bundle.putDouble("coachlng", coachDetail.getCoachlng());
			bundle.putString("title", "教练地址");
			ilist.putExtras(bundle);
			startActivity(ilist);
			break;
		case R.id.part_car_info:
			// The car screen opens only when at least one car arrived. The whole CoachDetail is
			// passed to it as a Serializable.
			if (coachDetail != null && coachDetail.getCarInfo() != null && coachDetail.getCarInfo().size() > 0) {
				Intent intent02 = new Intent(CoachDetailActivity.this, CarDetailActivity.class);
				bundle = new Bundle();
				bundle.putSerializable("CoachDetail", coachDetail);
				intent02.putExtras(bundle);
				startActivity(intent02);
			}
			break;

		// Each day button clears the selection, because slot ids and prices belong to one day
		// only. Indexes 0 to 6 of timeInfoList map to Monday to Sunday, and the day label becomes
		// the date sent with the order. A day that did not arrive, or has no slot list, shows none.
		case R.id.part_week_monday: {
			timeConfigId = "";
			selectTime = "";
			// The shown total is reset together with money, so the new day starts from an empty
			// selection.
			finalPrice.setText("¥0.00");
			money = 0.0;
			// The order date is the tab's current text. If no days arrived, this is the label from
			// the layout.
			date = mMonday.getText().toString();
			ChangeColorTimeView();
			mMonday.setTextColor(getResources().getColor(R.color.main_title_button));
			// timeList starts as an empty list, so the adapter and the size check below always get
			// a list even when the day is missing.
			timeList = new ArrayList<BookTimeList>();
			if (timeInfoList != null && timeInfoList.size() > 0 && timeInfoList.get(0).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(0).getBookTimeList();
			}
			// A new adapter is built for each day, so rows from the previous day are not reused.
			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			// Runs after setAdapter because it measures the rows through the adapter just set. It
			// sizes the list to show every row inside the ScrollView.
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			// With zero slots, the pay and submit parts are hidden and the no-data layout is
			// shown.
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_tuesday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mtuesday.getText().toString();
			ChangeColorTimeView();
			mtuesday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			// Same steps as the Monday case with index 1. The size() > 1 check guards get(1), and
			// each later day raises both numbers by one.
			if (timeInfoList != null && timeInfoList.size() > 1 && timeInfoList.get(1).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(1).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_wednesday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mWednesday.getText().toString();
			ChangeColorTimeView();
			mWednesday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			if (timeInfoList != null && timeInfoList.size() > 2 && timeInfoList.get(2).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(2).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_thursday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mThursday.getText().toString();
			ChangeColorTimeView();
			mThursday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			if (timeInfoList != null && timeInfoList.size() > 3 && timeInfoList.get(3).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(3).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_friday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mFriday.getText().toString();
			ChangeColorTimeView();
			mFriday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			if (timeInfoList != null && timeInfoList.size() > 4 && timeInfoList.get(4).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(4).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_saturday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mSaturday.getText().toString();
			ChangeColorTimeView();
			mSaturday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			if (timeInfoList != null && timeInfoList.size() > 5 && timeInfoList.get(5).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(5).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.part_week_sunday: {
			timeConfigId = "";
			selectTime = "";
			finalPrice.setText("¥0.00");
			money = 0.0;
			date = mSunday.getText().toString();
			ChangeColorTimeView();
			mSunday.setTextColor(getResources().getColor(R.color.main_title_button));
			timeList = new ArrayList<BookTimeList>();
			// The last tab needs seven days from the server, since size() > 6 guards get(6).
			if (timeInfoList != null && timeInfoList.size() > 6 && timeInfoList.get(6).getBookTimeList() != null) {
				timeList = (ArrayList<BookTimeList>) timeInfoList.get(6).getBookTimeList();
			}

			mAdapter = new TimeAdapter(mContext, timeList, mListViewTime);
			mListViewTime.setAdapter(mAdapter);
			fixListViewHeight(mListViewTime);
			mAdapter.notifyDataSetChanged();
			DisplayNoDataLayout(timeList.size());
		}
			break;

		case R.id.coachdetail_submit:
			SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext);
			// A missing user, or an empty phone number, means no login, so the login screen opens
			// and no order is checked.
			Mine mine = mLoadLocalUserInfo.getUserInfo();
			if (mine == null || mine.getTelphone().equals("")) {
				Intent intent01 = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent01);
			} else if (mine.getName() == "" || mine.getName().equals("")) {
				Toast.makeText(mContext, "下单之前请完善您的个人信息，谢谢配合", Toast.LENGTH_SHORT).show();
				Intent intent01 = new Intent(mContext, UserInfoEditActivity.class);
				mContext.startActivity(intent01);
			} else {
				// Without a checked slot, only a toast is shown.
				if ("".equals(timeConfigId)) {
					Toast.makeText(mContext, "请选择约车时间...", Toast.LENGTH_SHORT).show();
				} else {
					// A non-empty timeConfigId can only come from a day list taken from
					// coachDetail, so coachDetail is loaded when this runs.
					ValidOrderinfo();
				}
			}
			break;

		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 判断listView的dataSource是否为空；控制相应布局是否显示；nodatalinelayout,partsubmitRelativeLayout；
	 */
	public void DisplayNoDataLayout(int datacount) {
		// Shows every booking part and hides the no-data view first, then reverses this when the
		// count is 0. Each call therefore sets all five views whatever their earlier state.
		// Example: a count of 3 shows the list with pay and submit, and a count of 0 shows only
		// the no-data layout.
		nodatalinelayout.setVisibility(View.GONE);
		partsubmitRelativeLayout.setVisibility(View.VISIBLE);
		payRelativeLayout.setVisibility(View.VISIBLE);
		fourView.setVisibility(View.VISIBLE);
		threeView.setVisibility(View.VISIBLE);
		// 数据为空，显示无数据布局
		if (datacount == 0) {
			nodatalinelayout.setVisibility(View.VISIBLE);
			partsubmitRelativeLayout.setVisibility(View.GONE);
			payRelativeLayout.setVisibility(View.GONE);
			fourView.setVisibility(View.GONE);
			threeView.setVisibility(View.GONE);
		}
	}

	/**
	 * 提交订单详情
	 */
	public void SubmitOrderInfo(double finalPrice, String message) {
		// Dismisses the validation dialog before leaving for the order screen.
		stopProgress();
		// Only a price of exactly 0 opens the zero-price screen, with zhifutype 1. Any other price
		// opens the paid screen with zhifutype 2. Example: final_price 0.0 goes to
		// OrderSubmitByZeroActivity, and 120.5 goes to OrderSubmitActivity. Both bundles otherwise
		// carry the same keys.
		if (finalPrice == 0) {
			Intent intent = new Intent(mContext, OrderSubmitByZeroActivity.class);
			Bundle bundle = new Bundle();
			// 教练信息
			bundle.putString("shcoolname", shcoolname);
			bundle.putSerializable("coachdetail", coachDetail);
			// The selection fields are read as they stand when the check result arrives, so the
			// order carries that day's slots and date.
			bundle.putString("timeconfigid", timeConfigId);
			bundle.putString("selectTime", selectTime);
			bundle.putInt("zhifutype", 1);
			bundle.putDouble("money", finalPrice);
			bundle.putString("date", date);
			bundle.putString("message", message);
			intent.putExtras(bundle);
			startActivity(intent);
		} else {
			Intent intent = new Intent(mContext, OrderSubmitActivity.class);
			Bundle bundle = new Bundle();
			// 教练信息
			bundle.putString("shcoolname", shcoolname);
			bundle.putSerializable("coachdetail", coachDetail);
			bundle.putString("timeconfigid", timeConfigId);
			bundle.putString("selectTime", selectTime);
			bundle.putInt("zhifutype", 2);
			bundle.putDouble("money", finalPrice);
			bundle.putString("date", date);
			bundle.putString("message", message);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 验证预约信息，通过后提交订单
	 */
	public void ValidOrderinfo() {
		// The callback below calls stopProgress after each of its branches.
		startProgress("数据验证中....", 0);
		Logging.i("数据验证:" + NetInterface.getOrderCheckinfo() + "-" + getUserId() + "-" + coachDetail.getCoachId() + "-" + timeConfigId + "-" + date);
		// The check body is built by NetInterface.getOrderCheckMap from the user id, the coach id
		// from coachDetail, the slot ids and the date, plus the fixed arguments shown.
		HttpUtil.post(NetInterface.getOrderCheckinfo(),
				NetInterface.getOrderCheckMap(getUserId(), coachDetail.getCoachId(), timeConfigId, date, 1, 1, 1, "1", "1"), new HttpJsonCallBack() {

					@Override
					public void onComplete(int success, JSONObject paramJson, String sError) {
						if (paramJson != null) {
							msgCode = JsonUtils.parseResultCode(paramJson.toString());
							msgData = JsonUtils.parseResultData(paramJson.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									// 解析数据
									try {
										// Reads "final_price" and "msg" from the response's "data"
										// object. A missing key throws JSONException, which is
										// only logged, so no order screen opens.
										JSONObject json = new JSONObject(paramJson.toString()).getJSONObject("data");
										double finalPrice = json.getDouble("final_price");
										String ordermessage = json.getString("msg");
										Logging.d("finalPrice", finalPrice + "===" + ordermessage);
										SubmitOrderInfo(finalPrice, ordermessage);
									} catch (JSONException e) {
										Logging.i("验证结息错误：" + e.getMessage());
									}
								} else {
									// For any code other than "200", the server's data text is
									// shown as a toast.
									Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Logging.i("验证结息错误：" + sError);
							ToastMessageInterfaceError();
						}
						// Runs after every branch, including after SubmitOrderInfo has already
						// stopped the dialog.
						stopProgress();
					}
				});
	}

	/************************************************************* ListView中的方法 ********************************************/
	public void fixListViewHeight(ListView listView) {
		// 如果没有设置数据适配器，则ListView没有子项，返回
		ListAdapter listAdapter = listView.getAdapter();

		// Without an adapter there are no rows to measure, so the height is left as it was.
		if (listAdapter == null) {
			return;
		}
		int totalHeight = 0;
		int len = listAdapter.getCount();
		for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Each row is built fresh, with no recycled view, and measured with spec 0, which is
			// an UNSPECIFIED MeasureSpec of size 0. Each row therefore reports its natural height.
			View listViewItem = listAdapter.getView(i, null, listView);
			listViewItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listViewItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		// Every caller in this class passes mListViewTime, so the list that was measured and the
		// list that gets resized are the same view.
		ViewGroup.LayoutParams params = mListViewTime.getLayoutParams();
		// The height is all rows plus the dividers between them, which number one fewer than the
		// rows. Example: four rows of 100 px with a 2 px divider give 400 + 2 × 3 = 406 px.
		params.height = totalHeight + (mListViewTime.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		mListViewTime.setLayoutParams(params);
	}
}
