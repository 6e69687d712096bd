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
import com.brivirex.xi_ha_xue_che.student.model.HeadNews;

import java.util.ArrayList;

/**
 * Head news rows of the kaoshi news feed (NxhFragment): picture, title and excerpt. The fragment
 * opens the article on a row tap.
 */
public class HeadNewsAdapter extends BaseAdapter {
	private ArrayList<HeadNews> list;
	private LayoutInflater infalter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public HeadNewsAdapter(Context context, ArrayList<HeadNews> list) {
		this.list = list;
		infalter = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HeadNews getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class viewHolder {
		ImageView icon;
		TextView title;
		TextView content;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = infalter.inflate(R.layout.fragment_home_nxh_headitem, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.nanzong);
			holder.title = (TextView) convertView.findViewById(R.id.nanzongjianjie);
			holder.content = (TextView) convertView.findViewById(R.id.jianjie);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		HeadNews desc = getItem(position);
		imageLoader.displayImage(desc.getHeaderimgurl(), holder.icon);
		holder.title.setText(desc.getHeadertitle());
		holder.content.setText(desc.getHeadercontent());
		return convertView;
	}

}
