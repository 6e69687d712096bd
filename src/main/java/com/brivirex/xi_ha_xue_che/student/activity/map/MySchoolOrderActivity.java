/*
 * Shows the signed-in user's school sign-up orders, fetched from the server using the user id and
 * the stored city's coordinates. The request is made from onResume, not onCreate, so it runs when
 * the screen first appears and again each time it returns to the front. initData posts the
 * request, and its callback passes the parsed orders to ShowData, which fills the list, attaches
 * the adapter and switches between the list and a no-data image. Results of activities started for
 * a result are forwarded to the adapter when one has been built.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MySchoolOrderAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MySchoolOrder;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MySchoolOrderActivity extends BaseActivity {
	ArrayList<MySchoolOrder> list = new ArrayList<MySchoolOrder>();
	ArrayList<MySchoolOrder> listDataCache = new ArrayList<MySchoolOrder>();
	private ListView listView;
	private MySchoolOrderAdapter myApplyOrderAdapter;
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private String msgCode = null;
	private String msgData = null;
	private ImageView nodataImageView;
	private int userId;
	public loadCityInfo mLoadCity;
	/**
	 * -1 marks coordinates not yet read; onResume and initData overwrite them before any request.
	 * They are held as float, so the values sent carry float precision rather than the double
	 * returned by the city info.
	 */
	public float mLatitude=-1;
	public float mLongitude=-1;
	private String userIdNumber;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_schoolorder);
		userIdNumber=this.getIntent().getStringExtra("userIdNumber");
		initView();
		}
	@Override
	protected void onResume(){
		super.onResume();
		// The coordinates are re-read on every resume so they follow a city change, and the list
		// is requested again, so that an order cancelled or paid meanwhile shows its new state.
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = (float)mLoadCity.getCityInfo().getLat();  //纬度，Y
		mLongitude = (float)mLoadCity.getCityInfo().getLng();  //经度，X 
		this.initData(1);
	}

	private void initView() {
		nodataImageView = (ImageView) findViewById(R.id.iv_background);
		listView = (ListView) findViewById(R.id.lv_my_apply_order_list);
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("我的报名");
		mBackImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData(final int aIFlag) {
		mLoadCity = new loadCityInfo(mContext);
		mLatitude = (float)mLoadCity.getCityInfo().getLat();  //纬度，Y
		mLongitude = (float)mLoadCity.getCityInfo().getLng();  //经度，X 
		startProgress("正在加载数据....", 1);
		// The user id is read again on every request, so it reflects the account at the time of
		// the call.
		userId = getUserId();
		// Cleared first, so a response without code "200", or a failed request, ends in an empty
		// list and the no-data image.
		this.listDataCache.clear();
		Map<String, Object> localHashMap = new HashMap<String, Object>();
		localHashMap.put("uid", Integer.valueOf(this.userId));
		localHashMap.put("lng", Float.valueOf(mLongitude));
		localHashMap.put("lat", Float.valueOf(mLatitude));
		HttpUtil.post(NetInterface.getOrderSchool(), localHashMap,
				new HttpJsonCallBack() {
					public void onComplete(int success, JSONObject paramJson,
							String sError) {
						if (paramJson != null) {
							msgCode = JsonUtils.parseResultCode(paramJson
									.toString());
							msgData = JsonUtils.parseResultData(paramJson
									.toString());
							if (msgCode != null) {
								// A code other than "200" shows no message and keeps the screen
								// open; only a null response raises the interface error toast.
								if (msgCode.equals("200")) {
									listDataCache = JsonUtils
											.paserMyApplyOrderList(paramJson
													.toString());
								}
							}
						} else {
							ToastMessageInterfaceError();
						}
						ShowData(listDataCache, aIFlag);
						stopProgress();
					}
				});
	}	

	public void ShowData(ArrayList<MySchoolOrder> itemsCache, int aIFlag) {
		// aIFlag is not consulted here: every call replaces the list contents with the new items.
		list.clear();
		list.addAll(itemsCache);
		int oSize = itemsCache.size();
		// The adapter attached below is the one built in the last pass, so it carries the last
		// order's number, final price, shift id and sign time along with the full list. With no
		// items no adapter is built, and the field keeps its earlier value, which is null before
		// the first one.
		for(int i=0;i<oSize;i++){
			myApplyOrderAdapter = new MySchoolOrderAdapter(this, list,this.getUserId(),
					itemsCache.get(i).getOrderNum(), itemsCache.get(i).getFinalPrice(), itemsCache.get(i).getShiftsId(), itemsCache.get(i).getSignTime());
			itemsCache.get(i).getFinalPrice();
			Logging.i("报名驾校："+this.getUserId()+itemsCache.get(i).getOrderNum() +itemsCache.get(i).getFinalPrice() +itemsCache.get(i).getShiftsId() +itemsCache.get(i).getSignTime());
		}		
		listView.setAdapter(myApplyOrderAdapter);
		//没有数据显示背景图
		if (list == null || (list != null && list.size() == 0)) {
			nodataImageView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			nodataImageView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
		
	}

	// 银联支付的结果交给列表的适配器处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The adapter stays null until a response with at least one order has been shown, so
		// results arriving before then are not passed on.
		if (myApplyOrderAdapter != null) {
			myApplyOrderAdapter.onActivityResult(requestCode, resultCode, data);
		}
	}
}
