/*
 * Runs the driving-school app's home screen: an auto-scrolling ad banner, a list of nearby
 * schools, shortcut tiles and a city label in the title bar. onCreate starts location when the
 * network is up, binds the views in initView and calls init. init sends two async requests: the
 * ads GET feeds showData, which fills the banner, and the school-list POST feeds ShowData, which
 * fills the list. The city values come from loadCityInfo and are read again in onResume and after
 * a location fix in successLister, which then calls init. msgCode and msgData are shared by all
 * response callbacks, and each callback overwrites them before reading them.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.InstrumentedActivity;
import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MySchoolAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.MainKaoshiActivity;
import com.brivirex.xi_ha_xue_che.student.activity.kaoshi.StudyCarActivityNew;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolIntroduceActivity;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolOverlayActivity;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.LocationMap;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.scroll.AutoScrollViewPager;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeActivity extends InstrumentedActivity implements
		View.OnClickListener, LocationMap.LocationSuccessListener {

	private LinearLayout btnyuyuestudy;
	private LinearLayout mapImageView;
	private LinearLayout btnbaomingjiaoxiao;
	private LinearLayout btntikun;
	private LinearLayout btnyuyuekaoshi;
	private LinearLayout btnzishunsport;
	private LinearLayout btncarshangcheng;
	// 综合排序(默认、评价、距离、价格(升序))
	private LinearLayout comprehension, price, distance;

	private RelativeLayout title;
	private ScrollView scrollView;
	private ListView listView;

	private Context mContext = HomeActivity.this;
	/**
	 * Backing list of the current MySchoolAdapter; ShowData refills it and the item click handler
	 * indexes it by row position, so it must match the rows shown.
	 */
	ArrayList<School> list = new ArrayList<School>();
	/**
	 * Holds the last parsed school list; init clears it before each request and a successful
	 * response replaces it with a new list.
	 */
	ArrayList<School> listDataCache = new ArrayList<School>();
	// 一个显示图片的实用类(获取,缓存,显示图片)
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	protected NetWorkUtils networkutils = null;
	/**
	 * Page number sent as "page" in every school request; nothing here changes it, so each request
	 * asks for page 1.
	 */
	private int pageid = 1;
	private static final String STATE_POSITION = "STATE_POSITION";
	/**
	 * Banner display options; showData builds them before it creates the pager adapter, because
	 * instantiateItem passes them to the image loader.
	 */
	private DisplayImageOptions options;
	private AutoScrollViewPager pager;
	/**
	 * Banner page restored from the saved Bundle in onCreate and applied by showData once the
	 * adapter exists.
	 */
	private int pagerPosition = 0;
	private MySchoolAdapter schoolAdapter;
	private int positon = 0;
	private List<String> imageUrls = null;

	private LocationMap mLocation;
	/**
	 * Coordinates and city start with fixed defaults, and the values from loadCityInfo replace
	 * them in onResume, init and successLister.
	 */
	public double mLatitude = -1;
	public double mLongitude = -1;
	public int cityId = 340100;
	public String mCityName = "合肥";
	public loadCityInfo mLoadCity;

	public Boolean cityIn;
	private TextView mTitleTextView;
	private TextView mLoactionTextView;
	private ImageView mLoactionImageView;

	private String msgCode = null;
	private String msgData = null;

	private String TAG = "JPush";

	/**
	 * Location is started only when NetWorkUtils reports a connection and only if the client isn't
	 * already running; without a network no fix arrives and the saved city is used.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);

		}
		networkutils = new NetWorkUtils();
		networkutils.setActivity(this);

		if (NetWorkUtils.checkNet(mContext)) {
			mLocation = new LocationMap(mContext);
			mLocation.setLocationListener(this);
			// 判断是否定位中
			if (!mLocation.mLocationClient.isStarted()) {
				// 开始定位
				mLocation.startLocation();
			}
		}

		// initView must run before init, because the response callbacks use listView and pager,
		// which initView looks up.
		initView();

		init();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads the stored city on every resume, so a city picked in LocationActivity takes
		// effect here, and init then refetches ads and schools for it.
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = mLoadCity.getCityInfo().getLat();
		mLongitude = mLoadCity.getCityInfo().getLng();
		cityId = mLoadCity.getCityInfo().getCityid();
		mCityName = mLoadCity.getCityInfo().getCityname();
		init();
		cityIn = false;
		// 开始轮播
		pager.startAutoScroll();

		// Gives focus to the scroll view instead of the list.
		listView.setFocusable(false);
		scrollView.setFocusable(true);
		scrollView.setFocusableInTouchMode(true);
		scrollView.requestFocus();
	}



	/**
	 * 保存当前显示图片索引到Bundle
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the banner page so that onCreate can restore it into pagerPosition after the
		// activity is recreated.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	/**
	 * 初始化时加载图片墙内容
	 */
	private void init() {
		// 获取广告信息
		HttpUtil.get(NetInterface.getAds(),new HttpJsonCallBack(){

			// A null JSON response is passed to showData as an empty string, so the banner falls
			// back to the single default entry instead of staying blank.
			public void onComplete(int success, JSONObject paramJson,
					String sError) {
				if (paramJson != null) {
					showData(paramJson.toString());
				} else {
					showData("");
				}
				
			}
			
		});
		

		// Rereads the stored city just before building the request, so a city saved by
		// successLister is the one sent.
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = mLoadCity.getCityInfo().getLat();
		mLongitude = mLoadCity.getCityInfo().getLng();
		cityId = mLoadCity.getCityInfo().getCityid();

		// Clearing first means that a failed or non-200 response leaves an empty list, which hides
		// the list view below.
		listDataCache.clear();
		// 获取学校信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lat", mLatitude);
		params.put("lng", mLongitude);
		params.put("city_id", cityId);
		// The sort is fixed to the default order here; the sort tiles open StudyCarActivityNew
		// instead of re-sorting this list.
		params.put("page", pageid);
		params.put("order", "SORT_ASC");
		params.put("sort", "default");
	
		HttpUtil.post(NetInterface.getSchoolList(),params,new HttpJsonCallBack(){

			@Override
			public void onComplete(int success, JSONObject paramJson,
					String sError) {
				if (paramJson != null) {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							// Only code "200" replaces the cache; any other code shows the
							// server's data text as a toast and keeps the cleared cache.
							listDataCache = JsonUtils.parseSchoolList(paramJson.toString());
						} else {
							Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT).show();
						}
					}

				} else {
					Toast.makeText(mContext, "抱歉，服务异常", Toast.LENGTH_SHORT).show();
				}

				// The list is rebuilt on every response, including failures, so old schools don't
				// stay on screen after an error.
				ShowData(listDataCache);

				// The list is hidden when the cache is null or empty and shown only when it holds
				// at least one school.
				if (listDataCache == null) {
					listView.setVisibility(View.GONE);
				}

				if (listDataCache != null) {
					if (listDataCache.size() == 0) {
						listView.setVisibility(View.GONE);
					} else {
						listView.setVisibility(View.VISIBLE);
					}
				}
				
			}
			
		});
		
		
	}

	/**
	 * Copies the schools into list, sets a new adapter and then fixes the list height, so every
	 * row is laid out in full.
	 */
	public void ShowData(ArrayList<School> itemsCache) {
		list.clear();
		list.addAll(itemsCache);
		schoolAdapter = new MySchoolAdapter(mContext, list);
		listView.setAdapter(schoolAdapter);
		setListViewHeight(listView);
	}

	/**
	 * Turns the ads response into banner URLs and sets up the pager. A non-200 or unreadable code
	 * yields the one-entry list ["defaultpage"]; on success each name is prefixed with
	 * NetInterface.IP plus "ads/", so a name "a.jpg" becomes IP + "ads/a.jpg". Then the options,
	 * adapter, saved position, 5-second interval and cyclic scrolling are set.
	 */
	private void showData(String paramString) {
	
		/**
		 * json 前面有三个特殊字符--编码Unicode编码：<feff> UTF编码：字节序标记(byte-order mark，BOM)
		 * UTF8 不需要BOM，但能检测出来就说明有问题就要去处理。
		 */
		// 打印调试日志
		paramString = paramString.replace("ï»¿", "");
		Logging.i("图片信息:" + paramString);
		msgCode = JsonUtils.parseResultCode(paramString);
		msgData = JsonUtils.parseResultData(paramString);
		Logging.i("图片信息返回code:" + msgCode);
		if (msgCode != null) {
			if (!msgCode.equals("200")) {
				imageUrls = new ArrayList<String>();
				imageUrls.add("defaultpage");
			} else {
				// 加载图片信息
				imageUrls = JsonUtils.parseAdList(paramString);
				// The loop rewrites each entry in place, turning names from the response into full
				// URLs before the adapter reads the list.
				for (int i = 0; i < imageUrls.size(); i++) {
					String imgUrl = NetInterface.IP + "ads/"	+ imageUrls.get(i);
					imageUrls.set(i, imgUrl);
					Logging.i(imgUrl + "图片地址");
				}

			}
		} else {
			imageUrls = new ArrayList<String>();
			imageUrls.add("defaultpage");
		}
		// An empty ad list on a 200 response skips the setup, so the pager keeps whatever adapter
		// it had before.
		if (imageUrls.size() > 0) {
			// The fail image and the empty-URI image are both the defaultpage drawable, which
			// covers ad entries that don't load.
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.defaultpage)
					.showImageOnFail(R.drawable.defaultpage)
					.resetViewBeforeLoading(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300)).build();

			pager.setAdapter(new ImagePagerAdapter(imageUrls));
			pager.setCurrentItem(pagerPosition);

			// 轮播时间
			pager.setInterval(5000L);
			// 允许加载的边界
			pager.setOffscreenPageLimit(2);
			// 边界滑动
			pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
			// 开始监听之前，是否添加一个假的pagerItem，主要为了实现无限循环
			pager.setCycle(true);
			// 是否开启动画
			pager.setBorderAnimation(false);
		}

	}

	@SuppressLint("ShowToast")
	private void initView() {

		// When both server base constants equal the fixed test host, the title shows the
		// test-build label; otherwise it shows the plain app name.
		if(NetInterface.IP.equals("http://203.0.113.10:8081/api/")&&NetInterface.IpAddress.equals("http://203.0.113.10:8081/")){
			
			((TextView) findViewById(R.id.titlebar_tv)).setText("嘻哈学车-内测版");
		}else
		{
			((TextView) findViewById(R.id.titlebar_tv)).setText("嘻哈学车");
		}
		
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mLoactionTextView = (TextView) findViewById(R.id.titlebar_location);
		mLoactionImageView = (ImageView) findViewById(R.id.iv_arrow_down);
		mTitleTextView.setTextColor(Color.WHITE);

		mLoactionTextView.setText("正在定位");
		// The location label first shows the stored city name; successLister and onActivityResult
		// update it later.
		loadCityInfo info = new loadCityInfo(mContext);

		mLoactionTextView.setText(info.getCityInfo().getCityname());

		// 定位是否开启
		mLoactionTextView.setVisibility(View.VISIBLE);
		mLoactionImageView.setVisibility(View.VISIBLE);

		mLoactionTextView.setOnClickListener(this);
		mLoactionImageView.setOnClickListener(this);

		scrollView = (ScrollView) findViewById(R.id.home_scrollView);
		btnyuyuestudy = (LinearLayout) findViewById(R.id.layout_home_yuyue_study);
		mapImageView = (LinearLayout) findViewById(R.id.layout_home_map);
		btnbaomingjiaoxiao = (LinearLayout) findViewById(R.id.layout_home_baoming_jiaxiao);
		btntikun = (LinearLayout) findViewById(R.id.layout_home_tiku);
		btnyuyuekaoshi = (LinearLayout) findViewById(R.id.layout_home_yuyue_kaoshi);
		btnzishunsport = (LinearLayout) findViewById(R.id.layout_home_zixun_sport);
		btncarshangcheng = (LinearLayout) findViewById(R.id.layout_home_qiche_shangcheng);
		comprehension = (LinearLayout) findViewById(R.id.layout_home_comprehension);
		price = (LinearLayout) findViewById(R.id.layout_home_price);
		distance = (LinearLayout) findViewById(R.id.layout_home_distance);

		title = (RelativeLayout) findViewById(R.id.home_title);
		listView = (ListView) findViewById(R.id.home_lv);

		btnyuyuestudy.setOnClickListener(this);
		mapImageView.setOnClickListener(this);
		btnbaomingjiaoxiao.setOnClickListener(this);
		btntikun.setOnClickListener(this);
		btnyuyuekaoshi.setOnClickListener(this);
		btnzishunsport.setOnClickListener(this);
		btncarshangcheng.setOnClickListener(this);
		comprehension.setOnClickListener(this);
		price.setOnClickListener(this);
		distance.setOnClickListener(this);
		title.setBackgroundColor(getResources().getColor(
				R.color.home_title_background));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mContext,
						SchoolIntroduceActivity.class);
				Bundle localBundle = new Bundle();
				// The position indexes list, which ShowData keeps in step with the adapter, to
				// pass the school's id and icon path to SchoolIntroduceActivity.
				localBundle.putInt("schoolId", list.get(position).getSchoolId());
				localBundle.putString("schoolurl", list.get(position).getIconPath());
				intent.putExtras(localBundle);
				startActivity(intent);
			}
		});

		pager = (AutoScrollViewPager) findViewById(R.id.image_wall_gallery);

		// 屏幕大小
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// 屏幕宽度
		int screenWidth = displayMetrics.widthPixels;
		//轮播图片
		ViewGroup.LayoutParams lp = pager.getLayoutParams();
		// The banner spans the screen width with a 750:260 ratio, using integer division: a 1080
		// px wide screen gives 1080 * 260 / 750 = 374 px in height.
		lp.width = screenWidth;
		// 图片宽高比例
		lp.height = screenWidth * 260 / 750;
		pager.setLayoutParams(lp);
	}

	/**
	 * 设置listView高度
	 * 
	 * @param listview
	 */
	public void setListViewHeight(ListView listview) {

		// Sets the list's height to the sum of all its row heights, so the list needs no scrolling
		// of its own. It returns early when the list has no adapter.
		schoolAdapter = (MySchoolAdapter) listview.getAdapter();
		if (schoolAdapter == null) {
			return;
		}

		int totalHeight = 0;

		int count = schoolAdapter.getCount();
		for (int i = 0, len = count; i < len; i++) {
			View listItem = schoolAdapter.getView(i, null, listview);

			// measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height;
			// every row is built fresh through getView with no recycled view.
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		ViewGroup.LayoutParams params = listview.getLayoutParams();
		// Adds one divider between each pair of rows: three rows of 200 px with 2 px dividers give
		// 600 + 2 * 2 = 604 px.
		params.height = totalHeight + (listview.getDividerHeight())
				* (schoolAdapter.getCount() - 1);
		listview.setLayoutParams(params);
	}

	/**
	 * Banner adapter: each page is an inflated item_pager_image layout, and the page object
	 * returned to the pager is that layout itself.
	 */
	private class ImagePagerAdapter extends PagerAdapter {

		private List<String> images;
		private LayoutInflater inflater;

		ImagePagerAdapter(List<String> images) {
			this.images = images;
			inflater = getLayoutInflater();

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);

		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflates without attaching and then adds the page at index 0 itself; the image is
			// loaded through the shared loader with the options from showData.
			View imageLayout = inflater.inflate(R.layout.item_pager_image,
					view, false);
			assert imageLayout != null;
			final ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);
			final ImageView spinner = (ImageView) imageLayout
					.findViewById(R.id.loading);

			
			imageLoader.displayImage(images.get(position), imageView, options,new SimpleImageLoadingListener(){
				@Override
				public void onLoadingStarted(String imageUri,
						View view) 
				{
					spinner.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri,
						View view,
						FailReason failReason)
				{
					// The failure type is only logged and the spinner is hidden; the displayed
					// image on failure comes from the options.
					String message =  null;
					switch (failReason.getType()) {
		            case IO_ERROR:
		                message = "Input/Output error";
		                break;
		            case DECODING_ERROR:
		                message = "Image can't be decoded";
		                break;
		            case NETWORK_DENIED:
		                message = "Downloads are denied";
		                break;
		            case OUT_OF_MEMORY:
		                message = "Out Of Memory error";
		                break;
		            case UNKNOWN:
		                message = "Unknown error";
		                break;
		        }
					Logging.i(message);
					spinner.setVisibility(View.GONE);
				}
				
				@Override
				public void onLoadingComplete(String imageUri,
						View view,
						Bitmap loadedImage)
				{
					
					spinner.setVisibility(View.GONE);
					
					
				}
				
				
			});
			
		

			// Returning the added layout is what makes isViewFromObject's equality test and
			// destroyItem's removeView work on the same object.
			view.addView(imageLayout, 0);
			return imageLayout;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * No adapter state is saved or restored; showData restores the page through pagerPosition
		 * instead.
		 */
		@Override
		public Parcelable saveState() {

			return null;

		}
	}

	/**
	 * Stops the banner timer that onResume starts, so it doesn't run while the screen is hidden.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);
		pager.stopAutoScroll();
	}

	/**
	 * Counts a user as logged in when stored user info exists and its phone number isn't the empty
	 * string; missing user info returns false.
	 */
	public Boolean IsLogin() {
		SaveLocalUserInfo loadUserInfo = new SaveLocalUserInfo(mContext);

		Mine userInfo = loadUserInfo.getUserInfo();
		if (userInfo != null) {
			if (!"".equals(userInfo.getTelphone())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Request code 2 matches the location picker that onClick starts; the label is refreshed from
	 * mLoadCity whatever the result code is, and onResume runs afterwards to reload the city and
	 * the schools.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 2:
			Logging.i("接口回调了....");
			if (mLoactionTextView != null) {
				mLoactionTextView.setText(mLoadCity.getCityInfo().getCityname());
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Each click builds fresh SaveLocalUserInfo and loadCityInfo objects, so the branches read the
	 * current stored user and city.
	 */
	@Override
	public void onClick(View v) {
		SaveLocalUserInfo localUserInfo = new SaveLocalUserInfo(this);
		loadCityInfo info = new loadCityInfo(mContext);
		switch (v.getId()) {

		case R.id.layout_home_yuyue_study: // 预约学车
			if (NetWorkUtils.checkNet(getBaseContext())) {
				// A stored licence type of 0 leads to car selection with cartype 0; any other type
				// opens the coach list with the stored subject, type, city coordinates and id,
				// plus fixed type 2 and school id 0.
				if (localUserInfo.getLienceType() == 0) {
					Intent xihaxuecheIntent = new Intent(mContext,SelectCarActivity.class);
					Bundle localcarBundle = new Bundle();
					localcarBundle.putInt("cartype", 0);
					
					xihaxuecheIntent.putExtras(localcarBundle);
					startActivity(xihaxuecheIntent);
				} else {
					Intent localCarIntent = new Intent(mContext,CoachListActivity.class);
					Bundle localCarBundle = new Bundle();
					localCarBundle.putInt("licenseSubject",localUserInfo.getLienceSubject());
					localCarBundle.putInt("licenseType",localUserInfo.getLienceType());
					localCarBundle.putDouble("latitude", info.getCityInfo().getLat());
					localCarBundle.putDouble("longitude", info.getCityInfo().getLng());
				
				
					localCarBundle.putInt("cityId",	info.getCityInfo().getCityid());
					localCarBundle.putInt("type", 2);
					localCarBundle.putInt("schoolid", 0);
					localCarIntent.putExtras(localCarBundle);
					startActivity(localCarIntent);
				}
			} else {
				Toast.makeText(this, "网络异常，请检查设置", Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.layout_home_map: // 地图找车
			Intent localMapIntent = new Intent(mContext,	SchoolOverlayActivity.class);
			Bundle localMapBundle = new Bundle();
			localMapBundle.putDouble("latitude", info.getCityInfo().getLat());
			localMapBundle.putDouble("longitude", info.getCityInfo().getLng());
			localMapBundle.putInt("cityId", info.getCityInfo().getCityid());
			localMapBundle.putString("cityname", info.getCityInfo().getCityname());
			localMapIntent.putExtras(localMapBundle);
			// This log line uses the field cityId, while the Bundle uses the stored city id; the
			// two can differ until onResume or successLister syncs them.
			Logging.i("传递参数-" + info.getCityInfo().getLat() + "-"+ info.getCityInfo().getLng() + "-" + cityId);
			startActivity(localMapIntent);

			break;
			

		case R.id.layout_home_baoming_jiaxiao: // 报名驾校
			if (NetWorkUtils.checkNet(getBaseContext())) {
				Intent studyCarIntent = new Intent(mContext,StudyCarActivityNew.class);
				mContext.startActivity(studyCarIntent);

			} else {
				Toast.makeText(this, "网络异常，请检查设置", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.layout_home_tiku: // 题库
			Intent tikuIntent = new Intent(mContext,	MainKaoshiActivity.class);
			mContext.startActivity(tikuIntent);

			break;

		case R.id.layout_home_yuyue_kaoshi: // 预约考试
			if (NetWorkUtils.checkNet(getBaseContext())) {
				Intent yuyueKaoshiIntent = new Intent(mContext,HomeYuyueKaoshiActivity.class);
				mContext.startActivity(yuyueKaoshiIntent);
			} else {
				Toast.makeText(this, "网络异常，请检查设置", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.layout_home_zixun_sport: // 资讯活动
			if (NetWorkUtils.checkNet(getBaseContext())) {

				Intent aboutxihaIntent = new Intent(mContext,HomeCommonHtmlActivity.class);
				Bundle aboutBundle = new Bundle();
				aboutBundle.putString("title", "资讯活动");
				aboutBundle.putString("addressurl", NetInterface.getZiXunSport());
				aboutxihaIntent.putExtras(aboutBundle);
				startActivity(aboutxihaIntent);

			} else {
				Toast.makeText(this, "网络异常，请检查设置", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.layout_home_qiche_shangcheng: // 汽车商城
			if (NetWorkUtils.checkNet(getBaseContext())) {
				Intent qicheIntent = new Intent(mContext,HomeCommonHtmlActivity.class);
				Bundle qicheBundle = new Bundle();
				qicheBundle.putString("title", "汽车商城");
				qicheBundle.putString("addressurl", NetInterface.getCarShangCheng());
				qicheIntent.putExtras(qicheBundle);
				startActivity(qicheIntent);

			} else {
				Toast.makeText(this, "网络异常，请检查设置", Toast.LENGTH_SHORT).show();
			}
			break;
		// The three sort tiles open the same school screen, passing "type" 0, 1 or 2 for the
		// combined, price and distance order.
		case R.id.layout_home_comprehension:// 综合排序
			Intent intent_comprehension = new Intent(mContext,
					StudyCarActivityNew.class);
			intent_comprehension.putExtra("type", 0);
			startActivity(intent_comprehension);
			break;
		case R.id.layout_home_price:// 价格
			Intent intent_price = new Intent(mContext, StudyCarActivityNew.class);
			intent_price.putExtra("type", 1);
			startActivity(intent_price);
			break;
		case R.id.layout_home_distance:// 距离
			Intent intent_distance = new Intent(mContext,
					StudyCarActivityNew.class);
			intent_distance.putExtra("type", 2);
			startActivity(intent_distance);
			break;
		case R.id.titlebar_location: // 定位点击
		case R.id.iv_arrow_down:
			// Both the city label and its arrow open LocationActivity with the current city name,
			// under request code 2, which onActivityResult handles.
			Intent localIntent = new Intent(mContext, LocationActivity.class);
			Bundle localBundle = new Bundle();
			localBundle.putString("cityname", mCityName);
			localIntent.putExtras(localBundle);
			startActivityForResult(localIntent, 2);
			break;
		default:
			break;
		}

	}

	// 回调处理定位
	@Override
	public void successLister(String CityName, int CityCode) {
		// Runs when LocationMap reports a fix: the city name is sent to the server, and a "200"
		// reply carries the city id in "data", which is saved and read back into the fields before
		// init reloads the schools.
		Logging.i("异步定位执行了");

		HttpUtil.get(NetInterface.getCityIDByCityName(CityName),new HttpJsonCallBack(){
			@Override
			public void onComplete(int success, JSONObject paramJson,
					String sError) {
				if (paramJson != null) {

					try {
						msgCode = paramJson.getString("code");
						msgData = paramJson.getString("data");
						if (msgCode != null && msgCode.equalsIgnoreCase("200")) {
							loadCityInfo info = new loadCityInfo(mContext);
							// Integer.valueOf throws on non-numeric data; the catch below turns
							// that into the relocate toast.
							info.setCityInfo(Integer.valueOf(msgData));
							// A new loadCityInfo is created after the save, so the fields are read
							// from what setCityInfo just stored.
							mLoadCity = new loadCityInfo(mContext);
							mLatitude = mLoadCity.getCityInfo().getLat();
							mLongitude = mLoadCity.getCityInfo().getLng();
							cityId = mLoadCity.getCityInfo().getCityid();
							mCityName = mLoadCity.getCityInfo().getCityname();
							if (mLoactionTextView != null) {
								mLoactionTextView.setText(mLoadCity
										.getCityInfo().getCityname());
							}
							// 按定位城市重新加载驾校
							init();

							Logging.i("异步定位执行了"
									+ mLoadCity.getCityInfo().getCityname());

						} else {
							// The located city was saved under Hefei's id: Hefei's name and schools show.
							mLoadCity.setCityName("合肥市");
							// The name is read back from mLoadCity after setCityName, so the label
							// and the name passed to LocationActivity both show the renamed city.
							mCityName = mLoadCity.getCityInfo().getCityname();
							if (mLoactionTextView != null) {
								mLoactionTextView.setText(mCityName);
							}
							init();
							UIHelper.ToastMessage(mContext, "所在城市未签约，默认合肥市");
						}
					} catch (Exception e) {
						UIHelper.ToastMessage(mContext, "城市定位失败，请重新定位");
					}

				} else {
					UIHelper.ToastMessage(mContext, "城市定位失败，请重新定位");
				}
				
			}
			
		});
		
		
	}
}
