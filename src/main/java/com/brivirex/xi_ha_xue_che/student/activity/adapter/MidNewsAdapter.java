package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.HeadMidNews;

import java.util.ArrayList;

/**
 * Topic rows of the kaoshi news feed (NxhFragment): picture, title and date. The fragment opens
 * the article on a row tap.
 */
public class MidNewsAdapter extends BaseAdapter {
	private ArrayList<HeadMidNews> list;
	private LayoutInflater infalter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public MidNewsAdapter(Context context, ArrayList<HeadMidNews> list) {
		this.list = list;
		infalter = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HeadMidNews getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class viewHolder {
		ImageView icon;
		TextView title;
		TextView date;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = infalter.inflate(R.layout.fragment_home_nxh_miditem, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.nanzong);
			holder.title = (TextView) convertView.findViewById(R.id.nanzongjianjie);
			holder.date = (TextView) convertView.findViewById(R.id.jianjie);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		HeadMidNews desc = getItem(position);
		imageLoader.displayImage(desc.getImageurl(), holder.icon);
		holder.title.setText(desc.getTitle());
		holder.date.setText(desc.getDate());
		return convertView;
	}

}
