/*
 * Shows the start and end of a route as two markers on a Baidu map. onCreate reads the end point
 * and its name from the launching intent and the start from the saved city info, then adds a
 * marker at each and centres the map on the end. The back button in the title bar closes the
 * screen. The map view is passed the screen's pause, resume and destroy.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

/**
 * 路线: the way to a coach or a school's sign-up point on the map. The start is the located
 * position saved in LocalCityInfo, the end the place the caller passes (extras coachLat, coachlng
 * and title, the end's name); the map is centred on the end.
 */
public class RoutePlanDriver extends Activity implements View.OnClickListener {
	private MapView mMapView;
	private BaiduMap mBaiduMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
		// A missing extra reads as 0, so the end marker then sits at latitude 0, longitude 0. The
		// keys must be spelt exactly as here: coachLat with a capital L, coachlng without one.
		double endLat = getIntent().getDoubleExtra("coachLat", 0);
		double endLng = getIntent().getDoubleExtra("coachlng", 0);
		String title = getIntent().getStringExtra("title");

		ImageView back = (ImageView) findViewById(R.id.titlebar_back);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(this);
		((TextView) findViewById(R.id.titlebar_tv)).setText(title);

		mMapView = (MapView) findViewById(R.id.map);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		// Zoom 13 is set before the markers go on, and the later centring moves only the centre,
		// so this zoom stays.
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13));

		City city = new loadCityInfo(this).getCityInfo();
		LatLng start = new LatLng(city.getLat(), city.getLng());
		LatLng end = new LatLng(endLat, endLng);
		Logging.i("路线:" + start.latitude + "," + start.longitude + " -> " + endLat + "," + endLng);
		mBaiduMap.addOverlay(new MarkerOptions().position(start)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_st)).title("我的位置"));
		mBaiduMap.addOverlay(new MarkerOptions().position(end)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_en)).title(title));
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(end));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onPause() {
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
		// mMapView is set in onCreate, so these lifecycle calls rely on onCreate having run to
		// that point.
		mMapView.onDestroy();
		super.onDestroy();
	}
}
