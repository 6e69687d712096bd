/*
 * Lists the places belonging to one school, fetched from the server with the school id from the
 * intent and the coordinates of the stored city. onCreate builds the views and reads the id and
 * coordinates in initView, then calls initData(1), which posts the request and hands the parsed
 * list to ShowData in the callback. Flag 1 replaces the list contents and attaches a new adapter;
 * flag 2 appends to the list and refreshes the adapter built earlier, so flag 2 needs a prior call
 * with flag 1. The back image in the title bar closes the screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MoreSchoolAddressAdapter;
import com.brivirex.xi_ha_xue_che.student.model.MoreSchoolAddress;
import com.brivirex.xi_ha_xue_che.student.model.SchoolDetail;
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

public class MoreSchoolAddressActivity extends BaseActivity implements OnClickListener
{
	
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private MoreSchoolAddressAdapter moreAddressAdapter;
	SchoolDetail schoolDetail;
	MoreSchoolAddress moreAddress;
		
	/**
	 * list is the data the adapter shows; listDataCache holds only the items of the latest
	 * response before they are copied into list.
	 */
	ArrayList<MoreSchoolAddress> list = new ArrayList<MoreSchoolAddress>();
	ArrayList<MoreSchoolAddress> listDataCache = new ArrayList<MoreSchoolAddress>();
	private ListView listView; 
	private String msgCode = null;
	private String msgData = null;
	private int schoolId;
	public double mLatitude;
	public double mLongitude;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_more_school_address);
		
		initView();
		initData(1);
	}
	
	private void initView(){
		this.schoolDetail	= new SchoolDetail();
		this.moreAddress	= new MoreSchoolAddress();
		mBackImageView 		= (ImageView)findViewById(R.id.titlebar_back);
		mTitleTextView 		= (TextView)findViewById(R.id.titlebar_tv);
		listView 			= (ListView)findViewById(R.id.lv_more_school_address_list);
		
		// With no "id" extra the school id defaults to 0 and is sent to the server as is.
		schoolId = this.getIntent().getIntExtra("id", 0);
		
		// Latitude and longitude are read once here, so the request uses the city stored at the
		// time the screen is created.
		loadCityInfo loCityInfo = new loadCityInfo(MoreSchoolAddressActivity.this);	
		mLatitude = loCityInfo.getCityInfo().getLat();
		mLongitude = loCityInfo.getCityInfo().getLng();

		mBackImageView.setVisibility(View.VISIBLE);

		mTitleTextView.setText("报名点");
		
		mBackImageView.setOnClickListener(this);
		
	}
	
	private void initData(final int aIFlag){
		
		startProgress("正在加载数据....",1);
		
		Map<String, Object> localHashMap = new HashMap<String, Object>();
		localHashMap.put("id", Integer.valueOf(schoolId));
		localHashMap.put("lng", Double.valueOf(mLongitude));
		localHashMap.put("lat", Double.valueOf(mLatitude));
		
		// Emptied before each request so that a response without code "200", or with a null code,
		// leaves nothing to show rather than earlier results.
		this.listDataCache.clear();
		HttpUtil.post(NetInterface.getSchoolAddress(), localHashMap, new HttpJsonCallBack()
		{
			public void onComplete(int success, JSONObject paramJson, String sError)
			{
				if (paramJson != null)
				{
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					

					if (msgCode != null)
					{
						// Only code "200" fills the cache; any other code shows the server's
						// message and closes the screen.
						if (msgCode.equals("200"))
						{
							listDataCache = JsonUtils.paserMoreSchoolAddress(paramJson.toString());
						} else
						{
							ToastMessage("系统提示:" + msgData);	
							stopProgress();
							finish();
						}
					}

				} else
				{
					ToastMessage("系统提示:" + sError);	
					stopProgress();
					finish();
				}
				
				// Reached on every path, including the failure branches above, in which case
				// ShowData receives the empty cache.
				ShowData(listDataCache,aIFlag);
				stopProgress();
			}
		});
	}
	
	public void ShowData(ArrayList<MoreSchoolAddress> itemsCache,int aIFlag){
		
		// Example: a first load of 3 items with flag 1 gives a list of size 3 and a fresh adapter;
		// a later flag 2 load of 2 items makes it 5 and only notifies the existing adapter.
		if(aIFlag==1){
			list.clear();
			list.addAll(itemsCache);
			moreAddressAdapter = new MoreSchoolAddressAdapter(mContext,list);
			listView.setAdapter(moreAddressAdapter);
		}
		
		if(aIFlag==2){
			list.addAll(itemsCache);
			moreAddressAdapter.notifyDataSetChanged();
		}	
	}
	
	public void onClick(View v)		// 当点击某一个组件时触发事件
	{
		switch (v.getId())
		{
		case R.id.titlebar_back:			// 点击了返回按钮
			finish();
			break;

		default:
			break;
		}
	}
	
	
}
