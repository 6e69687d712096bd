/*
 * Shows HeadFootNews items as an image and a title in fragment_home_nxh_footitem rows, keeping the
 * child views in a holder set as the row tag. Tapping the image of an item with a usable image URL
 * opens WebViewActivity, with the item's content as the URL and its title as the title.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brivirex.xi_ha_xue_che.student.activity.WebViewActivity;
import com.brivirex.xi_ha_xue_che.student.model.HeadFootNews;

import java.util.ArrayList;

public class FootNewsAdapter extends BaseAdapter {
	private ArrayList<HeadFootNews> list;
	private Context context;
	private LayoutInflater infalter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public FootNewsAdapter(Context context, ArrayList<HeadFootNews> list) {
		this.list = list;
		this.context = context;
		infalter = LayoutInflater.from(context);
		// displayImage needs the shared loader to be initialised, so the constructor initialises
		// it here with the library's default configuration for this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// No placeholder image is set for loading, an empty URI or a failure.
		options = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HeadFootNews getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	class viewHolder {
		ImageView icon;
		TextView content;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = infalter.inflate(R.layout.fragment_home_nxh_footitem,
					null);
			holder.icon = (ImageView) convertView.findViewById(R.id.shipin);
			holder.content = (TextView) convertView.findViewById(R.id.jieshao);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		final HeadFootNews desc = getItem(position);
		// Image URLs of length 2 or less count as missing.
		if(desc.getImageurl() != null && desc.getImageurl().length()>2){
			imageLoader.displayImage(desc.getImageurl(), holder.icon, options);
			holder.icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) { 
					// The item's content field, not a separate URL field, is what WebViewActivity
					// receives as the page address.
					Intent intent = new Intent(context, WebViewActivity.class).putExtra("url", desc.getContent());
					intent.putExtra("title", desc.getTitle());
					context.startActivity(intent);
				}
			});
		} else {
			imageLoader.displayImage(null, holder.icon, options);
			// Clearing the listener stops a recycled row from opening the previous item's page
			// when its image is tapped.
			holder.icon.setOnClickListener(null);
		}
		
		holder.content.setText(desc.getTitle());
		return convertView;
	}

}
