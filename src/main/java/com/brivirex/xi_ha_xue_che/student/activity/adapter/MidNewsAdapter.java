/*
 * Fills one topic row from a HeadMidNews: its picture goes into the image view through the shared
 * ImageLoader, and its title and date fill the two text views.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.adapter.CommonAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.ViewHolder;
import com.brivirex.xi_ha_xue_che.student.model.HeadMidNews;

import java.util.ArrayList;

/**
 * Topic rows of the kaoshi news feed (NxhFragment): picture, title and date. The fragment opens
 * the article on a row tap.
 */
public class MidNewsAdapter extends CommonAdapter<HeadMidNews> {

	public MidNewsAdapter(Context context, ArrayList<HeadMidNews> list) {
		super(context, list, R.layout.fragment_home_nxh_miditem);
	}

	@Override
	public void convert(ViewHolder holder, HeadMidNews item) {
		// No options are passed here, so the picture uses the loader's global defaults.
		ImageLoader.getInstance().displayImage(item.getImageurl(), (ImageView) holder.getView(R.id.nanzong));
		holder.setText(R.id.nanzongjianjie, item.getTitle());
		holder.setText(R.id.jianjie, item.getDate());
	}
}
