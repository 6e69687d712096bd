/*
 * Fills evaluation rows from a list of MineEvalution records. Each row shows the payment type,
 * subject, time, coach, price, evaluation text and address. getCount and getItem read the list
 * passed to the constructor. getView reuses recycled rows through a ViewHolder stored in the
 * view's tag.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.MineEvalution;

import java.util.ArrayList;

public class MineEvaluateAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The caller's list is held by reference, not copied, and both getItem and getView index it
	 * directly.
	 */
	private ArrayList<MineEvalution> evaluteList;
	private ViewHolder holder;

	public MineEvaluateAdapter(Context context, ArrayList<MineEvalution> list) {
		this.context = context;
		this.evaluteList = list;
	}

	@Override
	public int getCount() {
		return evaluteList.size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike getItemId, which returns the position, this returns the record itself.
		return evaluteList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Child views are looked up only when a new row is inflated. Recycled rows get their
		// holder back from the tag, and every bound field is then overwritten for the new
		// position.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mine_evalute_list_item, null);
			holder.zhifufangshi = (TextView) convertView
					.findViewById(R.id.mine_zhifufangshi);
			holder.subject = (TextView) convertView
					.findViewById(R.id.mine_subject_ev);
			holder.time = (TextView) convertView.findViewById(R.id.mine_time_ev);
			holder.coach = (TextView) convertView.findViewById(R.id.mine_coach_name);
			holder.price = (TextView) convertView.findViewById(R.id.mine_tuition_item);
			holder.evalution = (TextView) convertView.findViewById(R.id.mine_evalution);
			holder.address = (TextView) convertView.findViewById(R.id.mine_coach_address);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MineEvalution item = evaluteList.get(position);
		holder.zhifufangshi.setText(item.getDealtype());
		holder.subject.setText(item.getSubject());
		holder.time.setText(item.getTime());
		holder.coach.setText(item.getCoach());
		// The price is concatenated into a String so setText shows the number instead of looking
		// it up as a resource ID.
		holder.price.setText(item.getPrice() + "");
		holder.evalution.setText(item.getEvalutionInfo());
		holder.address.setText(item.getsAddress());
		return convertView;
	}

	class ViewHolder {
		TextView school, subject, lisence, coach, time, price, evalution,address,zhifufangshi;
		RatingBar rating;
	}
}
