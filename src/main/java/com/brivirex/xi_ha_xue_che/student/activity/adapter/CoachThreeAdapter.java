/*
 * Shows coaches in coach_item rows with the same fields and text formats as CoachAdapter, and
 * loads photos through the same Universal Image Loader singleton. It differs in three ways: no
 * loading placeholder is set, a photo path longer than one character counts as present, and the
 * distance format leaves out a zero before the decimal point. Rows are recycled with the
 * ViewHolder kept in each view's tag.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Coach;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CoachThreeAdapter extends BaseAdapter {
	/**
	 * The process-wide Universal Image Loader instance, which must be initialized before the first
	 * getView.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private Context context;
	private ArrayList<Coach> coachList;
	/**
	 * Reassigned on every getView call, so it refers only to the row bound most recently.
	 */
	private ViewHolder viewHolder;
	private DisplayImageOptions options;

	public CoachThreeAdapter(Context context, ArrayList<Coach> coachList) {
		super();
		this.context = context;
		this.coachList = coachList;
		// No loading image is set, so resetViewBeforeLoading leaves a recycled row blank while its
		// new photo loads. Empty URIs and failures show the coach drawable. Decoding, disk caching
		// and the 300 ms fade-in are set as in CoachAdapter.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.coach_detail_img)
				.showImageOnFail(R.drawable.coach_detail_img)
				.resetViewBeforeLoading(
				true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return coachList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the Coach, so callers index coachList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.coach_item, null);
			viewHolder.iconImg = (ImageView) convertView
					.findViewById(R.id.coach_item_img);
			viewHolder.nameTxt = (TextView) convertView
					.findViewById(R.id.coach_item_name);
			viewHolder.scoreRating = (RatingBar) convertView
					.findViewById(R.id.coach_item_rating);
			viewHolder.priceTxt = (TextView) convertView
					.findViewById(R.id.coach_item_price);
			viewHolder.carTypeTxt = (TextView) convertView
					.findViewById(R.id.coach_item_cartype);
			viewHolder.LocationTxt = (TextView) convertView
					.findViewById(R.id.coach_item_distance);
			viewHolder.praiseNumTxt = (TextView) convertView
					.findViewById(R.id.coach_item_praisenum);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		Coach coach = coachList.get(position);
		// A path of one character or none counts as absent. Passing null then shows the empty-URI
		// drawable.
		if (coach.getIconpath() != null && coach.getIconpath().length() > 1) {
			imageLoader.displayImage(coach.getIconpath(), viewHolder.iconImg, options);
		} else {
			imageLoader.displayImage(null, viewHolder.iconImg, options);
		}
		if (coach.getSchoolName() == null) {
			viewHolder.nameTxt.setText(coach.getName());
		} else {
			viewHolder.nameTxt.setText(coach.getSchoolName() + "-"
					+ coach.getName());
		}
		viewHolder.scoreRating.setRating(coach.getPraiseLevel());
		// The int casts truncate, so a price of 99.5 shows "人均99元".
		viewHolder.priceTxt.setText("人均" + ((int) coach.getPer()) + "元");
		viewHolder.praiseNumTxt.setText("好评" + (int) coach.getPraiseNum() + "/"
				+ coach.getTotalPraiseNum());
		viewHolder.carTypeTxt.setText(coach.getCarname() + coach.getCarType());
		// distance is given in metres, shown in km
		DecimalFormat df = new DecimalFormat("#.00");
		// "#.00" keeps two decimals but drops a zero integer part. So 1234 m shows "1.23km", 500 m
		// shows ".50km" and 0 m shows ".00km".
		viewHolder.LocationTxt.setText(df.format(coach.getDistance() / 1000.0)
				+ "km");
		return convertView;
	}

	/**
	 * Holds the seven views of one coach row and is stored in the row's tag.
	 */
	class ViewHolder {
		ImageView iconImg;
		TextView nameTxt;
		RatingBar scoreRating;
		TextView priceTxt;
		TextView praiseNumTxt;
		TextView LocationTxt;
		TextView carTypeTxt;
	}

}
