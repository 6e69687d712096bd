/*
 * Lists cities in the list's order and uses each city's upper-cased first letter as its section.
 * getView shows that letter above a row only when the row is the first with that letter, which it
 * finds through getPositionForSection. A side bar can call the same method to jump to a letter.
 * Cities that share a letter need to be next to each other, or later ones lose their header.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.City;

import java.util.List;

/**
 * 城市列表适配器: one row a city, in the list's order; the first city of each initial letter
 * shows that letter above it, which the side bar jumps to through getPositionForSection.
 */
public class LocationCityAdapter extends BaseAdapter {
	private Context mContext;
	private List<City> list;

	public LocationCityAdapter(Context mContext, List<City> list) {
		this.mContext = mContext;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// The holder caches both text views so a recycled row skips the lookups.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.location_city_list_item, null);
			holder = new ViewHolder();
			holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		City city = list.get(position);
		// 该城市是其首字母的第一个时显示字母
		if (position == getPositionForSection(getSectionForPosition(position))) {
			holder.catalog.setVisibility(View.VISIBLE);
			holder.catalog.setText(city.getLeter().toUpperCase());
		} else {
			holder.catalog.setVisibility(View.GONE);
		}
		holder.title.setText(city.getCityname());
		return convertView;
	}

	/** The upper-case initial letter of the city at this position. */
	public int getSectionForPosition(int position) {
		// The char is returned as an int, so 'A' is 65. getLeter must be non-empty, because
		// charAt(0) throws on an empty string.
		return list.get(position).getLeter().toUpperCase().charAt(0);
	}

	/** The first position whose city starts with this letter, or -1 if none does. */
	public int getPositionForSection(int section) {
		// This is a linear scan from the top, so each getView costs time in proportion to the
		// list's length.
		for (int i = 0; i < getCount(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	final static class ViewHolder {
		TextView catalog;
		TextView title;
	}
}
