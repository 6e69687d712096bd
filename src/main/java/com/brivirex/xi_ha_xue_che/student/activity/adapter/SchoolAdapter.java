/*
 * Lists schools in the list's order, one name per row, reusing recycled rows.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.School;

import java.util.List;

/**
 * 驾校列表 of SignUpForCarActivity: one school per row, showing its name.
 */
public class SchoolAdapter extends BaseAdapter {
	private List<School> list;
	private LayoutInflater inflater;

	public SchoolAdapter(Context context, List<School> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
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
		// Rows are reused, but the text view is looked up again on every call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.school_list_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.textView)).setText(getItem(position).getName());
		return convertView;
	}
}
