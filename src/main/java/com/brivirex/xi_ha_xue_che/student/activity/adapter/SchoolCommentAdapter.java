/*
 * Shows the comments left on a driving school, one row per Comment. Each row shows an avatar, the
 * user name, the time, the text and the star rating. The row views are looked up once per inflated
 * layout and kept in a viewHolder stored as the view's tag. The avatar comes from the built-in
 * drawables f1 to f16, chosen by the comment's photo id.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Comment;

import java.util.List;

public class SchoolCommentAdapter extends BaseAdapter {
	private Context context;
	private List<Comment> list;
	private LayoutInflater inflater;

	public SchoolCommentAdapter(Context context, List<Comment> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Comment getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class viewHolder {
		ImageView photo;
		TextView name;
		TextView time;
		TextView commentContent;
		RatingBar star_num;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// Inflates and looks up views only for a new row; a recycled row reuses the holder saved
		// in its tag.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.school_comment_list_item,
					null);
			holder.photo = (ImageView) convertView
					.findViewById(R.id.iv_school_comment_list_item_user_photo);
			holder.name = (TextView) convertView
					.findViewById(R.id.tv_school_comment_list_item_user_ame);
			holder.commentContent = (TextView) convertView
					.findViewById(R.id.tv_school_comment_list_item_school_content);
			holder.time = (TextView) convertView
					.findViewById(R.id.tv_school_comment_list_item_time);
			holder.star_num = (RatingBar) convertView
					.findViewById(R.id.rb_school_comment_list_item_star_num);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}

		final Comment c = getItem(position);

		// Ids 1 to 16 each pick the drawable with the same number, so id 7 shows f7. Any other id
		// sets no image, and the view keeps whatever it showed before, either the previous row's
		// avatar or the layout's default.
		int id = c.getPhotoId();
		if (id == 1) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f1));
		}
		if (id == 2) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f2));
		}
		if (id == 3) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f3));
		}
		if (id == 4) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f4));
		}
		if (id == 5) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f5));
		}
		if (id == 6) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f6));
		}
		if (id == 7) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f7));
		}
		if (id == 8) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f8));
		}
		if (id == 9) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f9));
		}
		if (id == 10) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f10));
		}
		if (id == 11) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f11));
		}
		if (id == 12) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f12));
		}
		if (id == 13) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f13));
		}
		if (id == 14) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f14));
		}
		if (id == 15) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f15));
		}
		if (id == 16) {
			holder.photo.setImageDrawable(context.getResources().getDrawable(
					R.drawable.f16));
		}
		holder.name.setText(c.getS_username());
		holder.time.setText(c.getAddtime());
		holder.commentContent.setText(c.getSchool_content());
		// The rating bar takes a float, so the star count is shown as filled stars, with fractions
		// as partial stars.
		holder.star_num.setRating(c.getSchool_star());
		

		return convertView;
	}

}
