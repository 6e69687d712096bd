/*
 * Shows a Baidu map of a city's driving schools, with a marker at the user's position and one per
 * school, then centres on the nearest school and opens its info card. onCreate reads the
 * coordinates and city id from the intent, places the user marker and calls InitMapData. The
 * callback of InitMapData fills maplist and markerlist, both keyed by school id, and passes the
 * nearest school to getCardInfo. getCardInfo writes the card fields that getInfoWindoView reads,
 * so the popup is only built after those fields are set. Marker taps go through the same
 * getCardInfo path.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.CoachListActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.MapSchool;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolOverlayActivity extends Activity implements View.OnClickListener{
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	/**
	 * Holds whichever marker initOverLay added last, not necessarily the nearest school's marker.
	 */
	private Marker NearMarker;
	/**
	 * The school with the smallest parsed location value found in InitMapData; it is only read
	 * when NearLocaiton ends above 0.
	 */
	private MapSchool NearMapSchool;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private View popup;
	/**
	 * Maps a school id to its MapSchool, so a tapped marker's title can be turned back into a
	 * school.
	 */
	private HashMap<String,MapSchool> maplist = new HashMap<String, MapSchool>();
	/**
	 * Stays -1 only until onCreate overwrites it with the intent extra, which defaults to 0 when
	 * the extra is missing.
	 */
	public double mLatitude = -1;		
	public double mLongitude = -1;
	public int cityId = 340100;
	/**
	 * These card fields are written by getCardInfo and read by getInfoWindoView. schoolrate starts
	 * as "0" so Float.parseFloat succeeds before any card has loaded.
	 */
	private String schoolName = "";
	private String schoolrate = "0";
	private String schoolcoachcount = "";
	private String schoollocaiton = "";
	private String schoolurl = "";
	/**
	 * Holds the id of the school whose card was requested last. Both popup buttons read it at
	 * click time and pass it on as the school id.
	 */
	private int schooolcityid = 0;
	private double  Nearlatitude = 0;
	private double Nearlongitude = 0;
	/**
	 * A value of 0 means no nearest distance has been recorded yet; InitMapData tests for this to
	 * seed the search.
	 */
	private double NearLocaiton = 0;
	/**
	 * Maps a school id to its marker; the user's own marker is stored under "0".
	 */
	private Map<String,Marker> markerlist = new HashMap<String,Marker>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_overlay);
	
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		
		mTitleTextView.setText(getIntent().getStringExtra("cityname")+"驾校分布图");
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		
		mLatitude = getIntent().getDoubleExtra("latitude", 0);
		mLongitude = getIntent().getDoubleExtra("longitude", 0);
		
		cityId = getIntent().getIntExtra("cityId", 340100);

		Logging.i("接收参数-"+mLatitude+"-"+mLongitude+"-"+cityId);
		
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		// Sets zoom level 13 first; later calls only move the centre and keep this zoom.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(13);
	    mBaiduMap.setMapStatus(msu);	
	    
	    options = new DisplayImageOptions.Builder()
		
		.showImageOnLoading(R.drawable.jiaxiaodefault)	// 设置图片下载期间显示的图片  
		.showImageForEmptyUri(R.drawable.jiaxiaodefault)	// 设置图片Uri为空或是错误的时候显示的图片    
		.showImageOnFail(R.drawable.jiaxiaodefault)	// 设置图片加载或解码过程中发生错误显示的图片              
		.resetViewBeforeLoading(true)
		
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		
		.build();	
	    
	    // Places the user's marker with the default icon under id "0", before any school markers.
	    initOverLay(mLatitude, mLongitude, 0, "0");
	    InitMapData();
	    mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// The title is the school id set in initOverLay. A tap on a marker with no entry
				// in maplist is ignored, and returning true consumes the event either way.
				MapSchool mapSchool = maplist.get(marker.getTitle());
				if(mapSchool!=null){
				LatLng ll = marker.getPosition();
				getCardInfo(marker,ll,mapSchool.getL_school_id());
				}
				return true;
			}
		});
	}
	
	/**
	 * Inflates the popup once and reuses it. Its views are refilled and its listeners replaced on
	 * every call, so it always shows the fields from the latest card.
	 */
	private View getInfoWindoView(Marker marker) {
		 if(popup == null){
		     popup = View.inflate(this, R.layout.dialog_map, null);
		  }
		TextView jiaxiaonameView = (TextView) popup.findViewById(R.id.jiaxiao_name);
		TextView jiaxiaotypeView = (TextView) popup.findViewById(R.id.jiaxiao_type);
		ImageView jiaxiaoView = (ImageView) popup.findViewById(R.id.jiaxiao_img);
		RatingBar jiaxiaoxingjibar = (RatingBar) popup.findViewById(R.id.jiaxiao_item_rating);
		TextView jiaxiaoloactionView = (TextView) popup.findViewById(R.id.jiaxiao_location);
		TextView gotoschoolView = (TextView) popup.findViewById(R.id.gotoshcoolview);
		TextView gotocoachView = (TextView) popup.findViewById(R.id.gotocoachview);
		
		gotocoachView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SaveLocalUserInfo userInfo = new SaveLocalUserInfo(SchoolOverlayActivity.this);
				Intent carIntent = new Intent(SchoolOverlayActivity.this,CoachListActivity.class);
				Bundle carBundle = new Bundle();
				carBundle.putInt("licenseSubject", userInfo.getLienceSubject());// 科目
				carBundle.putInt("licenseType", userInfo.getLienceType());// 准驾车型
				carBundle.putDouble("latitude", mLatitude);			// 纬度
				carBundle.putDouble("longitude", mLongitude);
				carBundle.putInt("cityId", cityId);
				carBundle.putInt("type", 2);
				carBundle.putInt("schoolid", schooolcityid);
				carIntent.putExtras(carBundle);
				startActivity(carIntent);
			}
		});
		gotoschoolView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SchoolOverlayActivity.this,SchoolIntroduceActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("schoolId", schooolcityid);
				bundle.putString("schoolurl", schoolurl);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		
		//设置文字
		Logging.i("驾校星级:"+schoolrate);
		// Throws NumberFormatException if the server's "star" value is not numeric.
		jiaxiaoxingjibar.setRating(Float.parseFloat(schoolrate));
		jiaxiaonameView.setText(schoolName);
		jiaxiaotypeView.setText(schoolcoachcount);
		jiaxiaoloactionView.setText(schoollocaiton);
		// An image load starts only when the trimmed URL is longer than one character.
		if(schoolurl.trim().length()>1){
			Logging.i("驾校图像地址："+schoolurl);
			imageLoader.displayImage(schoolurl, jiaxiaoView, options);
		}
		return popup;
	}
	
	/**
	 * Posts the city id and user coordinates. All map updates happen later in the callback, once
	 * the response arrives.
	 */
	public void InitMapData(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("city_id", cityId);
		params.put("lng", mLongitude);
		params.put("lat", mLatitude);
		
		HttpUtil.post(NetInterface.getShcoolMapList(), params, new HttpJsonCallBack() {	
			@Override
			public void onComplete(int state, JSONObject json, String error) {
				if (json != null) {
					String msgCode = JsonUtils.parseResultCode(json.toString());
					String msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							ArrayList<MapSchool> mapList = JsonUtils.getmapShcoolList(json.toString());							
							for(MapSchool mapSchool:mapList){
								// The first school seeds the nearest values. If its distance
								// parses to 0, the seed stays 0 and the next school seeds again.
								// For distances "3.2", "1.5", "2.0": the seed is 3.2, then 1.5 <
								// 3.2 replaces it, and 2.0 does not, so 1.5 wins.
								if(NearLocaiton==0){
									NearLocaiton = Double.parseDouble(mapSchool.getLocation());
									Nearlatitude = Double.parseDouble(mapSchool.getLat());
									Nearlongitude = Double.parseDouble(mapSchool.getLng());
									NearMapSchool = mapSchool;
								}
								//距离最近
								if(Double.parseDouble(mapSchool.getLocation())<NearLocaiton){
									NearLocaiton = Double.parseDouble(mapSchool.getLocation());
									Nearlatitude = Double.parseDouble(mapSchool.getLat());
									Nearlongitude = Double.parseDouble(mapSchool.getLng());
									NearMapSchool = mapSchool;
								}
								Logging.i("离我最近的位置:"+NearLocaiton);
								maplist.put(mapSchool.getL_school_id(), mapSchool);
								// Every school gets a marker with the school icon, titled and
								// stored by its id.
								initOverLay(Double.parseDouble(mapSchool.getLat()),Double.parseDouble(mapSchool.getLng()), 1, mapSchool.getL_school_id());
							}
							// When at least one positive distance was seen, the map centres on the
							// nearest school and opens its card. With no schools, or only zero
							// distances, it centres on the user instead.
							if(NearLocaiton>0){
								LatLng ll = new LatLng(Nearlatitude,Nearlongitude);
								MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
								mBaiduMap.setMapStatus(u);
								// A null check guards against the nearest school's id having no
								// stored marker.
								Marker currentMarker = markerlist.get(NearMapSchool.getL_school_id());
								if(currentMarker!=null){
								getCardInfo(currentMarker,ll,NearMapSchool.getL_school_id());
								}
							}else{
								LatLng ll = new LatLng(mLatitude,mLongitude);
								MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
								mBaiduMap.setMapStatus(u);
							}
						}else{
							UIHelper.ToastMessage(SchoolOverlayActivity.this, msgData);
						}
					}
				} else {
					Logging.i("获取地图对应的驾校错误："+error);
				}
			}
		});
	}

	/**
	 * markerType 1 uses the school icon and any other value the location icon. The marker is
	 * stored in markerlist under schoolid, so an entry with the same id is overwritten.
	 */
	public void initOverLay(double latitude,double longitude,int markerType,String schoolid){
		LatLng ll = new LatLng(latitude,longitude);
		BitmapDescriptor bitmapDescriptor = null;
		if(markerType==1){
		bitmapDescriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.jiaxiao);
		}else{
			bitmapDescriptor = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);
		}
		OverlayOptions option = new MarkerOptions()
			.position(ll)
			.icon(bitmapDescriptor)
			.title(schoolid);
		NearMarker = (Marker) (mBaiduMap.addOverlay(option));
		markerlist.put(schoolid, NearMarker);
	}
	
	public void getCardInfo(final Marker marker, final LatLng ll,String schoolid){
		// Integer.parseInt throws on a non-numeric id, and that happens before the request is
		// sent.
		schooolcityid = Integer.parseInt(schoolid);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", schoolid);
		params.put("lng", mLongitude);
		params.put("lat", mLatitude);
		
		HttpUtil.post(NetInterface.getSchoolCardInfo(), params, new HttpJsonCallBack() {	
			@Override
			public void onComplete(int state, JSONObject json, String error) {
				if (json != null) {
					String msgCode = JsonUtils.parseResultCode(json.toString());
					String msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							try {
								// The "data" value is read as a string and parsed again as its own
								// JSON object.
								JSONObject shcoolJsonObject = new JSONObject(json.getString("data"));
								schoolName = shcoolJsonObject.getString("s_school_name");
								schoolrate = shcoolJsonObject.getString("star");
								// The count and distance get their display suffixes here, so the
								// popup shows them as they are.
								schoolcoachcount = shcoolJsonObject.getString("coach_num")+"名认证教练";
								schoollocaiton = shcoolJsonObject.getString("location")+"km";
								schoolurl = shcoolJsonObject.getString("s_thumb");
								
								// Builds the popup from the fields set just above. The y offset of
								// -77 places the window clear of the marker icon.
								InfoWindow currentInfoWindow = new InfoWindow(getInfoWindoView(marker),ll,-77);
								mBaiduMap.showInfoWindow(currentInfoWindow);
								Logging.i(schoolName+schoolrate+schoolcoachcount+schoolurl);
								// Recentres on the school after showing its card; the zoom is left
								// unchanged.
								MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
								mBaiduMap.setMapStatus(u);
							} catch (JSONException e) {
								Logging.i(e.toString());
							}
						}else{
							UIHelper.ToastMessage(SchoolOverlayActivity.this, msgData);
						}
					}
				} else {
					Logging.i("获取地图对应的驾校卡片错误："+error);
				}
			}
		});
	}
	
    
	/**
	 * Removes all overlays and the info window from the map, but maplist and markerlist keep their
	 * entries.
	 */
	public void clearOverlay(View view) {
		    mBaiduMap.clear();
	}

	
	/**
	 * Only delegates to clearOverlay; nothing is placed on the map again afterwards.
	 */
	public void resetOverlay(android.view.View view) {
		clearOverlay(null);
	}
	
	@Override
	protected void onPause() {
		// The Baidu MapView needs the activity lifecycle forwarded to it.
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The back icon is the only view this activity registers as a click listener.
		switch (v.getId()) {
		case R.id.titlebar_back:
			this.finish();
			break;
		}
		
	}
}
