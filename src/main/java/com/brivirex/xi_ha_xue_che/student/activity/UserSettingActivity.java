/*
 * Settings screen that manages the stored user session, the license type, push messages and the
 * version display. Logging out overwrites the saved user info with a blank Mine, stops push and
 * closes the screen. The license picker writes the type to Settings and to the saved question-bank
 * choice, then refreshes the label through getCarTypeStr. The message toggle saves flag 1 or 0 and
 * starts or stops push, and its starting state comes from the saved flag.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.JPushUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

public class UserSettingActivity extends BaseActivity {
	private ViewFinder viewFinder;
	private ImageView mBackImageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		// Sets the custom title layout for this window.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		viewFinder = new ViewFinder(UserSettingActivity.this);
		initHeader();
		initViews();
	}
	/**
	 * Builds "name(code)", e.g. versionName "2.1" with versionCode 7 gives "2.1(7)"; it returns ""
	 * if the package lookup fails.
	 */
	private String getVersionName() {
		String version = "";
		PackageManager packageManager = getPackageManager();
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version =  packInfo.versionName + "(" + packInfo.versionCode + ")";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	private void initViews() {

		// Logging out writes a Mine with uid 0, empty strings and zero numbers over the stored
		// user.
		viewFinder.find(R.id.linelayout_unregister).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				//清除存在于本地的信息
				SaveLocalUserInfo clearUserInfo = new SaveLocalUserInfo(
						UserSettingActivity.this);
				Mine mine = new Mine();
				mine.setUid(0);
				mine.setTelphone("");
				mine.setAdress("");
				mine.setAge(0);
				mine.setName("");
				mine.setUserIdNumber("");
				mine.setUserPssNum(0);
				mine.setPhotoid(0);
				clearUserInfo.setUserInfo(mine);
				// 停止极光推送
				JPushUtils.JPushStopAliab(UserSettingActivity.this);
				UserSettingActivity.this.finish();
			}
		});

		// This listener is later replaced by the one set below for the same view.
		viewFinder.find(R.id.linelayout_about).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ToastMessage("即将发布，敬请期待");
			}
		});

		viewFinder.setText(R.id.id_licensetype_textview,getCarTypeStr());
		viewFinder.find(R.id.linelayout_licensetype).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(UserSettingActivity.this);
				builder.setIcon(R.drawable.logo);
				builder.setTitle("驾照类型");
				//    指定下拉列表的显示数据
				final String[] carType = { "小车", "客车", "货车", "摩托" };
				//    设置一个下拉的列表选择项
				builder.setItems(carType, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The tapped index picks the array entry, so at most one branch sets the
						// type.
						if(carType[which]=="小车"){
							Settings.setCarType(1);
						}
						if(carType[which]=="客车"){
							Settings.setCarType(2);
						}
						if(carType[which]=="货车"){
							Settings.setCarType(3);
						}
						if(carType[which]=="摩托"){
							Settings.setCarType(4);
						}
						// The question bank and the exam pages read the choice from here.
						new SaveLocalUserInfo(UserSettingActivity.this).SaveQuestionBankSelect(Settings.getCarType());
						// Refreshes the label from the type that was just saved.
						viewFinder.setText(R.id.id_licensetype_textview,getCarTypeStr());
					}
				});
				builder.show();
			}
		});

		// This listener replaces the earlier one, so a tap opens HomeCouponActivity.
		viewFinder.find(R.id.linelayout_about).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent aboutxihaIntent = new Intent(UserSettingActivity.this,
						HomeCouponActivity.class);
				UserSettingActivity.this.startActivity(aboutxihaIntent);
			}
		});
		viewFinder.find(R.id.linelayout_modifypassword).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A user who is not logged in is sent to the login screen instead.
				if (IsLogin()) {
					Intent modifypassIntent = new Intent(UserSettingActivity.this,
							ModifypwdActivity.class);
					UserSettingActivity.this.startActivity(modifypassIntent);
				} else {
					Intent localIntent = new Intent(mContext,
							LoginActivity.class);
					mContext.startActivity(localIntent);
				}

			}
		});
		// Checked saves flag 1 and starts push; unchecked saves 0 and stops it.
		ToggleButton messselect = (ToggleButton) viewFinder.find(R.id.txtMessageOff);
		messselect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			// 选中时，isChecked为true。反之为false
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
										 boolean isChecked) {
				if (isChecked) {
					new SaveLocalUserInfo(UserSettingActivity.this)
							.SaveMessageIFlag(1);

					JPushUtils.JPushStartAliab(UserSettingActivity.this);

				} else {
					new SaveLocalUserInfo(UserSettingActivity.this)
							.SaveMessageIFlag(0);
					JPushUtils.JPushStopAliab(UserSettingActivity.this);
				}
			}
		});
		viewFinder.setText(R.id.txtverisonname,getVersionName());

		SaveLocalUserInfo userInfo = new SaveLocalUserInfo(UserSettingActivity.this);

		// Checking the box after the listener is attached fires it, so a saved flag of 1 is saved
		// again and push is started again on every open.
		if (userInfo.GetMessageIFlag() == 1) {
			messselect.setChecked(true);
		}
	}

	/**
	 * Maps type codes 1 to 4 to their labels; any other value, e.g. 0, shows the type 1 label.
	 */
	private String getCarTypeStr() {
		String carTypeStr = null;
		int cartype = Settings.getCarType();
		if (cartype == 1) {
			carTypeStr = getString(R.string.car_1_test);
		} else if (cartype == 2) {
			carTypeStr = getString(R.string.car_2_test);
		} else if (cartype == 3) {
			carTypeStr = getString(R.string.car_3_test);
		} else if (cartype == 4) {
			carTypeStr = getString(R.string.car_4_test);
		} else {
			carTypeStr = getString(R.string.car_1_test);
		}
		return carTypeStr;
	}

	private void initHeader() {
		viewFinder.setText(R.id.titlebar_tv, "设置");
		// The back arrow is hidden until here and then closes the screen.
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
	}
}
