/*
 * Lists driving schools, each row showing an icon, name, brand badge, class prices and distance.
 * The constructor sets up the shared image loader and one set of display options, and getView uses
 * both to load each school's icon asynchronously. Rows are recycled through a holder stored in the
 * view's tag. Because of that, every branch in getView sets the visibility and text of the views
 * it touches, so a reused row never keeps another school's state.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.School;

import java.text.DecimalFormat;
import java.util.List;

public class MySchoolAdapter extends BaseAdapter {
	private List<School> list;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * A single image loader instance shared by the whole app, not one per adapter.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions options;

	public MySchoolAdapter(Context context, List<School> list) {
		this.list = list;
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// One placeholder covers the loading, empty-URI and failed cases. The view is reset before
		// each load so a recycled row does not briefly show the previous school's icon. RGB_565
		// uses 2 bytes per pixel instead of 4 for ARGB_8888, and images fade in over 300 ms.
		options = new DisplayImageOptions.Builder()
		 .showImageOnLoading(R.drawable.schooldefaultphoto) 
		 .showImageForEmptyUri(R.drawable.schooldefaultphoto) 
		 .showImageOnFail(R.drawable.schooldefaultphoto)
	   .resetViewBeforeLoading(true)
		.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public School getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder = null;
		// A new row is inflated and its child views are looked up once. A recycled row gets its
		// holder back from the tag.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.school_list_item_new, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_school_list_item_schoolicon);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_schoolname);
			holder.brand = (ImageView) convertView
					.findViewById(R.id.iv_school_list_item_brand);
			holder.time = (TextView) convertView.findViewById(R.id.tv_school_list_item_classone);
			holder.commom = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_classtwo);
			holder.vip = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_classthree);

			holder.time_price = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_time_price);
			holder.commom_price = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_commom_price);
			holder.vip_price = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_vip_price);
			holder.distance = (TextView) convertView
					.findViewById(R.id.tv_school_list_item_distance);
			holder.jishi = (LinearLayout) convertView
					.findViewById(R.id.layout_jishi);
			holder.commonClass = (LinearLayout) convertView
					.findViewById(R.id.layout_putong);
			holder.vipClass = (LinearLayout) convertView
					.findViewById(R.id.layout_vip);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		School school = getItem(position);

		// Paths of two characters or fewer are treated as absent. Any pending load for the view is
		// cancelled and the placeholder is shown.
		if (school.getIconPath() != null
				&&school.getIconPath().length()>2 ) {
			imageLoader.displayImage(school.getIconPath(), holder.icon,options);
		} else {
			imageLoader.displayImage(null, holder.icon, options);
		}

		holder.name.setText(school.getName());
		// Only a brand ID of "2" shows the badge. INVISIBLE rather than GONE keeps the badge's
		// space, so the row layout does not shift between schools.
		if (school.getBrandId().equals("2")) {
			holder.brand.setVisibility(View.VISIBLE);
		} else {
			holder.brand.setVisibility(View.INVISIBLE);
		}

		// A missing price shows a fixed class label and a no-quote text instead of a number. Both
		// branches still set the group visible.
		if (school.getCommomPrice() == null) {
			holder.commonClass.setVisibility(View.VISIBLE);
			holder.commom.setText("普通班: ");
			holder.commom_price.setText("暂无报价");
		} else {
			holder.commonClass.setVisibility(View.VISIBLE);
			holder.commom.setText(school.getCommom() + ": ");
			holder.commom_price.setText(school.getCommomPrice() + "元");
		}
		if (school.getVipPrice() == null) {
			holder.vipClass.setVisibility(View.VISIBLE);
			holder.vip.setText("VIP班: ");
			holder.vip_price.setText("暂无报价");
		} else {
			holder.vipClass.setVisibility(View.VISIBLE);
			holder.vip.setText(school.getVip() + ": ");
			holder.vip_price.setText(school.getVipPrice() + "元");
		}
		// A null or empty time hides the whole timed-class group with GONE. The other branch must
		// set it back to VISIBLE, because a recycled row may have been hidden for an earlier
		// school.
		if (school.getTime() == null || school.getTime().equals("")) {
			holder.jishi.setVisibility(View.GONE);
		} else {
			holder.jishi.setVisibility(View.VISIBLE);
			holder.time_price.setText(school.getTime());
			holder.time.setText(school.getTimePrice()+"元");
			holder.time.setTextColor(Color.RED);
		}
		// The pattern "#.00" always prints two decimals and drops a zero integer part. For
		// example, a distance of 1500 gives 1.5, shown as "1.50km", and 500 gives 0.5, shown as
		// ".50km".
		DecimalFormat df = new DecimalFormat("#.00");
		
	 holder.distance.setText(df.format(school.getDistance() / 1000D) +"km");
		
		return convertView;
	}

	class viewHolder {
		ImageView icon;
		TextView name, commom, vip, distance,time,time_price;
		LinearLayout jishi, commonClass, vipClass;
		TextView commom_price, vip_price;
		ImageView brand;
	}
}
