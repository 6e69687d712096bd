/*
 * Fills a grid with one numbered cell per question, labeled from 1, and forwards taps to the
 * listener with the tapped position. Cells are recycled through a ViewHolder kept in the view's
 * tag. The listener also supplies the subject type that Settings.isDone uses with the question id.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;

import java.util.ArrayList;

/**
 * @description 答题选择
 */
public class AnswerSelectAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<QuestionContent> mDatas;

	private LayoutInflater mLayoutInflater;
	
	private AnswerNumSelctListner mAnswerNumSelctListner;

	public interface AnswerNumSelctListner {
		void onItemClick(int position);
		int getSubjectType();
	}
	
	/**
	 * The list is kept, not copied, so changes to it show after notifyDataSetChanged.
	 */
	public AnswerSelectAdapter(Context context, ArrayList<QuestionContent> datas,AnswerNumSelctListner listener) {
		mDatas = datas;
		mContext = context;
		mAnswerNumSelctListner=listener;
		mLayoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public QuestionContent getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A view without a tag is inflated afresh too, because binding below reads the holder from
		// the tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = (LinearLayout) mLayoutInflater.inflate(
					R.layout.num_gridview_item, null);
			ViewHolder holder = new ViewHolder();
			holder.mTextView = (TextView) convertView.findViewById(R.id.id_grid_item_content);

			holder.mTextView.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.select_num_item_back));
			holder.mTextView.setTextColor(mContext.getResources().getColor(
					R.color.black));

			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();

			QuestionContent question = getItem(position);
			if (!Settings.isDone(mAnswerNumSelctListner.getSubjectType(), question.getId())) {
				holder.mTextView.setBackgroundDrawable(mContext.getResources()
						.getDrawable(R.drawable.select_num_item_back));
			}
			holder.mTextView.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.dibu3));
			// The label is the position plus one, so position 0 shows 1 and position 49 shows 50.
			holder.mTextView.setText(String.valueOf(position + 1));
			// A new listener per bind captures this call's position, so a recycled cell reports
			// its current question and not an earlier one.
			holder.mTextView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mAnswerNumSelctListner.onItemClick(position);
				}
			});

		return convertView;
	}

	private class ViewHolder {
		TextView mTextView;
	}
}
