/*
 * Lets a student rate and review the coach of an order received as the "orderdetail" extra, then
 * submits the rating and review. The rating bar listener records the star value, and the title
 * bar's right text checks both star value and review text before loadData sends them.
 * orderValuteCallBack reads the server reply. On a "200" code the activity returns result code 11
 * with "success" set to 1 and closes, and the order list reacts to that code by reloading.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

/**
 * 订单评价
 * 
 * 
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener
{

	private TextView mTitleTextView;// 头部Textview
	private TextView mSaveTextView;

	private EditText mCoachValute;

	/**
	 * Stays at -10 until the rating bar reports a value, and onClick treats -10 as no stars chosen
	 * and refuses to submit. Any reported rating, zero included, replaces it.
	 */
	private float coachRating = -10;
	private String coachValute = "";

	private String msgCode = null;
	private String msgData = null;

	private OrderNew orderDetail;
	
	private ImageView mBackImageView;
	
	private RatingBar mCoachRatingBar;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_order_valuate);
		coachValute = "";
		initView();
		initData();
	}

	/**
	 * 网络请求
	 * 
	 * */
	private void loadData()
	{
		NetInterface netInterface = NetInterface.getInstance();
		// Sends the coach id, user id and order number from orderDetail, the chosen star value and
		// the review text, with a fixed 5f and a fixed "满意" in the other rating and text
		// arguments. onClick sets coachValute just before this call, so it must only be reached
		// through that check.
		networkutils.work(netInterface.EvaluteOrder(orderDetail.getCoachId(),orderDetail.getUserId(), orderDetail.getOrderNo(), coachRating, 5f, coachValute, "满意"),
                orderValuteCallBack);
	}
	
	private void initData()
	{
		orderDetail = new OrderNew();
		// loadData reads coach, user and order number from this object, so submission depends on
		// the caller putting the order under this key.
		orderDetail = (OrderNew) getIntent().getSerializableExtra("orderdetail");
	}

	/**
	 * 初始化控件
	 */
	private void initView()
	{
		
		mBackImageView=(ImageView) findViewById(R.id.titlebar_back);
		
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);

		mSaveTextView = (TextView) findViewById(R.id.titlebar_right_text);

		mCoachRatingBar=(RatingBar) findViewById(R.id.coach_evalute_rating);
		mCoachValute = (EditText) findViewById(R.id.evaluate_coach);
         
         mBackImageView.setVisibility(android.view.View.VISIBLE);
         mBackImageView.setOnClickListener(OrderEvaluateActivity.this);
		mTitleTextView.setText("订单评价");

		mSaveTextView.setVisibility(android.view.View.VISIBLE);
		mSaveTextView.setText("完成");
		mSaveTextView.setOnClickListener(OrderEvaluateActivity.this);

		mCoachRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
		{
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser)
			{
				int numStars = ratingBar.getNumStars();
				if (mCoachRatingBar.getNumStars() != numStars)
				{
					mCoachRatingBar.setNumStars(numStars);
				}
				coachRating = rating;
			}
		});

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.titlebar_back:
				OrderEvaluateActivity.this.finish();
				break;
			case R.id.titlebar_right_text:
			{
				// Stars are checked before text, so with neither given only the star prompt
				// appears. Text made only of spaces passes, since only the empty string is
				// rejected.
				if(coachRating==-10){
					ToastMessage("请对教练进行星级评判。。。");
				}else if(mCoachValute.getText().toString().equals("")){
					ToastMessage("请对教练进行评价。。。");
				}else{
					coachValute = mCoachValute.getText().toString();
					loadData();
				}
			}
				break;
			default:
				break;
		}
	}

	/**
	 * 订单评价回调
	 */
    private NetWorkCallBack<BaseResult> orderValuteCallBack = new NetWorkCallBack<BaseResult>()
    {
        @Override
        public void onComplete(String result)
        {
            // An empty reply only stops the progress indicator and shows no message.
            if (result.equalsIgnoreCase(""))
            {
                OrderEvaluateActivity.this.stopProgress();
            }
            else
            {
                String s = result.replace("ï»¿", "");
                msgCode = JsonUtils.parseResultCode(s);
                msgData = JsonUtils.parseResultData(s);
                if (msgCode != null)
                {
                    // Success returns before the stopProgress call below because the activity is
                    // finishing. Result code 11 is what OrderFinishedFragment.onActivityResult
                    // checks.
                    if (msgCode.equals("200"))
                    {
                        OrderEvaluateActivity.this.ToastMessage("订单评价成功");
                        Intent intent = new Intent();
                        intent.putExtra("success", 1);
                        OrderEvaluateActivity.this.setResult(11, intent);
                        OrderEvaluateActivity.this.finish();
                        return;
                    }
                    else
                    {
                        // Any other code shows the server's data text, while a missing code shows
                        // the generic interface error instead.
                        OrderEvaluateActivity.this.ToastMessage(msgData);
                    }
                }
                else
                {
                    OrderEvaluateActivity.this.ToastMessageInterfaceError();
                }
                OrderEvaluateActivity.this.stopProgress();
            }
        }
    };



}
