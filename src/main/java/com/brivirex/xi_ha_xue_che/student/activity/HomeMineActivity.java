/*
 * Drives the "mine" screen: it shows the current user's name and avatar, and sends taps on its
 * rows to other screens. onCreate wires the row listeners once, and onResume refreshes the name
 * and avatar each time the screen returns to the front. Most rows check IsLogin and open
 * LoginActivity instead when no user is signed in. The share row first writes a logo image to a
 * local file with initImagePath, then hands that path to the share dialog in showShare.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.brivirex.xi_ha_xue_che.student.activity.map.MySchoolOrderActivity;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.udview.XCRoundImageView;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ButtonUtils;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

import java.io.File;
import java.io.FileOutputStream;

public class HomeMineActivity extends BaseActivity implements View.OnClickListener {
	private ViewFinder viewFinder;
	private XCRoundImageView headerImageView;
	private static final int MSG_TOAST = 1;
	private static final int MSG_ACTION_CCALLBACK = 2;
	private static final int MSG_CANCEL_NOTIFY = 3;
	private TextView myusername;
	/**
	 * Local path of the image passed to the share dialog; initImagePath sets it before each share
	 * and sets it to null if preparing the file throws.
	 */
	private String logimage="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_mine);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		initHeader();
		initViews();
	}

	private void initViews() {
			headerImageView = (XCRoundImageView) viewFinder.find(R.id.my_user_image);
			viewFinder.find(R.id.layout_myerweima).setOnClickListener(this);
			viewFinder.find(R.id.layout_mygrdetail).setOnClickListener(this);
			viewFinder.find(R.id.layout_mybaoming).setOnClickListener(this);
			viewFinder.find(R.id.layout_mydangan).setOnClickListener(this);
			viewFinder.find(R.id.layout_mydingdan).setOnClickListener(this);
			viewFinder.find(R.id.layout_myshare).setOnClickListener(this);
			viewFinder.find(R.id.layout_mysetting).setOnClickListener(this);
			
			viewFinder.find(R.id.my_user_name).setOnClickListener(this);
			viewFinder.find(R.id.my_user_image).setOnClickListener(this);
			
			myusername=(TextView)viewFinder.find(R.id.my_user_name);
			viewFinder.find(R.id.layout_xihaEcoch).setOnClickListener(this);
	}

	private void initHeader() {
	}
	 
 
	/**
	 * Runs on every return to this screen, so a name or avatar changed on another screen shows up
	 * here without restarting the activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// An empty stored name shows one of two placeholders, picked by login state; onClick later
		// compares against the logged-in placeholder text.
		if(getUserName().equalsIgnoreCase("")){
			if(!IsLogin())
			   viewFinder.setText(R.id.my_user_name, "请点击我登录");
			else
			{
				viewFinder.setText(R.id.my_user_name, "驾考学员");
			}
		}
		else{
			viewFinder.setText(R.id.my_user_name, getUserName()); 
		
		}

		// Only positive ids go to DisplayUserHeadImage; zero or negative ids fall back to the
		// default student logo.
		if (getUserPhotoId() >0) {
			DisplayUserHeadImage(getUserPhotoId());
		} else {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.xueyuan_logo));
		}	
		Logging.i("用户图像ID:"+getUserPhotoId());
	}

	/**
	 * Maps avatar ids 1 to 16 onto drawables h1 to h16, e.g. 7 gives h7; any other id leaves the
	 * view's current drawable unchanged, so 17 keeps whatever image was shown before.
	 */
	public  void DisplayUserHeadImage(int aUserImageId) {
		if (aUserImageId == 1) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h1));
		}
		if (aUserImageId == 2) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h2));
		}
		if (aUserImageId == 3) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h3));
		}
		if (aUserImageId == 4) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h4));
		}
		if (aUserImageId == 5) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h5));
		}
		if (aUserImageId == 6) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h6));
		}
		if (aUserImageId == 7) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h7));
		}
		if (aUserImageId == 8) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h8));
		}
		if (aUserImageId == 9) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h9));
		}
		if (aUserImageId == 10) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h10));
		}
		if (aUserImageId == 11) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h11));
		}
		if (aUserImageId == 12) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h12));
		}
		if (aUserImageId == 13) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h13));
		}
		if (aUserImageId == 14) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h14));
		}
		if (aUserImageId == 15) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h15));
		}
		if (aUserImageId == 16) {
			headerImageView.setImageDrawable(getResources().getDrawable(
					R.drawable.h16));
		}
	}
	
	private void showShare() {
		// Initializes ShareSDK before the OnekeyShare dialog is built; the dialog takes its image
		// path from logimage, which initImagePath must set first.
		ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        
		// title标题
		oks.setTitle("驾考助手");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://m.driving-school.example");
		// text是分享文本
		oks.setText("快快乐乐学车，轻轻松松拿照！");		
		// imagePath是图片的本地路径
		oks.setImagePath(logimage);
		oks.setUrl("http://m.driving-school.example");
		// comment是我对这条分享的评论
		oks.setComment("快快乐乐学车，轻轻松松拿照！");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://m.driving-school.example");
		
		// 启动分享GUI
		oks.show(this);
	}
	/**
	 * Picks the external storage root when it is mounted and exists, otherwise the app's internal
	 * files directory, and writes the logo drawable there as logo.png.
	 */
	private void initImagePath() {
        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
	                && Environment.getExternalStorageDirectory().exists()) {
            	logimage = Environment.getExternalStorageDirectory().getAbsolutePath()
            			+ "/logo.png";
            } else {
            	logimage = getApplication().getFilesDir().getAbsolutePath()
            			+ "/logo.png";
            }
            File file = new File(logimage);
            // The image is written only when the file is missing, so later shares reuse the
            // existing file and never re-encode it.
            if(!file.exists()) {
            	file.createNewFile();
            	Bitmap pic = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
				FileOutputStream fos = new FileOutputStream(file);
				// The bytes are JPEG at quality 100 even though the file is named .png.
				pic.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
            }
        } catch(Throwable t) {
        	// Any failure, including a null bitmap or an I/O error, is swallowed; the share still
        	// opens, with a null image path.
        	t.printStackTrace();
        	logimage = null;
        }
	}
	
	/**
	 * Every branch except the share and settings rows sends a user who is not signed in to
	 * LoginActivity.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

		// Tapping the avatar while signed in does nothing; only a signed-out user is sent to log
		// in.
		case R.id.my_user_image:
			if (!IsLogin()) {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
		case R.id.my_user_name:
			
			if(IsLogin()){
				// The name opens profile editing only while it shows the placeholder for a
				// signed-in user with no stored name; a real name does nothing on tap.
				if (myusername.getText().equals("驾考学员")) {					
					startActivity(new Intent(this, UserInfoEditActivity.class));
				}
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			
			break;
		case R.id.layout_mygrdetail:
			if(IsLogin()){		
				startActivity(new Intent(this, UserInfoEditActivity.class));		
			}
			else
			{
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			
			break;
		case R.id.layout_myerweima:
			if(IsLogin()){
				startActivity(new Intent(this, MyErweimaActivity.class));	
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
		
			break;
			
		case R.id.layout_mybaoming:		
			if(IsLogin()){
				 intent = new Intent(mContext, MySchoolOrderActivity.class);
				 mContext.startActivity(intent);
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
		case R.id.layout_mydingdan:			
			if(IsLogin()){
			   intent = new Intent(this, OrderListActivity.class);
		       Bundle bundle = new Bundle();
		       // The order list receives position 1 as a serializable extra in a Bundle.
		       bundle.putSerializable("position",1);
		       intent.putExtras(bundle);
		       mContext.startActivity(intent);
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
		
			break;
		case R.id.layout_mydangan:
			if(IsLogin()){
				intent = new Intent(mContext, MineListActivity.class);
				mContext.startActivity(intent);
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
			
		case R.id.layout_xihaEcoch:
			if(IsLogin()){
				intent = new Intent(mContext, TrajectoryPlayBackActivity.class);
				mContext.startActivity(intent);
			}
			else {
				intent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(intent);
			}
			break;
		    
		case R.id.layout_myshare:
			// Rapid repeat taps are ignored, so the logo file and share dialog are not prepared
			// twice.
			if (!ButtonUtils.isFastClick()) {
			initImagePath();
			showShare();
			}
				break;
		// Settings opens without any login check.
		case R.id.layout_mysetting:
			intent = new Intent(mContext, UserSettingActivity.class);
			mContext.startActivity(intent);
				break;

		default:
			break;
		}
	}

}
