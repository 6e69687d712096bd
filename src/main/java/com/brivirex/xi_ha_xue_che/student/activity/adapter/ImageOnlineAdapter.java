/*
 * Supplies banner images to a Gallery from a list of image file names given to the constructor.
 * Each item is a banner_item view whose network image view loads NetInterface.IP + "ads/" + the
 * file name through the shared InitVolley image loader. getCount reports the list size, and
 * positions are taken modulo that size when a name is looked up.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

import java.util.List;

public class ImageOnlineAdapter extends BaseAdapter {

	/**
	 * Holds only the image view of the most recent getView call, since it is reassigned on every
	 * call.
	 */
	CustomNetWorkImageView imageView;
	InitVolley mnitVolley = InitVolley.getInstance();
	private Context context;
	private ImageOnlineAdapter self;
	private List<String> imageUrls;

	public ImageOnlineAdapter(Context context,List<String> imageurl) {
		this.context = context;
		// Initialises the shared Volley singleton with this context before any getView asks it for
		// an image loader.
		mnitVolley.init(context);
		self = this;
		imageUrls=imageurl;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		// The modulo keeps lookups in range for any non-negative position; with an empty list,
		// size() is zero and the modulo throws ArithmeticException.
		return imageUrls.get(position
				% imageUrls.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View v, ViewGroup viewgroup) {
		// Reuses a recycled view when one is passed in; only a freshly inflated view needs Gallery
		// layout params attached.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
			Gallery.LayoutParams params = new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(params);
		}

		imageView = (CustomNetWorkImageView) v.findViewById(R.id.gallery_image);
		// The placeholder and the error image are both R.drawable.one, so a slow download and a
		// failed one show the same picture.
		imageView.setDefaultImageResId(R.drawable.one);
		imageView.setErrorImageResId(R.drawable.one);
		// With three names, position 4 loads the name at index 1 (4 % 3), prefixed by
		// NetInterface.IP and ads/.
		imageView.setImageUrl(NetInterface.IP + "ads/"
				+ imageUrls.get(i % imageUrls.size()), mnitVolley.getImageLoader());
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return v;
	}

}
