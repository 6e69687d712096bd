/*
 * One row for each sign-up point of the school. getView caches the address text and two buttons in
 * a holder, then rebinds their text and click handlers for each position. The route button starts
 * RoutePlanDriver with the point's coordinates. The phone button opens the dialer. Every click
 * uses the item the row was last bound to.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.map.RoutePlanDriver;
import com.brivirex.xi_ha_xue_che.student.model.MoreSchoolAddress;

import java.util.ArrayList;

/**
 * 驾校报名点列表: one sign-up point of a school per row, its address with the distance from the
 * user (the server sends kilometres), a route button (RoutePlanDriver, as the school page does)
 * and a call button (the dialer with the point's phone).
 */
public class MoreSchoolAddressAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<MoreSchoolAddress> list;
	private LayoutInflater inflater;

	public MoreSchoolAddressAdapter(Context context, ArrayList<MoreSchoolAddress> list) {
		this.mContext = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MoreSchoolAddress getItem(int position) {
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
			convertView = inflater.inflate(R.layout.more_school_address_list_item, parent, false);
			holder = new ViewHolder();
			holder.address = (TextView) convertView.findViewById(R.id.tv_more_school_address_list_item_address);
			holder.dingwei = (ImageView) convertView.findViewById(R.id.iv_more_school_address_list_item_dingwei);
			holder.phone = (ImageView) convertView.findViewById(R.id.iv_more_school_address_list_item_phone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// It is final so the two click handlers below can capture this row's item.
		final MoreSchoolAddress address = getItem(position);
		// For example, a distance of 3.2 is shown as "（距您3.2km）" after the address.
		holder.address.setText(address.getAddress() + "（距您" + address.getDistance() + "km）");
		// Handlers are set again on every bind, so a recycled row never acts on the item it showed
		// before.
		holder.dingwei.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentmap = new Intent(mContext, RoutePlanDriver.class);
				Bundle bundle = new Bundle();
				// location_x is sent as the longitude and location_y as the latitude. Both must
				// parse as numbers, or parseDouble throws when the button is tapped.
				bundle.putDouble("coachlng", Double.parseDouble(address.getLocation_x()));
				bundle.putDouble("coachLat", Double.parseDouble(address.getLocation_y()));
				bundle.putString("title", "驾校报名点地址");
				intentmap.putExtras(bundle);
				mContext.startActivity(intentmap);
			}
		});
		holder.phone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with a tel: URI only fills in the dialer; no call is placed until
				// the user confirms.
				Intent phoneIntent = new Intent("android.intent.action.VIEW",
						Uri.parse("tel:" + address.getPhone()));
				mContext.startActivity(phoneIntent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		TextView address;
		ImageView dingwei;
		ImageView phone;
	}
}
