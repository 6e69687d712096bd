/*
 * A Volley NetworkImageView that shows one drawable both while an image loads and when it fails;
 * both constructors set coach_detail_img for the two cases.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * 继承，网络获取图片显示类
 * 
 */
public class CustomNetWorkImageView extends NetworkImageView {

	public CustomNetWorkImageView(Context context) {
		super(context);
		initDefaultImage();
	}

	/**
	 * Has an empty body, like initAvatarDefaultImage and setSmallImage, so calling it leaves the
	 * images unchanged.
	 */
	public void setColorDefault() {
	}

	public void initAvatarDefaultImage() {
	}

	public void setSmallImage() {
	}

	/**
	 * Replaces the drawable set by initDefaultImage with one resource for both placeholder and
	 * error image.
	 */
	public void setDefaultImage(int resId) {
		setDefaultImageResId(resId);
		setErrorImageResId(resId);
	}

	public CustomNetWorkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaultImage();
	}

	private void initDefaultImage() {
		setDefaultImageResId(R.drawable.coach_detail_img);
		setErrorImageResId(R.drawable.coach_detail_img);
	}
}
