/*
 * Binds HaoWaiShouYe entries to rows of one text-only layout showing the title, the formatted time
 * and the comment count. getView inflates the layout only when no view is recycled. It keeps the
 * looked-up TextViews in a holder stored as the view tag and rebinds every row from the entry at
 * its position.
 */
package com.brivirex.xi_ha_xue_che.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HaoWaiCommonSecondAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater infalter;
	private ArrayList<HaoWaiShouYe> list;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private List<String> imageUrls = null;
	private DisplayImageOptions options;

	public HaoWaiCommonSecondAdapter(Context context,
			ArrayList<HaoWaiShouYe> list) {
		this.list = list;
		this.context = context;
		this.infalter = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// getInstance() returns the same ImageLoader object that HaoWaiCommonAdapter uses, so init
		// acts on that shared object, not on one owned by this adapter.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HaoWaiShouYe getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an entry's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		// Only one layout is used, so any recycled view carries a viewHolder tag.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = infalter.inflate(R.layout.fragment_home_haowai_hot_two, null);
			holder.title = (TextView) convertView.findViewById(R.id.title_second);
			holder.time = (TextView) convertView.findViewById(R.id.xiha_data);
			holder.comment = (TextView) convertView
					.findViewById(R.id.xiha_discuss);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		HaoWaiShouYe desc = getItem(position);
		holder.title.setText(desc.getPost_title());
		holder.time.setText(DateUtil.getStandardDate(desc.getPost_timestamp()));
		// The count and suffix are concatenated; a count of 12 shows as 12条评论.
		holder.comment.setText(desc.getComment_count() + "条评论");
		
        Logging.i("**********************************" + desc.getComment_count());

		return convertView;
	}

	class viewHolder {

		ImageView icon;
		TextView title;
		TextView time;
		TextView comment;
		ImageView imageone;
		ImageView imagetwo;
		ImageView imagethree;
	}

}
