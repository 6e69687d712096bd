/*
 * Binds bookable time slots to the rows of a ListView in CoachDetailActivity, showing each slot's
 * start-end time, price, license and subject. getView reuses recycled rows through a ViewHolder
 * kept in the view's tag, fills the texts, then picks the booked marker from the slot's appointed
 * flag and picks colors and icon from the ListView's own checked state at that position. The
 * adapter keeps no selection itself, so a change of check shows only once the row is drawn again.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.CoachDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.BookTimeList;

import java.util.List;

public class TimeAdapter extends BaseAdapter {
	/**
	 * Holder of the row currently being bound, reassigned on every getView call.
	 */
	private ViewHolder viewHolder;
	private LayoutInflater layoutinflater;
	private CoachDetailActivity mCoachDetailActivity;
	private ListView mListView;
	/**
	 * Kept as given, not copied, so the caller's changes show after notifyDataSetChanged.
	 */
	List<BookTimeList> timeList;
	/**
	 * Scratch text for one row, e.g. start "08:00" and end "10:00" give "08:00-10:00".
	 */
	private String timesummary;

	/**
	 * The context must be a CoachDetailActivity, or the cast throws ClassCastException; its
	 * resources supply the row colors.
	 */
	public TimeAdapter(Context context, List<BookTimeList> timeList,
			ListView orderlView) {
		mCoachDetailActivity = (CoachDetailActivity) context;
		this.layoutinflater = LayoutInflater.from(context);
		this.timeList = timeList;
		this.mListView = orderlView;
	}

	@Override
	public int getCount() {
		return timeList.size();
	}

	@Override
	public Object getItem(int position) {

		return timeList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Ids are positions, so they shift whenever the list is reordered.
		return position;
	}

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutinflater.inflate(R.layout.time_item, null);
			viewHolder.mSelectImage = (ImageView) convertView
					.findViewById(R.id.iv_list_item);
			viewHolder.mSelected = (TextView) convertView
					.findViewById(R.id.check_list_item_done);
			viewHolder.mTimeSlok = (TextView) convertView
					.findViewById(R.id.tv_TimeSlok);
			viewHolder.mAMony = (TextView) convertView
					.findViewById(R.id.tv_AMoney);
			viewHolder.mLienseView = (TextView) convertView
					.findViewById(R.id.tv_licenseno);
			viewHolder.mSubjectNameView = (TextView) convertView
					.findViewById(R.id.tv_subjectname);
			convertView.setTag(viewHolder);
			
		} else
			viewHolder = (ViewHolder) convertView.getTag();
		BookTimeList bookTimeList = timeList.get(position);
		timesummary=bookTimeList.getStartTime()+"-"+bookTimeList.getEndTime();
		viewHolder.mTimeSlok.setText(timesummary);
		// Appending "" hands setText a string, so a numeric value is shown as text rather than
		// read as a resource id.
		viewHolder.mAMony
				.setText(bookTimeList.getPrice() + "");
		viewHolder.mLienseView.setText(bookTimeList.getLisence() + "");
		viewHolder.mSubjectNameView.setText(bookTimeList.getSubject() + "");

		// 已被预约的时段
		if (bookTimeList.getIsAppointed().equals("1")) {
			viewHolder.mTimeSlok.setTextColor(R.color.mine_text_grey);
			viewHolder.mAMony.setTextColor(R.color.mine_text_grey);
			// Only the exact string "1" counts as booked; getIsAppointed must not return null,
			// since equals is called on it.
			viewHolder.mSelectImage.setVisibility(View.INVISIBLE);
			viewHolder.mSelected.setVisibility(View.VISIBLE);
			
		} else {
			// A recycled row may come from a booked slot.
			viewHolder.mSelectImage.setVisibility(View.VISIBLE);
			viewHolder.mSelected.setVisibility(View.INVISIBLE);
		}
		// Both branches set the background, all four text colors and the icon, so no state from a
		// recycled row carries over.
		if (mListView.isItemChecked(position)) {
			convertView.setBackgroundColor(Color.WHITE);
			viewHolder.mTimeSlok.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.main_title_button));
			viewHolder.mAMony.setTextColor(mCoachDetailActivity.getResources()
					.getColor(R.color.main_title_button));
			viewHolder.mLienseView.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.main_title_button));
			viewHolder.mSubjectNameView.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.main_title_button));
			viewHolder.mSelectImage.setImageResource(R.drawable.selectnew);

		} else {
			convertView.setBackgroundColor(mCoachDetailActivity.getResources()
					.getColor(R.color.home_tab_pressde));
			viewHolder.mTimeSlok.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.home_tab_default_color));
			viewHolder.mAMony.setTextColor(mCoachDetailActivity.getResources()
					.getColor(R.color.home_tab_default_color));
			viewHolder.mLienseView.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.home_tab_default_color));
			viewHolder.mSubjectNameView.setTextColor(mCoachDetailActivity
					.getResources().getColor(R.color.home_tab_default_color));
			viewHolder.mSelectImage.setImageResource(R.drawable.unselectnew);
		}
		return convertView;
	}

	/**
	 * Caches the six child views found once per inflated row.
	 */
	class ViewHolder {
		ImageView mSelectImage;
		TextView mSelected;
		TextView mTimeSlok;
		TextView mAMony;
		TextView mLienseView;
		TextView mSubjectNameView;
	}
}
