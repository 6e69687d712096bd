/*
 * Fills a list of HaoWaiShouYe posts using one row layout, where each row shows a thumbnail, the
 * post title and a comment count. getView inflates rows once, caches their views in a holder, and
 * loads thumbnails through the shared image loader using the options set up in the constructor.
 */
package com.brivirex.xi_ha_xue_che.student.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;

import java.util.ArrayList;

/**
 * 好外第一个listview页面的适配器
 * 
 */
public class XiHaFirstAdapter extends BaseAdapter {
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	private ArrayList<HaoWaiShouYe> list;
	private Context context;
	private DisplayImageOptions options;
	private LayoutInflater infalter;

	public XiHaFirstAdapter(Context context, ArrayList<HaoWaiShouYe> list) {
		this.list = list;
		this.context = context;
		infalter = LayoutInflater.from(context);
		// Initializes the process-wide loader with its default configuration. The options reset
		// the view before each load, cache on disk, decode at RGB_565 and fade images in over 300
		// ms, with no placeholder images.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true) // 设置图片在下载前是否重置，复位
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.imageScaleType(ImageScaleType.EXACTLY) // 设置图片以如何的编码方式显示
				.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
				.considerExifParams(true) // 设置是否考虑JPEG图片的EXIF参数（旋转，翻转）
				.displayer(new FadeInBitmapDisplayer(300))// 是否图片加载好后渐入的动画时间
				.build();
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
					R.layout.fragment_home_haowai_hot_first, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.first_image);
			holder.text = (TextView) convertView.findViewById(R.id.first_textview1);
			holder.text2 = (TextView) convertView.findViewById(R.id.first_comment);		
			convertView.setTag(holder);
		} else {

			holder = (viewHolder) convertView.getTag();

		}
		HaoWaiShouYe desc = getItem(position);
		// Only values longer than two characters count as a thumbnail URL; otherwise null is
		// passed, so the loader takes its empty-URI path and starts no download for this row.
		if (desc.getThumbnail_img() != null
				&& desc.getThumbnail_img().length() > 2) {
			imageLoader.displayImage(desc.getThumbnail_img(), holder.icon,
					options);
		} else {
			imageLoader.displayImage(null, holder.icon, options);
		}
		holder.text.setText(desc.getPost_title());
		// Example: a comment count of 12 displays as "12条评论".
		holder.text2.setText(desc.getComment_count()+"条评论");
		// Display types 4 and 1 make the thumbnail visible; other types leave its visibility as
		// the layout or the recycled row had it.
		if(desc.getDisplay_type()==4){
			holder.icon.setVisibility(View.VISIBLE);
		}
		if(desc.getDisplay_type()==1){
			holder.icon.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Holds the looked-up row views so recycled rows skip findViewById.
	 */
	class viewHolder {
		TextView text,text1,text2;
		ImageView icon;
	}

}
