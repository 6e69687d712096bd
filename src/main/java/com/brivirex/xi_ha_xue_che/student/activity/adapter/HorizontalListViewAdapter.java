/*
 * Adapter for a horizontal row of car photos. Each cell inflates a single image view and loads the
 * URL at its position, using one shared DisplayImageOptions. A null URL list gives zero cells.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.brivirex.xi_ha_xue_che.student.activity.R;

import java.util.ArrayList;

/**
 * The training car's photos, one per cell of CarDetailActivity's HorizontalListView. The caller
 * may pass null for a car without photos, which gives no cells.
 */
public class HorizontalListViewAdapter extends BaseAdapter {
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private ArrayList<String> carImgUrls;
	private DisplayImageOptions options;

	public HorizontalListViewAdapter(Context context, ArrayList<String> carImgUrls) {
		this.context = context;
		this.carImgUrls = carImgUrls;
		// The car placeholder covers loading, an empty URL and a failed load. Resetting before
		// loading keeps a recycled cell from showing the previous photo. RGB_565 uses half the
		// memory of ARGB_8888.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.coach_car_img)
				.showImageForEmptyUri(R.drawable.coach_car_img)
				.showImageOnFail(R.drawable.coach_car_img).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		// A null list gives zero cells, so getItem and getView are never called for it.
		return carImgUrls == null ? 0 : carImgUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return carImgUrls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView img;
		// Recycled cells are reused; the image view is looked up again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_list_item, parent, false);
		}
		img = (ImageView) convertView.findViewById(R.id.img_list_item);
		imageLoader.displayImage(carImgUrls.get(position), img, options);
		return convertView;
	}
}
