/*
 * Binds a list of HaoWaiShouYe entries to list rows of two layouts, chosen by each entry's display
 * type. getItemViewType maps display types 1, 3 and 4 to a single-image row and type 2 to a
 * three-image row. getView inflates the matching layout once, caches its views in a holder stored
 * as the view tag, and refills that holder each time the row is recycled. Images go through the
 * shared ImageLoader using the options built in the constructor. Times come from
 * DateUtil.getStandardDate, and comment counts are shown with a fixed suffix.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HaoWaiCommonAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater infalter;
	private ArrayList<HaoWaiShouYe> list = new ArrayList<HaoWaiShouYe>();
	/**
	 * Holds the type computed by the last getView call; it is overwritten on every call and
	 * carries nothing between rows.
	 */
	private int currentType;

	/**
	 * The type values must be 0 and 1 and stay below TYPE_COUNT, because the list uses them as
	 * indexes into its pools of recycled views.
	 */
	private static final int TYPE_COMSUM = 0;
	private static final int TYPE_CHARGE = 1;
	private static final int TYPE_COUNT = 2;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private List<String> imageUrls = null;
	private DisplayImageOptions options;

	public HaoWaiCommonAdapter(Context context, ArrayList<HaoWaiShouYe> list) {
		this.list = list;
		this.context = context;
		this.infalter = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Loading, empty-URI and failed images all fall back to the same default drawable, and
		// results are cached in memory and on disk. RGB_565 stores two bytes per pixel instead of
		// four. resetViewBeforeLoading clears a recycled ImageView before the new load, so it does
		// not briefly show the previous row's picture.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.coache_default)
				.showImageForEmptyUri(R.drawable.coache_default)
				.showImageOnFail(R.drawable.coache_default).cacheInMemory(true)
				.resetViewBeforeLoading(true)
				.imageScaleType(ImageScaleType.EXACTLY).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(20)).build();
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
	public int getItemViewType(int position) {
		int resultType;
		if (list.get(position).getDisplay_type() == 1
				|| list.get(position).getDisplay_type() == 3 || list.get(position).getDisplay_type() == 4) {
			resultType = TYPE_COMSUM;
		} else if (list.get(position).getDisplay_type() == 2) {
			resultType = TYPE_CHARGE;
		} else {
			// Any other display type falls through to BaseAdapter's default of 0, so such an entry
			// is drawn like TYPE_COMSUM and, not being type 1, without its icon.
			resultType = super.getItemViewType(position);
		}
		return resultType;
	}

	@Override
	public int getViewTypeCount() {
		// This must match the number of distinct values getItemViewType can return, here 0 and 1.
		return TYPE_COUNT;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		currentType = getItemViewType(position);
		HaoWaiShouYe desc = getItem(position);
		if (currentType == TYPE_COMSUM) {
			NoImageViewHolder noImageViewHolder;
			// The list only recycles a view of the same type as this position, so a non-null
			// convertView here carries a NoImageViewHolder tag.
			if (convertView == null) {
				noImageViewHolder = new NoImageViewHolder();
				View noImageView = infalter.inflate(
						R.layout.fragment_home_haowai_hot_first, null);
				noImageViewHolder.icon = (ImageView) noImageView
						.findViewById(R.id.first_image);
				noImageViewHolder.title = (TextView) noImageView
						.findViewById(R.id.first_title);
				noImageViewHolder.time = (TextView) noImageView
						.findViewById(R.id.first_time);
				noImageViewHolder.comment = (TextView) noImageView
						.findViewById(R.id.first_comment);
				noImageView.setTag(noImageViewHolder);
				convertView = noImageView;
			} else {
				noImageViewHolder = (NoImageViewHolder) convertView.getTag();
			}
			// Type 1 shows the thumbnail only when the string is longer than two characters.
			// Otherwise the row is bound without the icon, as for types 3 and 4.
			if (desc.getDisplay_type() == 1 && desc.getThumbnail_img() != null
					&& desc.getThumbnail_img().length() > 2) {
					noImageViewHolder.icon.setVisibility(View.VISIBLE);
					imageLoader.displayImage(desc.getThumbnail_img(),
							noImageViewHolder.icon, options);
					// Titles longer than 15 characters are cut; a 20-character title shows its
					// first 15 characters plus "...", 18 characters in all.
					if (desc.getPost_title().length() > 15) {
						noImageViewHolder.title.setText(desc.getPost_title()
								.substring(0, 15) + "...");
					} else {
						noImageViewHolder.title.setText(desc.getPost_title());
					}
					noImageViewHolder.time.setText(DateUtil
							.getStandardDate(desc.getPost_timestamp()));
					noImageViewHolder.comment.setText(desc.getComment_count()
							+ "条评论");
			} else {
				// The icon is hidden rather than cleared, so a recycled row that last showed a
				// thumbnail does not keep it visible; in this branch the title is shown
				// untruncated.
				noImageViewHolder.icon.setVisibility(View.GONE);
				noImageViewHolder.title.setText(desc.getPost_title());
				noImageViewHolder.time.setText(DateUtil
						.getStandardDate(desc.getPost_timestamp()));
				noImageViewHolder.comment.setText(desc.getComment_count()
						+ "条评论");
			}

		} else if (currentType == TYPE_CHARGE) {
			ImageViewHolder imageViewHolder;
			if (convertView == null) {
				imageViewHolder = new ImageViewHolder();
				View iamgeView = infalter.inflate(
						R.layout.fragment_home_haowai_hot_four, null);
				imageViewHolder.title = (TextView) iamgeView
						.findViewById(R.id.title_second);
				imageViewHolder.time = (TextView) iamgeView
						.findViewById(R.id.xiha_data);
				imageViewHolder.comment = (TextView) iamgeView
						.findViewById(R.id.xiha_discuss);
				imageViewHolder.imageone = (ImageView) iamgeView
						.findViewById(R.id.media_image_xihaone);
				imageViewHolder.imagetwo = (ImageView) iamgeView
						.findViewById(R.id.media_image_xihatwo);
				imageViewHolder.imagethree = (ImageView) iamgeView
						.findViewById(R.id.media_image_xihathree);
				iamgeView.setTag(imageViewHolder);
				convertView = iamgeView;
			} else {
				imageViewHolder = (ImageViewHolder) convertView.getTag();
			}
			// The three images load only when all three URLs are non-null; otherwise the image
			// views are left as they are.
			if (desc.getImageurl1() != null && desc.getImageurl2() != null
					&& desc.getImageurl3() != null) {
				imageLoader.displayImage(desc.getImageurl1(),
						imageViewHolder.imageone, options);
				imageLoader.displayImage(desc.getImageurl2(),
						imageViewHolder.imagetwo, options);
				imageLoader.displayImage(desc.getImageurl3(),
						imageViewHolder.imagethree, options);

				Logging.i("**********************************"
						+ desc.getImageurl1());
			}

			// This row type reads getPost_titletwo, getPost_timestamptwo and getComment_counttwo
			// rather than the fields the single-image row uses.
			imageViewHolder.title.setText(desc.getPost_titletwo());
			imageViewHolder.time.setText(DateUtil.getStandardDate(desc
					.getPost_timestamptwo()));
			imageViewHolder.comment.setText(desc.getComment_counttwo() + "条评论");

			Logging.i("**********************************"
					+ desc.getComment_count());
		}

		return convertView;
	}

	/**
	 * Caches the views of one inflated single-image row so rebinding skips findViewById; getView
	 * fills in only icon, title, time and comment.
	 */
	class NoImageViewHolder {
		ImageView icon;
		TextView title;
		TextView time;
		TextView comment;
		ImageView imageone;
		ImageView imagetwo;
		ImageView imagethree;
	}

	/**
	 * Holds the views of a three-image row; getView sets only title, time, comment and the three
	 * image views.
	 */
	class ImageViewHolder {

		ImageView icon;
		TextView title;
		TextView time;
		TextView comment;
		ImageView imageone;
		ImageView imagetwo;
		ImageView imagethree;
	}

}
