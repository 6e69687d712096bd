/*
 * Lets the user pick one of four cancel reasons and cancel a sign-up order. onCreate binds the
 * views and click handlers, reads orderId, orderNo and userid from the launching Intent, then
 * requests the reason texts for type "signup". ShowData writes them into four rows and takes the
 * first row's text as the default reason. Tapping a row moves the check mark there and stores that
 * row's text; the confirm view posts order id, order number, user id, type and reason to the
 * cancel endpoint. On code "200" it notifies myfinOrderCancelCallBack when one is set, then
 * finishes.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderCancelSchoolActivity extends BaseActivity implements View.OnClickListener {
	private ListView listView;
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	private RelativeLayout reasonLayoutOne;
	private RelativeLayout reasonLayoutTwo;
	private RelativeLayout reasonLayoutThree;
	private RelativeLayout reasonLayoutFour;
	private TextView cancelReasonOne;
	private TextView cancelReasonTwo;
	private TextView cancelReasonThree;
	private TextView cancelReasonFour;
	private TextView finishedTextView;
	private TextView cancelTextView;
	private Button cancelBtn;
	private ImageView ImageViewOne;
	private ImageView ImageViewTwo;
	private ImageView ImageViewThree;
	private ImageView ImageViewFour;
	/**
	 * Assigned from outside; may stay null, and CancelOrder checks for that before calling it.
	 */
	public OrderWaitCancelCallBack myfinOrderCancelCallBack;
	/**
	 * 选择的取消的原因
	 */
	private String cancelReason;
	private int user_id;
	MySchoolOrder mySchoolOrder;
	/**
	 * Starts empty and is replaced only by a "200" reply, so after a failed request ShowData loops
	 * zero times.
	 */
	ArrayList<MySchoolOrder>list=new ArrayList<MySchoolOrder>();
	ArrayList<MySchoolOrder>listDataCache=new ArrayList<MySchoolOrder>();
	private String msgCode = null; // 通信得到的code
	private String msgData = null;
	/**
	 *订单号 
	 */
	public int orderId=0;
	/**
	 * 订单编号
	 */
	public String orderNo="";
	/**
	 * Sent unchanged as the type field of every cancel request.
	 */
	public int type=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cancelorder);
		initView();
		initData();
		// Called after initView because its callback writes into the reason text views.
		cancelReason();
	}
	/**
	 * 初始化数据源
	 */
	private void initData(){
		orderId=getIntent().getIntExtra("orderId", 0);
		orderNo=getIntent().getStringExtra("orderNo");
		// Each missing extra falls back to 0, and a missing orderNo gives null.
		user_id=getIntent().getIntExtra("userid", 0);
	}
	/**
	 * UI界面初始化
	 */
	private void initView(){
		mBackImageView=(ImageView)findViewById(R.id.titlebar_back);
		mTitleTextView=(TextView)findViewById(R.id.titlebar_tv);
		reasonLayoutOne=(RelativeLayout)findViewById(R.id.relatvielayout_one);
		reasonLayoutTwo=(RelativeLayout)findViewById(R.id.relatvielayout_two);
		reasonLayoutThree=(RelativeLayout)findViewById(R.id.relatvielayout_three);
		reasonLayoutFour=(RelativeLayout)findViewById(R.id.relatvielayout_four);
		cancelReasonOne=(TextView)findViewById(R.id.textcancelone);
		cancelReasonTwo=(TextView)findViewById(R.id.textcanceltwo);
		cancelReasonThree=(TextView)findViewById(R.id.textcancelthree);
		cancelReasonFour=(TextView)findViewById(R.id.textcancelfour);
		finishedTextView=(TextView)findViewById(R.id.item_order_finished);
		cancelTextView=(TextView)findViewById(R.id.item_order_cancel);
		ImageViewOne=(ImageView)findViewById(R.id.checkone);
		ImageViewTwo=(ImageView)findViewById(R.id.checktwo);
		ImageViewThree=(ImageView)findViewById(R.id.checkthree);
		ImageViewFour=(ImageView)findViewById(R.id.checkfour);
		reasonLayoutOne.setOnClickListener(this);
		reasonLayoutTwo.setOnClickListener(this);
		reasonLayoutThree.setOnClickListener(this);
		reasonLayoutFour.setOnClickListener(this);
		finishedTextView.setOnClickListener(this);
		cancelTextView.setOnClickListener(this);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("取消原因");
		mBackImageView.setOnClickListener(this);
	}
	/**
	 * 单选框全部设置为未选中状态
	 */
	private void checkoff(){
		ImageViewOne.setImageResource(R.drawable.check_off);
		ImageViewTwo.setImageResource(R.drawable.check_off);
		ImageViewThree.setImageResource(R.drawable.check_off);
		ImageViewFour.setImageResource(R.drawable.check_off);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each row stores its text, clears every mark, then marks itself; clearing first keeps
		// exactly one row checked.
		case R.id.relatvielayout_one:
			cancelReason=cancelReasonOne.getText().toString();
			checkoff();
			ImageViewOne.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_two:
			cancelReason=cancelReasonTwo.getText().toString();
			checkoff();
			ImageViewTwo.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_three:
			cancelReason=cancelReasonThree.getText().toString();
			checkoff();
			ImageViewThree.setImageResource(R.drawable.check_on);
			break;
		case R.id.relatvielayout_four:
			cancelReason=cancelReasonFour.getText().toString();
			checkoff();
			ImageViewFour.setImageResource(R.drawable.check_on);
			break;
		case R.id.item_order_finished:
			// Sends whatever cancelReason holds; before the reasons reply arrives and before any
			// row is tapped, it is still null.
			CancelOrder(cancelReason);
			break;
		case R.id.item_order_cancel:
			this.finish();
			break;
		case R.id.titlebar_back:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * 获取取消的原因
	 */
	public void cancelReason(){
		String type="signup";
		// The "signup" type selects which set of reasons the server returns.
		HttpUtil.post(NetInterface.getCancelReason(),NetInterface.getCancelReasonMap(type), new HttpJsonCallBack() {
			
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				if (paramJson != null) {
			    	msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString()); // err_msg
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							list=JsonUtils.paserschoolCancelReason(paramJson.toString());
						} else {
							// Non-"200" replies show the server's message; a null reply or missing
							// code shows nothing.
							ToastMessage("系统提示:"+msgData);
						}
					}
				}
				// Runs for every reply, so the default reason is taken from the first row even
				// when the request failed.
				ShowData(list);
			}
		});
	}
	/**
	 * 展示数据源
	 * @param itemsCache
	 */
	public void ShowData(ArrayList<MySchoolOrder>itemsCache){
		// Each element overwrites all four rows, so the last element's reasons are the ones shown,
		// e.g. with two elements the second one's texts remain. Every element needs at least four
		// reasons, read at indexes 0 to 3.
		for(int i=0;i<itemsCache.size();i++){
			cancelReasonOne.setText(itemsCache.get(i).getReason().get(0));
			cancelReasonTwo.setText(itemsCache.get(i).getReason().get(1));
			cancelReasonThree.setText(itemsCache.get(i).getReason().get(2));
			cancelReasonFour.setText(itemsCache.get(i).getReason().get(3));
		}
		// The first row's text becomes the default reason, although no check mark is set for it.
		cancelReason=cancelReasonOne.getText().toString();
	}
	/**
	 * 取消订单
	 */
	public void CancelOrder(String aCancelReason){
		// The progress indicator is stopped at the end of the callback, reached from every branch.
		startProgress("正在取消订单", 0);
		HttpUtil.post(NetInterface.getCancelSchool(), NetInterface.getCancelOrderMap(this.orderId, this.orderNo, this.user_id, this.type, aCancelReason), new HttpJsonCallBack() {
			
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				// A null reply means no JSON came back; sError, when present, is only logged.
				if (paramJson == null) {
					ToastMessage("取消订单失败");
					if (sError != null) {
						Logging.i(sError);
					}
				} else {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString()); // err_msg
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							ToastMessage("取消订单成功");
							// The listener is told about the cancellation before the activity
							// finishes.
							if(myfinOrderCancelCallBack!=null)
								myfinOrderCancelCallBack.onCancelComplete();
							finish();
						} else {
								ToastMessage(msgData);
						}
					} else {
						// A reply whose code cannot be parsed gets a generic interface-error
						// message.
						ToastMessageInterfaceError();
					}
				}
				stopProgress();
			}
		});
		
	}
	/**
	 * 回调接口，完成取消订单
	 *
	 */
	public interface OrderWaitCancelCallBack{
		void onCancelComplete();
	}
}
