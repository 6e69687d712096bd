/*
 * Shows Message items in message_listitem rows, each with a checkbox, and records which positions
 * are ticked in a map keyed by list position. The caller reads the selection through getCheckMap,
 * sets every row at once with configCheckMap, and drops entries with remove.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteMessageAdapter extends BaseAdapter {
	private Context context = null;
	private List<Message> datas = null;
	/**
	 * Keys are list positions, not message identities, so an entry describes whichever message
	 * currently sits at that index.
	 */
	private Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
	private int type;
	public DeleteMessageAdapter(Context context, List<Message> datas,int type) {
		this.datas = datas;
		this.context = context;
		this.type = type;
		// The constructor walks datas here, so datas must not be null at construction, even though
		// getCount tolerates null.
		configCheckMap(false);
	}

	/**
	 * Writes the value for every index from 0 to datas.size()-1 and overwrites earlier choices.
	 * Visible checkboxes follow only after the caller calls notifyDataSetChanged.
	 */
	public void configCheckMap(boolean bool) {
		for (int i = 0; i < datas.size(); i++) {
			isCheckMap.put(i, bool);
		}
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private ViewHolder localViewHolder;

	public static class ViewHolder {
		public TextView tvTitle = null;
		public CheckBox cbCheck = null;
		public TextView tvContent = null;
		public TextView tvtime = null;
		public ImageView tvHeader = null;
		public Object data = null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.message_listitem, null);
			localViewHolder = new ViewHolder();
			localViewHolder.tvContent = (TextView)convertView.findViewById(R.id.tv_message_listitem_content);
			localViewHolder.tvtime = (TextView)convertView.findViewById(R.id.tv_message_listitem_showdate);
			convertView.setTag(localViewHolder);
		}else{
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		Message bean = datas.get(position);
		boolean canRemove = true;
		localViewHolder.tvtime.setText(bean.getFstime());
		localViewHolder.tvContent.setText("");
		localViewHolder.tvContent.setText(bean.getContent());
		bean.getReadString().equalsIgnoreCase("1");
		CheckBox cbCheck = (CheckBox) convertView.findViewById(R.id.cbCheckBox);
		// The new listener is installed before setChecked below, so the change event that
		// setChecked fires is recorded under this row's position. Otherwise a recycled row's old
		// listener would record it under the previous position.
		cbCheck.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				isCheckMap.put(position, isChecked);
			}
		});
		if (!canRemove) {
			cbCheck.setVisibility(View.GONE);
			cbCheck.setChecked(false);
		} else {
			cbCheck.setVisibility(View.VISIBLE);
			// Positions beyond the size seen at construction, such as items appended later,
			// default to unticked here.
			if (isCheckMap.get(position) == null) {
				isCheckMap.put(position, false);
			}
			cbCheck.setChecked(isCheckMap.get(position));
		}
		return convertView;
	}

	/**
	 * Does not notify the view, so the caller must call notifyDataSetChanged afterwards.
	 */
	public void remove(int position) {
		datas.remove(position);
	}

	/**
	 * Returns the live map, so changes made through it affect what getView shows on the next bind.
	 */
	public Map<Integer, Boolean> getCheckMap() {
		return isCheckMap;
	}

	public List<Message> getDatas() {
		return datas;
	}

}
