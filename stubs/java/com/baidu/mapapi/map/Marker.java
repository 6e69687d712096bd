package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: a marker on the map, made by BaiduMap.addOverlay from
 * MarkerOptions.
 */
public class Marker {
	private final LatLng position;
	private final String title;
	final BitmapDescriptor icon;

	Marker(MarkerOptions options) {
		this.position = options.position;
		this.title = options.title;
		this.icon = options.icon;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}
}
