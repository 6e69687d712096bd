/*
 * Shows a list of notification messages, one row per Message, with its content, the time taken
 * from getFstime and its numeric ID. getCount follows the size of the list passed to the
 * constructor. getView binds each position to a row and reuses recycled rows through a ViewHolder
 * kept in the view's tag.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Message;

import java.util.ArrayList;

/**
 * 我的通知适配器
 * 
 */
public class MessageAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is stored by reference, so changes to it show up after the adapter is told
	 * its data has changed.
	 */
	private ArrayList<Message> messageList;
	private ViewHolder holder;

	public MessageAdapter(Context context, ArrayList<Message> messageList) {
		this.context = context;
		this.messageList = messageList;
	}

	@Override
	public int getCount() {
		return messageList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled row, so a row is inflated and its child
		// views are looked up once and stored in the tag. Otherwise the cached holder is read
		// back.
		if (convertView == null) {
			holder = new ViewHolder();
			/*
			 * 使用自定义的布局文件作为Layout
			 */
			convertView = LayoutInflater.from(context).inflate(
					R.layout.message_listitem, null);
			holder.listitem_content = (TextView) convertView
					.findViewById(R.id.tv_message_listitem_content);
			holder.listitem_showdate = (TextView) convertView
					.findViewById(R.id.tv_message_listitem_showdate);
			holder.listitem_messageid = (TextView) convertView
					.findViewById(R.id.iv_messager_id);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The position comes from the list view and stays below getCount, so it indexes the list
		// directly.
		Message bean = messageList.get(position);
		holder.listitem_content.setText(bean.getContent());
		holder.listitem_showdate.setText(bean.getFstime());
		// 显示消息ID
		holder.listitem_messageid.setText(bean.getId() + "");
		return convertView;
	}

	/**
	 * 自定义的ViewHolder，减少findViewByID调用次数
	 * 
	 */
	class ViewHolder {
		ImageView listitem_userface;
		TextView listitem_messageid;
		TextView listitem_title;
		TextView listitem_content;
		TextView listitem_showdate;
	}
}
