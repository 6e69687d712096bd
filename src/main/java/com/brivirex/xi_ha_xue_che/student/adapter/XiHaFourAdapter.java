/*
 * Fills a list of HaoWaiShouYe posts with the fourth hot-list row layout, showing a thumbnail,
 * title, timestamp and comment count. getView inflates each row once and caches its views in a
 * holder, and thumbnails load through the shared image loader.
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
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;

import java.util.ArrayList;

/**
 * 好外热门第四种样式列表的适配器
 * 
 */
public class XiHaFourAdapter extends BaseAdapter {
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	private ArrayList<HaoWaiShouYe> list;
	private Context context;
	private DisplayImageOptions options;
	private LayoutInflater infalter;

	public XiHaFourAdapter(Context context, ArrayList<HaoWaiShouYe> list) {
		this.list = list;
		this.context = context;
		infalter = LayoutInflater.from(context);
		// Initializes the shared loader with its default configuration; no display options are
		// built, so the loads below use the loader's default options.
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = infalter.inflate(
					R.layout.fragment_home_haowai_hot_four, null);
			// Three image views are looked up, but only the first receives an image below.
			holder.icon = (ImageView) convertView.findViewById(R.id.media_image_xihaone);
			holder.icon1 = (ImageView) convertView.findViewById(R.id.media_image_xihatwo);
			holder.icon2 = (ImageView) convertView.findViewById(R.id.media_image_xihathree);
			holder.text = (TextView) convertView.findViewById(R.id.title_second);
			holder.text1 = (TextView) convertView.findViewById(R.id.xiha_haowai);
			holder.text2 = (TextView) convertView.findViewById(R.id.xiha_data);
			holder.text3 = (TextView) convertView.findViewById(R.id.xiha_discuss);
			convertView.setTag(holder);
		} else {

			holder = (viewHolder) convertView.getTag();

		}
		HaoWaiShouYe desc = getItem(position);

		// A thumbnail value must be longer than two characters; otherwise null goes to the
		// loader's empty-URI handling, so a recycled row does not start a load.
		if (desc.getThumbnail_img() != null
				&& desc.getThumbnail_img().length() > 2) {
			imageLoader.displayImage(desc.getThumbnail_img(), holder.icon);
		} else {
			imageLoader.displayImage(null, holder.icon);
		}
		holder.text.setText(desc.getPost_title());
		// The post timestamp is shown as the raw string, with no date formatting here.
		holder.text2.setText(desc.getPost_timestamp());
		// Example: 3 comments display as "3条评论".
		holder.text3.setText(desc.getComment_count()+"条评论");
		return convertView;
	}

	/**
	 * Caches the row's seven views so recycled rows reuse them.
	 */
	class viewHolder {
		TextView text, text1, text2, text3;
		ImageView icon, icon1, icon2;
	}

}
