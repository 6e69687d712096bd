/*
 * Shows the user's QR code image: the URL saved with the local user info is loaded into the image
 * view through the shared image loader. When that URL is empty, a default text is shown instead.
 * The back icon closes the screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

public class MyErweimaActivity extends BaseActivity {
	private ImageView mBackImageView, mErwemaView;
	private TextView mTitleView, defaultErWeiMa;
	private SaveLocalUserInfo saveLocalUserInfo;
	private DisplayImageOptions options;

	private String myQrcode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_erweima);

		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.coach_detail_img)
				.showImageForEmptyUri(R.drawable.coach_detail_img)
				.showImageOnFail(R.drawable.coach_detail_img).cacheInMemory(true)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(20)).build();

		mErwemaView = (ImageView) findViewById(R.id.my_erweima);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleView = (TextView) findViewById(R.id.titlebar_tv);

		defaultErWeiMa = (TextView) findViewById(R.id.erweima_tv);

		mTitleView.setText("我的二维码");

		saveLocalUserInfo = new SaveLocalUserInfo(this);
		// Reads the URL straight from the saved user, so both the saved user and its QR code URL
		// must be non-null when this screen opens.
		myQrcode = saveLocalUserInfo.getUserInfo().getQrcode_url().toString();

		Logging.i("我的二维码" + myQrcode);

		// An empty URL makes the default text visible and never calls the loader, so the image
		// view keeps its layout content.
		if (myQrcode.equals("")) {
			defaultErWeiMa.setVisibility(View.VISIBLE);
		} else {
			imageLoader.displayImage(myQrcode, mErwemaView);
		}

		mBackImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
	}

	/**
	 * Assigned at construction, before onCreate runs, so it is ready when onCreate requests the
	 * image; ImageLoader.getInstance() returns one instance shared across the app.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
}
