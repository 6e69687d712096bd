/*
 * Shows the mock exam introduction for one subject and starts the exam from its button. onCreate
 * binds the title bar, then the views, then fills them in initData from the subject extra, the
 * stored car type, the saved user name and the current school. initData writes to fields that
 * initView sets, so that order is required. The start button, the only view given this activity as
 * listener, opens KaoShiActivity.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.CarType;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.udview.CircleImageView;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

public class SimulationActivity extends Activity implements android.view.View.OnClickListener {
    private TextView mTitleTextView;
    private ImageView mBackImageView;
    private int mWhichSubject;
    private TextView mTestSubject;
    private TextView mTestCarType;
    private TextView mTestTime;
    private TextView mTestDesc;
    private Button mBtnStartTest;
    private CircleImageView mCircleHeadImageView;
    private TextView mNickName;
    private TextView mSchoolName;

    /**
     * Maps the stored car type to its label: 3 gives car_3_test, while any value outside 1 to 4,
     * such as 0 or 7, falls back to car_1_test.
     */
    private String getCarTypeStr() {
        int carType = Settings.getCarType();
        String type = "";
        if (carType == 1) {
            type = getString(R.string.car_1_test);
        } else if (carType == 2) {
            type = getString(R.string.car_2_test);
        } else if (carType == 3) {
            type = getString(R.string.car_3_test);
        } else if (carType == 4) {
            type = getString(R.string.car_4_test);
        } else {
            type = getString(R.string.car_1_test);
        }
        return type;
    }

    /**
     * Sends the subject read in initData with the fixed extra values 4 and 6 and the simulation
     * title.
     */
    private void gotoTestActivity() {
        Intent intent = new Intent(this, KaoShiActivity.class);
        intent.putExtra("subject_activty_type", mWhichSubject);
        intent.putExtra("select_activty_type", 4);
        intent.putExtra("monikaoshi", 6);
        intent.putExtra("answer_title", getString(R.string.simulation_test));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulation);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);

        // Views must be bound before initData fills them in.
        initTitleView();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData() {
        int carType = Settings.getCarType();
        Intent intent = getIntent();
        // Read here only, so the subject stays as it was at onCreate even if a new intent arrives
        // later.
        mWhichSubject = intent.getIntExtra("subject_activty_type", 0);

        // For car type 4 these texts are set first; the subject 4 block further down runs afterwards
        // and sets the same count and time, and the subject 1 block is skipped for car type 4.
        if (Settings.getCarType() == 4) {
            mTestTime.setText(getString(R.string.time_4_test));
            mTestDesc.setText(getString(R.string.desc_1_test));
            mTestCarType.setText(CarType.getLicenseShow(carType));

            // Shows a placeholder when no school is stored, otherwise the school in brackets.
            if (Settings.getCurrentSchool() == null) {
                mSchoolName.setText("(" + getString(R.string.no_select_school) + ")");
            } else {
                mSchoolName.setText("(" + Settings.getCurrentSchool() + ")");
            }

            if (mWhichSubject == 1) {
                mTestSubject.setText(getString(R.string.subject_1_test) + getCarTypeStr() + "(" + "50题" + ")");
            }

            if (mWhichSubject == 4) {
                mTestSubject.setText(getString(R.string.subject_4_test) + getCarTypeStr() + "(" + "50题" + ")");
            }

        }

        // Falls back to the default nickname when the logged-in user has none.
        String nickName = getString(R.string.default_nickname);
        // An empty or null name keeps the default nickname.
        String userName = new SaveLocalUserInfo(this).getUserInfo().getName();
        if (!TextUtils.isEmpty(userName)) {
            nickName = userName;
        }
        mNickName.setText(nickName);

        // The avatar is always the app logo here, not a user picture.
        mCircleHeadImageView.setImageDrawable(getResources().getDrawable(R.drawable.logo));

        // Sets the same license text as the car type 4 block, now for every car type.
        mTestCarType.setText(CarType.getLicenseShow(carType));

        // Only subjects 1 and 4 set the subject, time and description texts; any other subject
        // keeps the values from the layout. The motorbike's subject 1 keeps its texts from above.
        if (mWhichSubject == 1 && carType != 4) {
            mTestSubject.setText(getString(R.string.subject_1_test) + getCarTypeStr() + "(" + "100题" + ")");
            mTestTime.setText(getString(R.string.time_1_test));
            mTestDesc.setText(getString(R.string.desc_1_test));

        }

        if (mWhichSubject == 4) {
            mTestSubject.setText(getString(R.string.subject_4_test) + getCarTypeStr() + "(" + "50题" + ")");
            mTestTime.setText(getString(R.string.time_4_test));
            mTestDesc.setText(getString(R.string.desc_4_test));
        }
    }

    /**
     * Stores the new intent so later getIntent calls return it; initData runs only from onCreate,
     * so the texts shown are not refreshed by this.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void initView() {
        mTestSubject = (TextView) findViewById(R.id.id_test_subject);
        mTestCarType = (TextView) findViewById(R.id.id_test_cartype);
        mTestTime = (TextView) findViewById(R.id.id_test_time);
        mTestDesc = (TextView) findViewById(R.id.id_test_desc);
        mSchoolName = (TextView) findViewById(R.id.id_school_name);
        // Hidden from the start; initData still sets its text for car type 4.
        mSchoolName.setVisibility(View.GONE);

        mBtnStartTest = (Button) findViewById(R.id.id_btn_start_test);
        mBtnStartTest.setOnClickListener(this);

        mCircleHeadImageView = (CircleImageView) findViewById(R.id.id_head_imageview);
        mNickName = (TextView) findViewById(R.id.id_nick_name);
    }

    private void initTitleView() {
        ///back button
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        ///set title
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mTitleTextView.setText(R.string.simulation_test);
    }

    @Override
    public void onClick(View v) {
        gotoTestActivity();
    }

}
