/*
 * Shows the details of one driving school, picked by the "schoolId" intent extra. onCreate binds
 * the views, then init and init2 each post the same detail request with the school id, user id and
 * current city coordinates. The first response fills the header texts and the auto-scrolling photo
 * pager; the second fills the class list. Both callbacks overwrite the shared schoolDetail,
 * msgCode and msgData fields. The click handlers read schoolDetail to open route planning, the
 * dialer, more addresses, comments and the class page.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.SchoolIntroduceAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.model.SchoolDetail;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.scroll.AutoScrollViewPager;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;
import com.brivirex.xi_ha_xue_che.student.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 驾校详情
 * */
public class SchoolIntroduceActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the activity itself; used as the context for the city loader, the class adapter and
	 * the comment intent.
	 */
	private Context mContext = this;
	/**
	 * Shared image loader used by ImagePagerAdapter together with the options field built in
	 * init's callback.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	protected NetWorkUtils networkutils = null;
	/**
	 * Bundle key under which the current pager page survives recreation.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	
	private ImageView vip_apply;
	private TextView vipClass;
	private TextView vipLeftDesc;
	private TextView vipRightDesc;
	private TextView vipPrice;
	
	private ImageView common_apply;
	private TextView commomClass;
	private TextView commomLeftDesc;
	private TextView commomRightDesc;
	private TextView commomPrice;
	
	private ImageView time_apply;
	private TextView timeClass;
	private TextView timeLeftDesc;
	private TextView timeRightDesc;
	private TextView timePrice;
	private TextView comment_num;
	private RatingBar star_num;
	private TextView address;
	private ImageView phone;
	private ImageView dingwei;
	
	private AutoScrollViewPager pager;
	private TextView more;
	private TextView content;
	private LinearLayout comment;
	private LinearLayout layout_vipClass;
	private LinearLayout layout_commonClass;
	private LinearLayout layout_timeClass;
	private LinearLayout layout_banzhi;
	
	private MyListView myListView;
	private SchoolIntroduceAdapter schoolIntroduceAdapter;
	private List<School> listSchools;
	
	/**
	 * Restored in onCreate and applied only when the pager adapter is attached after the first
	 * response.
	 */
	private int pagerPosition = 0;

	/**加载的图片URL集合*/
	private List<String> imageUrls = new ArrayList<String>();
	
	/**动态加载的图片的显示设置*/
	private DisplayImageOptions options;
	
	/**默认纬度*/
	public double mLatitude = 0;
	/**默认经度*/
	public double mLongitude = 0;
	/**默认城市ID*/
	public int cityId = 340100;
	
	/**
	 * Replaced on each request start with an empty SchoolDetail, then replaced again by whichever
	 * response parses successfully; click handlers read whatever value it holds at that moment.
	 */
	private School school;
	private SchoolDetail schoolDetail;
	public int schoolId;			//驾校联盟id
	public int studentId;			//学生id
	public loadCityInfo mLoadCity;
	public String schoolUrl="";
	public String schoolName="";
	/**
	 * Written by both request callbacks, so each holds the code and data of the last response that
	 * arrived.
	 */
	private String msgCode = null;
	private String msgData = null;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_school_introduce);
		
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		
		// Read before init2 runs, since showData passes it on to the class list adapter.
		schoolUrl = getIntent().getStringExtra("schoolurl");

		// Views must be bound before the requests start, because both callbacks write into them.
		initView();
		
		init();
		
		init2();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume; on the first resume the pager usually has no adapter yet, because
		// the detail response arrives asynchronously.
		pager.startAutoScroll();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the visible page under STATE_POSITION so onCreate can restore it.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());
	}

	private void init() {
		// The progress dialog stays up until stopProgress runs in the callback.
		startProgress("正在加载数据....", 1);
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = mLoadCity.getCityInfo().getLat();
		mLongitude = mLoadCity.getCityInfo().getLng();
		cityId =mLoadCity.getCityInfo().getCityid();
		
		// Falls back to 0 when the extra is absent, and that id is still sent.
		schoolId = getIntent().getIntExtra("schoolId", 0);
		studentId = getUserId();
		schoolDetail = new SchoolDetail();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", schoolId);
		params.put("uid", studentId);
		params.put("lng", mLongitude);
		params.put("lat", mLatitude);
		
		Logging.i("驾校详情参数:"+params);
		
		HttpUtil.post(NetInterface.getSchoolDetail(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				// A null response counts as a failure: one placeholder entry goes into imageUrls,
				// an error toast is shown, and the activity finishes.
				if(paramJson != null)
				{	
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
						// When the code cannot be parsed, nothing changes here; imageUrls keeps
						// its initial empty list, so the pager setup below is skipped.
						if(msgCode != null)
						{	
							// Only the string "200" counts as success; any other code shows the
							// server's data text as the message and closes the page.
							if(msgCode.equals("200")){
								schoolDetail = JsonUtils.parseSchoolDetail(paramJson.toString());
								imageUrls  = schoolDetail.getSchoolImgUrl();
								if(imageUrls != null)
								{
									// Walks the URL list only to log each entry; every set writes
									// the same value back at its own index.
									for(int i = 0; i < imageUrls.size(); i++)
									{
										String imgUrl = imageUrls.get(i);
										imageUrls.set(i, imgUrl);
										Logging.d("showDataimageUrls", imgUrl+"图片地址");
									}
									// Header texts are filled only when the detail holds a
									// non-null image list.
									setData();
								}
							}else{
								// The one-entry placeholder list passes the size check below, so
								// the pager is still configured with a single page while the
								// activity finishes.
								imageUrls = new ArrayList<String>();
								imageUrls.add("defaultpage");
								ToastMessage("系统提示:"+msgData);
								stopProgress();
								finish();
							}
						}
						
				}else{
					imageUrls = new ArrayList<String>();
					imageUrls.add("defaultpage");
					Logging.i("获取驾校详细异常"+sError);
					ToastMessageInterfaceError();
					stopProgress();
					finish();
				}
				// The pager is set up only for a non-empty list, for example three URLs give three
				// pages.
				if(imageUrls != null && imageUrls.size()>0){
					// Options are built before the adapter is attached because instantiateItem
					// reads this field for every page.
					options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.schooldefaultphoto)
					.showImageOnFail(R.drawable.schooldefaultphoto)
					.resetViewBeforeLoading(true)
					.cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(300))
					.build();
					pager.setAdapter(new ImagePagerAdapter(imageUrls));
					// Applies the page restored in onCreate, which is 0 on a first launch.
					pager.setCurrentItem(pagerPosition);
					// Advances every 5000 ms and keeps two pages on each side alive; cycle mode
					// wraps from the last page back to the first.
					pager.setInterval(5000);
					pager.setOffscreenPageLimit(2);
					pager.setSlideBorderMode(AutoScrollViewPager.SLIDE_BORDER_MODE_CYCLE);
					pager.setCycle(true);
					pager.setBorderAnimation(false);
				}
				
				// Runs on every path, including those that already stopped the progress dialog and
				// called finish.
				stopProgress();
			}
		});
	}
	
	/**
	 * Repeats init's request but parses the reply with parseSchoolDetail2 and uses it only for the
	 * class list; failures are silently ignored, and no progress dialog is shown.
	 */
	private void init2() {
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = mLoadCity.getCityInfo().getLat();
		mLongitude = mLoadCity.getCityInfo().getLng();
		cityId =mLoadCity.getCityInfo().getCityid();
		
		schoolId = getIntent().getIntExtra("schoolId", 0);
		studentId = getUserId();
		schoolDetail = new SchoolDetail();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", schoolId);
		params.put("uid", studentId);
		params.put("lng", mLongitude);
		params.put("lat", mLatitude);
		
		Logging.i("驾校详情参数:"+params);
		
		HttpUtil.post(NetInterface.getSchoolDetail(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				if(paramJson != null)
				{	
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if(msgCode != null && msgCode.equals("200")){
						schoolDetail = JsonUtils.parseSchoolDetail2(paramJson.toString());
						showData(schoolDetail);
					}
				}
			}

		});
	}
	
	private void showData(SchoolDetail schoolDetail){
		listSchools = schoolDetail.getList();
		// An adapter is created only for a non-empty list, so a school with no classes leaves the
		// list view without an adapter.
		if(listSchools.size()>0){
			schoolIntroduceAdapter = new SchoolIntroduceAdapter(listSchools, mContext,schoolUrl,schoolDetail.getName());
		    myListView.setAdapter(schoolIntroduceAdapter);
		}
	}
	
	/**
	 * Binds every view and click target, then sizes the photo pager from the screen width.
	 */
	private void initView() {
		myListView = (MyListView) findViewById(R.id.banzhi_listview);
		comment = (LinearLayout) findViewById(R.id.layout_school_introduce_comment);
		layout_banzhi = (LinearLayout) findViewById(R.id.layout_school_introduce_banzhi);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		dingwei = (ImageView) findViewById(R.id.iv_school_introduce_dingwei);
		phone = (ImageView) findViewById(R.id.iv_school_introduce_phone);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		address = (TextView) findViewById(R.id.tv_school_introduce_address);
		comment_num = (TextView) findViewById(R.id.tv_school_introduce_comment_num);
		star_num = (RatingBar) findViewById(R.id.rb_school_introduce_star_num);
		pager = (AutoScrollViewPager) findViewById(R.id.image_school_detail);
		more = (TextView) findViewById(R.id.iv_school_introduce_more);
		content = (TextView) findViewById(R.id.tv_school_introduce_content);

		mBackImageView.setVisibility(View.VISIBLE);
		
		dingwei.setOnClickListener(this);
		phone.setOnClickListener(this);
		more.setOnClickListener(this);
		comment.setOnClickListener(this);
		layout_banzhi.setOnClickListener(this);
		mBackImageView.setOnClickListener(this);
		
		// 获取屏幕分辨率
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidth = displayMetrics.widthPixels;
		
		ViewGroup.LayoutParams lp = pager.getLayoutParams();
		lp.width = screenWidth;
		// The height is half the width in integer pixels, so a 1080 px wide screen gives 540 px
		// and 1081 px also gives 540 px.
		lp.height = screenWidth*1/2;
		pager.setLayoutParams(lp);
	}
	
	private void setData(){
		
		// The regex removes every whitespace character, so a name like "A B" is shown as "AB".
		mTitleTextView.setText(schoolDetail.getName().replaceAll("\\s*", ""));
		comment_num.setText(schoolDetail.getComment_num()+"条评论");
		star_num.setRating(schoolDetail.getStar_num());
		address.setText(schoolDetail.getAddress());
		// The introduction is rendered as HTML, so its tags become formatting instead of literal
		// text.
		content.setText(Html.fromHtml(schoolDetail.getSchoolIntro()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		case R.id.iv_school_introduce_dingwei:
			// location_x is sent as the longitude ("coachlng") and location_y as the latitude
			// ("coachLat"), with a fixed page title.
			Intent intentmap = new Intent(this, RoutePlanDriver.class);
		    Bundle bundle = new Bundle();
			bundle.putDouble("coachlng", schoolDetail.getLocation_x());
		    bundle.putDouble("coachLat", schoolDetail.getLocation_y());
		    bundle.putString("title", "驾校报名点地址");
			intentmap.putExtras(bundle);
			startActivity(intentmap);
			break;
		case R.id.iv_school_introduce_phone:
			// A VIEW intent on a tel: URI opens the dialer with the number filled in but does not
			// place the call.
			Intent phoneIntent = new Intent("android.intent.action.VIEW", 
				    Uri.parse("tel:"+schoolDetail.getPhone()));
			startActivity(phoneIntent);
			break;
		case R.id.iv_school_introduce_more:
    		// Uses the application context rather than the activity; only the school id is passed
    		// along.
    		Intent intent_more = new Intent(getApplicationContext(), MoreSchoolAddressActivity.class);
    		intent_more.putExtra("id", schoolId);
    		startActivity(intent_more);
			break;
		case R.id.layout_school_introduce_comment:
			Intent intent_comment = new Intent(mContext,SchoolCommentActivity.class);
			intent_comment.putExtra("id", schoolId);
			// The count and rating are passed along so the comment page can show them without its
			// own request.
			intent_comment.putExtra("comment_num", schoolDetail.getComment_num());
			intent_comment.putExtra("star_num", schoolDetail.getStar_num());
			startActivity(intent_comment);
			break;
		case R.id.layout_school_introduce_banzhi:
			Intent banzhicontent = new Intent(this,DriverBanzhiActivity.class);
			// Passes the school's class text to DriverBanzhiActivity for display.
			banzhicontent.putExtra("banzhicontent", schoolDetail.getSchoolBanZhi());
			startActivity(banzhicontent);
			break;

		default:
			break;
		}
	}

	/**
	 * Builds one page per URL: it inflates the item layout, loads the image into it with the
	 * shared options, and shows the spinner view while the load runs.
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
			// Removes the page view that instantiateItem returned for this position.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public Object instantiateItem(ViewGroup view, int position) {
			// Inflated without attaching, then added to the container at index 0 by hand below.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
			assert imageLayout != null;
			final ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
			final ImageView spinner = (ImageView) imageLayout.findViewById(R.id.loading);

			imageLoader.displayImage(images.get(position), imageView, options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							// Turns the failure type into a log message; any type not listed
							// leaves the message null, and null is logged.
							String message = null;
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
							default:
								break;
							}
							Logging.i(message);
							// The spinner is hidden on failure too, leaving the options' fallback
							// drawable in place.
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							spinner.setVisibility(View.GONE);
						}
					});

			view.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own view, so a view matches only the object that
			// created it.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager saves no adapter state.
			return null;
		}
	}
}
