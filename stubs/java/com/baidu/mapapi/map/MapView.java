package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapView: a plain area with no map tiles that holds a view per
 * marker (an ImageView of the marker's image, tagged with its Marker; a click on it goes to the
 * map's OnMarkerClickListener) and the open info window, placed around the map's centre by the
 * Web Mercator projection at the map's zoom level.
 */
public class MapView extends FrameLayout {
	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context) {
		super(context);
		setBackgroundColor(0xFFE5E9DC);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0xFFE5E9DC);
	}

	public BaiduMap getMap() {
		return map;
	}

	/** There are no zoom controls to show. */
	public void showZoomControls(boolean show) {
	}

	/** Nothing is drawn in the background, so there is nothing to pause, resume or free. */
	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	void addMarkerView(final Marker marker) {
		ImageView view = new ImageView(getContext());
		view.setImageResource(marker.icon.resourceId);
		view.setTag(marker);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map.clickMarker(marker);
			}
		});
		addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	void addInfoWindowView(View view) {
		addView(view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Only setMapStatus moves the centre or changes the zoom here. There is no panning or
	 * pinch-zooming by touch, as Baidu's map has.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		double size = 256 * Math.pow(2, map.zoom);
		double centreX = (right - left) / 2.0 - worldX(map.target, size);
		double centreY = (bottom - top) / 2.0 - worldY(map.target, size);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LatLng position;
			int offset = 0;
			if (map.infoWindow != null && child == map.infoWindow.view) {
				position = map.infoWindow.position;
				offset = map.infoWindow.yOffset;
			} else if (child.getTag() instanceof Marker) {
				position = ((Marker) child.getTag()).getPosition();
			} else {
				continue;
			}
			// The view stands with its bottom centre on the position.
			int x = (int) Math.round(centreX + worldX(position, size)) - child.getMeasuredWidth() / 2;
			int y = (int) Math.round(centreY + worldY(position, size)) + offset - child.getMeasuredHeight();
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	private static double worldX(LatLng position, double size) {
		return (position.longitude + 180) / 360 * size;
	}

	private static double worldY(LatLng position, double size) {
		double sin = Math.sin(Math.toRadians(position.latitude));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
	}
}
