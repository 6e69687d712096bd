/*
 * Fills one head-news row from a HeadNews: the header picture is loaded through the shared
 * ImageLoader, and the header title and header content fill the two text views.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.adapter.CommonAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.ViewHolder;
import com.brivirex.xi_ha_xue_che.student.model.HeadNews;

import java.util.ArrayList;

/**
 * Head news rows of the kaoshi news feed (NxhFragment): picture, title and excerpt. The fragment
 * opens the article on a row tap.
 */
public class HeadNewsAdapter extends CommonAdapter<HeadNews> {

	public HeadNewsAdapter(Context context, ArrayList<HeadNews> list) {
		super(context, list, R.layout.fragment_home_nxh_headitem);
	}

	@Override
	public void convert(ViewHolder holder, HeadNews item) {
		// No options are passed here, so the picture uses the loader's global defaults.
		ImageLoader.getInstance().displayImage(item.getHeaderimgurl(), (ImageView) holder.getView(R.id.nanzong));
		holder.setText(R.id.nanzongjianjie, item.getHeadertitle());
		holder.setText(R.id.jianjie, item.getHeadercontent());
	}
}
