/*
 * Shows a fixed screen whose title bar gets a visible back button and a set title. Tapping the
 * layout's image only shows a short toast saying no coupons are available, and tapping back closes
 * the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
	
    //标题栏
    private ImageView                  mBackImageView;
    private TextView                   mTitleTextView;
    private ImageView                  mLearnRule;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// initView must follow setContentView, because every findViewById call in it searches the
		// layout inflated here and would return null before it.
		initView();
	}
	
	
	public void initView() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mLearnRule= (ImageView) findViewById(R.id.couponactivity_img);
        mLearnRule.setOnClickListener(this);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        mTitleTextView.setText("资讯活动");
        
    }
	@Override
	public void onClick(View v) {
	// One listener instance serves both views, so the view id decides the action.
	switch (v.getId()) {
    case R.id.couponactivity_img:
        Toast.makeText(this, "暂时无优惠券", Toast.LENGTH_SHORT).show();
       break;
        
    case R.id.titlebar_back:
        finish();
        break;

    default:
        break;
    }
		
	}
}
