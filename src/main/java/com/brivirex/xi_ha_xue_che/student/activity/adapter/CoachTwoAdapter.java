/*
 * Binds a list of Coach records to rows of the coach_item layout. getView inflates a row once,
 * keeps its child views in a ViewHolder stored as the row's tag, and on reuse only rebinds the
 * data. The avatar loads asynchronously through the shared Universal Image Loader singleton, using
 * the display options built in the constructor.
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

public class CoachTwoAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<Coach> coachList;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	class ViewHolder {
		ImageView iconImg;
		TextView nameTxt;
		RatingBar scoreRating; 
		TextView priceTxt;
		TextView carTypeTxt;
		TextView LocationTxt;
		TextView praiseNumTxt;
	}
	/**
	 * Reassigned on every getView call, so it only refers to the row being bound at that moment
	 * and must not be read between calls.
	 */
	private ViewHolder localViewHolder;
	public CoachTwoAdapter(Context context, ArrayList<Coach> coachList) {
		super();
		this.context = context;
		this.coachList = coachList;
		// These options apply to every row. A missing or failed avatar shows coach_detail_img, and
		// resetViewBeforeLoading clears a recycled row's old picture before the new one arrives.
		// Images are cached on disk and decoded as RGB_565 with a 300 ms fade-in.
		options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.coach_detail_img)
        .showImageOnFail(R.drawable.coach_detail_img)
        .resetViewBeforeLoading(true)
        .cacheOnDisk(true) 
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .displayer(new FadeInBitmapDisplayer(300))
        .build();
	}
	@Override
	public int getCount() {
		// The list is held by reference, so the caller must call notifyDataSetChanged after
		// changing it.
		return coachList.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			localViewHolder =  new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.coach_item, null);

			localViewHolder.iconImg = (ImageView) convertView.findViewById(R.id.coach_item_img);
			localViewHolder.nameTxt = (TextView) convertView.findViewById(R.id.coach_item_name);
			localViewHolder.scoreRating = (RatingBar) convertView.findViewById(R.id.coach_item_rating);
			localViewHolder.priceTxt = (TextView) convertView.findViewById(R.id.coach_item_price);
			localViewHolder.carTypeTxt = (TextView) convertView.findViewById(R.id.coach_item_cartype);
			localViewHolder.LocationTxt = (TextView) convertView.findViewById(R.id.coach_item_distance);
			localViewHolder.praiseNumTxt = (TextView) convertView.findViewById(R.id.coach_item_praisenum);
			convertView.setTag(localViewHolder);
		}else {
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		Coach coach= coachList.get(position);
		// A path of length 0 or 1 counts as missing. Passing null makes the loader show the
		// empty-URI drawable in place of any picture left from a recycled row.
		if(coach.getIconpath() != null && coach.getIconpath().length()>1){
			imageLoader.displayImage(coach.getIconpath(), localViewHolder.iconImg, options);
		}else{
			imageLoader.displayImage(null, localViewHolder.iconImg, options);
		}
		// With a school name the row reads school-name, so school A and coach B give "A-B";
		// without one, only the coach name shows.
		if(coach.getSchoolName() == null){
			localViewHolder.nameTxt.setText(coach.getName());
		}else{
			localViewHolder.nameTxt.setText(coach.getSchoolName()+"-"+coach.getName());
		}
		localViewHolder.scoreRating.setRating(coach.getPraiseLevel() );
		// The per-person price is cast to int, which truncates, so 99.9 shows as 99.
		localViewHolder.priceTxt.setText("人均"+(int)coach.getPer() +"元");
		localViewHolder.praiseNumTxt.setText("好评"+ (int)coach.getPraiseNum()+"/"+coach.getTotalPraiseNum() );
		localViewHolder.carTypeTxt.setText(coach.getCarname()+coach.getCarType());
		// The distance is divided by 1000 and always shown with two decimal places, so 1234
		// becomes "1.23km".
		DecimalFormat df = new DecimalFormat( "#.00");
		localViewHolder.LocationTxt.setText(df.format(coach.getDistance()/1000.0) +"km");
		return convertView;
	}

}
