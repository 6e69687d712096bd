/*
 * Hosts three coach-list tabs in R.id.id_content, each a fragment created the first time its tab
 * is chosen. The fragments get the filter values that initData reads from the launching Intent.
 * onCreate reads the extras, binds the title bar and tab labels, then selects tab 0.
 * setTabSelection hides the existing fragments, or removes them when repeatid is 1, then shows or
 * creates the chosen one and highlights its label. When SelectCarActivity returns result code 11
 * with a different license type, subject or car type, the filters are stored, repeatid is set and
 * tab 0 is selected again. All fragments are then rebuilt with the new values as their tabs are
 * opened.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;

public class CoachListActivity extends FragmentActivity implements
        View.OnClickListener {

    /**
     * The activity itself is the context passed into every tab fragment.
     */
    public Context mContext = CoachListActivity.this;
    public static final String ARG = "arg";
    private TextView starCoachTxt;
    private TextView goodCoachTxt;
    private TextView nearCoachTxt;
    private ImageView tabLine;
    private DisplayMetrics dm = new DisplayMetrics();
    // 3中fragment
    private Fragment CoachZongheFragment;
    private Fragment CoachPingfenFragment;
    private Fragment CoachJuliFragment;
    private FragmentManager fragmentManager;

    /**
     * These filter values come from the Intent and are replaced in onActivityResult. A fragment
     * only gets them when it is created.
     */
    private int licenseType;
    private int licenseSubject;
    private int CarType = 0;

    //坐标
    public double mLatitude = -1;
    public double mLongitude = -1;
    public int cityId = 340100;

    /**
     * Set in initView to a third of the screen width; for example, a 1080-pixel-wide display gives
     * 360.
     */
    private static int tabWidth;
    private TextView mTitleTextView;

    private ImageView mRightImageView;
    private ImageView mLeftImageView;
    private ImageView msettingImageView;
    /**
     * A one-shot flag: 1 makes the next setTabSelection remove all fragments instead of hiding
     * them, and that call resets it to 0.
     */
    public int repeatid = 0;

    /**
     * A value above 0 makes the tab fragments request the school coach list instead of the general
     * one.
     */
    public int schoolid = 0;

    /**
     * Missing extras give 0 for the coordinates and the filters, and 340100 for the city.
     */
    private void initData() {
        licenseType = getIntent().getIntExtra("licenseType", 0);
        licenseSubject = getIntent().getIntExtra("licenseSubject", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        cityId = getIntent().getIntExtra("cityId", 340100);
        schoolid = getIntent().getIntExtra("schoolid", 0);
        CarType = getIntent().getIntExtra("CarType", 0);
    }

    /**
     * This must run after setContentView, since every view is looked up in the inflated layout.
     */
    private void initView() {

        fragmentManager = getSupportFragmentManager();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        tabWidth = dm.widthPixels / 3;
        //左侧Icon
        mLeftImageView = (ImageView) findViewById(R.id.titlebar_back);
        mLeftImageView.setOnClickListener(this);
        mLeftImageView.setVisibility(View.VISIBLE);
        //中间标题
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mTitleTextView.setText("我要约车");
        //右侧Icon
        mRightImageView = (ImageView) findViewById(R.id.titlebar_right_image);
        mRightImageView.setVisibility(View.VISIBLE);
        mRightImageView.setOnClickListener(this);

        msettingImageView = (ImageView) findViewById(R.id.titlebar_right_imagetwo);
        msettingImageView.setVisibility(View.VISIBLE);
        msettingImageView.setOnClickListener(this);

        starCoachTxt = (TextView) findViewById(R.id.coachlist_star_coach);
        starCoachTxt.setOnClickListener(this);
        goodCoachTxt = (TextView) findViewById(R.id.coachlist_good_coach);
        goodCoachTxt.setOnClickListener(this);
        nearCoachTxt = (TextView) findViewById(R.id.coachlist_near_coach);
        nearCoachTxt.setOnClickListener(this);


        // The first label starts highlighted to match the tab 0 that onCreate selects.
        nearCoachTxt.setTextColor(getResources().getColor(R.color.black));
        goodCoachTxt.setTextColor(getResources().getColor(R.color.black));
        starCoachTxt.setTextColor(getResources().getColor(R.color.main_title_button));
    }

    @SuppressLint("NewApi")
    private void setTabSelection(int index) {
        // All labels are reset before the chosen one is recolored, so exactly one label stays
        // highlighted for an index from 0 to 2.
        resetBtn();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        if (repeatid == 1) {
            // Removing rather than hiding drops fragments built with old filters, so each tab is
            // rebuilt with the current values when it is next chosen.
            removeFragments(transaction);
            repeatid = 0;
        } else {
            hideFragments(transaction);
        }

        // An index outside 0 to 2 selects nothing, so the transaction only hides or removes.
        switch (index) {
            case 0:
                starCoachTxt.setTextColor(getResources().getColor(R.color.main_title_button));
                if (CoachZongheFragment == null) {
                    // 如果CoachZongheFragment为空，则创建一个并添加到界面上
                    CoachZongheFragment = new CoachFragment(mContext, licenseType, licenseSubject, mLatitude, mLongitude, cityId, schoolid, CarType);
                    transaction.add(R.id.id_content, CoachZongheFragment);
                } else {
                    // 如果CoachZongheFragment不为空，则直接将它显示出来
                    transaction.show(CoachZongheFragment);
                }
                break;

            case 1:
                goodCoachTxt.setTextColor(getResources().getColor(R.color.main_title_button));
                if (CoachPingfenFragment == null) {
                    // 如果CoachPingfenFragment为空，则创建一个并添加到界面上
                    CoachPingfenFragment = new CoachTwoFragment(mContext, licenseType, licenseSubject, mLatitude, mLongitude, cityId, schoolid, CarType);
                    transaction.add(R.id.id_content, CoachPingfenFragment);
                } else {
                    // 如果CoachPingfenFragment不为空，则直接将它显示出来
                    transaction.show(CoachPingfenFragment);
                }
                break;
            case 2:
                nearCoachTxt.setTextColor(getResources().getColor(R.color.main_title_button));
                if (CoachJuliFragment == null) {
                    CoachJuliFragment = new CoachThreeFragment(mContext, licenseType, licenseSubject, mLatitude, mLongitude, cityId, schoolid, CarType);
                    transaction.add(R.id.id_content, CoachJuliFragment);
                } else {
                    transaction.show(CoachJuliFragment);
                }
                break;

        }
        // This commit is allowed even after the activity's state has been saved, as can happen
        // when it runs from onActivityResult. The transaction can then be lost if the activity is
        // later restored.
        transaction.commitAllowingStateLoss();

    }

    @SuppressLint("NewApi")
    private void hideFragments(FragmentTransaction transaction) {
        if (CoachZongheFragment != null) {
            transaction.hide(CoachZongheFragment);
        }
        if (CoachPingfenFragment != null) {
            transaction.hide(CoachPingfenFragment);
        }
        if (CoachJuliFragment != null) {
            transaction.hide(CoachJuliFragment);
        }
    }

    @SuppressLint("NewApi")
    private void removeFragments(FragmentTransaction transaction) {
        if (CoachZongheFragment != null) {
            transaction.remove(CoachZongheFragment);
        }
        CoachZongheFragment = null;
        if (CoachPingfenFragment != null) {
            transaction.remove(CoachPingfenFragment);
        }
        CoachPingfenFragment = null;
        if (CoachJuliFragment != null) {
            transaction.remove(CoachJuliFragment);
        }
        CoachJuliFragment = null;
    }

    private void resetBtn() {
        starCoachTxt.setTextColor(getResources().getColor(R.color.black));
        goodCoachTxt.setTextColor(getResources().getColor(R.color.black));
        nearCoachTxt.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.coachlist_star_coach:
                setTabSelection(0);
                break;
            case R.id.coachlist_good_coach:
                setTabSelection(1);
                break;
            case R.id.coachlist_near_coach:
                setTabSelection(2);
                break;
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.titlebar_right_image:
                // The search screen gets only the location and city, not the license filters.
                Intent intent = new Intent(this, SearchActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", mLatitude);
                bundle.putDouble("longitude", mLongitude);
                bundle.putInt("cityId", cityId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.titlebar_right_imagetwo:
                Intent xihaxuecheIntent = new Intent(mContext, SelectCarActivity.class);
                Bundle carBundle = new Bundle();
                carBundle.putInt("cartype", 1);
                xihaxuecheIntent.putExtras(carBundle);
                // The result is handled in onActivityResult, which checks the result code and not
                // this request code.
                startActivityForResult(xihaxuecheIntent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logging.i("回调执行了aaa");
        // The filter extras are read only when the result code is 11; other results leave the tabs
        // unchanged.
        if (resultCode == 11) {
            int templicenseType = data.getIntExtra("licenseType", 0);
            int templicenseSubject = data.getIntExtra("licenseSubject", 0);
            int tempCarType = data.getIntExtra("CarType", 0);
            // A rebuild happens when the license type, subject or car type differs.
            if ((licenseSubject != templicenseSubject) || (licenseType != templicenseType) || (CarType != tempCarType)) {
                Logging.i("回调执行了");
                licenseType = templicenseType;
                licenseSubject = templicenseSubject;
                CarType = tempCarType;
                // For example, if the subject was 2 and the picker returns 3, the new values are
                // stored and tab 0 is rebuilt. If all three values match, nothing changes and the
                // current fragments stay.
                repeatid = 1;
                setTabSelection(0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_coach_list);
        AppManager.getAppManager().addActivity(this);

        initData();
        initView();
        fragmentManager = getSupportFragmentManager();
        // The first selection creates the first tab's fragment with the filters read in initData.
        setTabSelection(0);
    }


}
