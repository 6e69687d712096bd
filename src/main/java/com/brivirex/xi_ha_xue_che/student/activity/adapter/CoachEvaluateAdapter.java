/*
 * Lists student evaluations of a coach, one row per CoachEvalution. Each row shows the student's
 * photo, name, star rating and comment text. Photos are loaded into a CustomNetWorkImageView
 * through the Volley image loader held by the InitVolley singleton. Rows are recycled with a
 * ViewHolder stored in each view's tag.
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
import com.brivirex.xi_ha_xue_che.student.model.CoachEvalution;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

import java.util.ArrayList;

public class CoachEvaluateAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CoachEvalution> evaluteList;
	public CoachEvaluateAdapter(Context context,
								ArrayList<CoachEvalution> evaluteList) {
		super();
		this.context = context;
		this.evaluteList = evaluteList;
	}
	@Override
	public int getCount() {
		// The list must be non-null, because its size is the row count.
		return evaluteList.size();
	}

	@Override
	public Object getItem(int position) {
		return evaluteList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// The layout is inflated and looked up only for a new row. A recycled row supplies its
		// holder through getTag.
		if(convertView==null){
			viewHolder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.coach_evalute_list_item, null);
			viewHolder.iconImg=(CustomNetWorkImageView) convertView.findViewById(R.id.student_img);
			viewHolder.nameTxt=(TextView) convertView.findViewById(R.id.student_Name);
			viewHolder.scoreRating=(RatingBar) convertView.findViewById(R.id.coach_rating);
			viewHolder.evaluteContent=(TextView) convertView.findViewById(R.id.coach_student_evalute);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		CoachEvalution coachEvalution=evaluteList.get(position);
		
		// Any non-null image string is passed to the loader, with the logo as both default and
		// error image. A null string sets only the default and passes a null URL. The defaults are
		// set on every bind because a recycled view would otherwise keep what its previous row
		// set.
		if(coachEvalution.getmStudentImg()!=null){
			viewHolder.iconImg.setDefaultImageResId(R.drawable.xueyuan_logo);
			viewHolder.iconImg.setErrorImageResId(R.drawable.xueyuan_logo);
			viewHolder.iconImg.setImageUrl(coachEvalution.getmStudentImg(),
					InitVolley.getInstance().getImageLoader());
		} else {
			viewHolder.iconImg.setDefaultImageResId(R.drawable.xueyuan_logo);
			viewHolder.iconImg.setImageUrl(null, InitVolley.getInstance().getImageLoader());
		}
		// Both branches set the name exactly as the evaluation holds it.
		if (coachEvalution.getmStudentName()==null) {
			viewHolder.nameTxt.setText(coachEvalution.getmStudentName());
		} else {
			viewHolder.nameTxt.setText(coachEvalution.getmStudentName());
		}
		// The rating and the comment text are copied unchanged from the evaluation.
		viewHolder.scoreRating.setRating(coachEvalution.getmStudentRating());
		viewHolder.evaluteContent.setText(coachEvalution.getmStudentEvalute());
		return convertView;
	}
	/**
	 * Holds the photo, name, rating and comment views of one row, and is stored in the row's tag.
	 */
	class ViewHolder {
		CustomNetWorkImageView iconImg;
		TextView nameTxt;
		RatingBar scoreRating;
		TextView evaluteContent;
	}

}
