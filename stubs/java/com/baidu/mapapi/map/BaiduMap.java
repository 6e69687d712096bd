package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: keeps the map's centre and zoom and the open info
 * window, and has its MapView show them and the markers. A click on a marker's view is handed to the
 * OnMarkerClickListener.
 */
public class BaiduMap {
	private final MapView mapView;
	LatLng target = new LatLng(0, 0);
	float zoom = 12;
	InfoWindow infoWindow;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = update.zoom;
		}
		mapView.requestLayout();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Adds a marker; MarkerOptions are the only overlay options here. */
	public Marker addOverlay(OverlayOptions options) {
		// Any other OverlayOptions fails this cast with a ClassCastException, whereas Baidu's map
		// also draws overlays such as polylines, circles and text.
		Marker marker = new Marker((MarkerOptions) options);
		mapView.addMarkerView(marker);
		return marker;
	}

	/** Shows the window, closing the one that was open. */
	public void showInfoWindow(InfoWindow window) {
		if (infoWindow != null) {
			mapView.removeView(infoWindow.view);
		}
		infoWindow = window;
		mapView.addInfoWindowView(window.view);
	}

	/** Removes every marker and the info window. */
	public void clear() {
		infoWindow = null;
		mapView.removeAllViews();
	}

	void clickMarker(Marker marker) {
		if (markerClickListener != null) {
			markerClickListener.onMarkerClick(marker);
		}
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}
}
