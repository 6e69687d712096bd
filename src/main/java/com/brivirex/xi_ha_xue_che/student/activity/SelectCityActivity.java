/*
 * Shows the cities of one province and passes a tapped city to SelectAreaActivity. The province
 * name arrives in the "province" extra. The city names come from the local JSON returned by
 * CityHelper.readLocalJson, under the object at key "c", whose entries map province names to
 * arrays of city names. The list and the click handler share dataList.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivirex.xi_ha_xue_che.student.adapter.CommonAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.ViewHolder;
import com.brivirex.xi_ha_xue_che.student.common.CityHelper;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市
 * 
 */
public class SelectCityActivity extends BaseActivity {
	private ViewFinder viewFinder;
	private String province = "";
	private ListView dataListView;
	private ArrayList<String> dataList = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcity);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		// 记录context
		mContext = this;
		initHeader();
		initData();
	}
	/**
	 * 初始化标题栏
	 */
	private void initHeader() {
		viewFinder.setText(R.id.titlebar_tv, "选择城市");
		
		viewFinder.find(R.id.titlebar_back).setVisibility(View.VISIBLE);
		viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SelectCityActivity.this.onBackPressed();
			}
		});
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		province = this.getIntent().getStringExtra("province");
		String cityString=CityHelper.readLocalJson(this);
		// Text of length 0 or 1 is skipped, leaving the list empty. A JSONException, such as a
		// missing "c" key or an unknown province, is only printed, and the list keeps whatever was
		// added before the failure.
		if(cityString.trim().length()>1){
			JSONObject localJsonobject;
			try {
				localJsonobject = new JSONObject(cityString);	
				// The value under "c" is read as text and parsed again as its own JSONObject.
				String test2=localJsonobject.getString("c");
				JSONObject localJSONObject2=new JSONObject(test2);
				JSONArray prolist=localJSONObject2.getJSONArray(province);
				for(int i=0;i<prolist.length();i++){
					dataList.add(prolist.getString(i));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		dataListView = (ListView)viewFinder.find(R.id.datalist);
		dataListView.setAdapter(new CommonAdapter<String>(this, dataList, R.layout.selectcity_list_item) {
			@Override
			public void convert(ViewHolder holder, String bean) {
				holder.setText(R.id.cityname, bean);
				
			}
		});
		dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) {
				// The adapter was built on this same list, so the clicked position indexes it
				// directly.
				String cityname=dataList.get(position);
				Intent localIntent = new Intent(getBaseContext(), SelectAreaActivity.class);
				localIntent.putExtra("province", province);
				localIntent.putExtra("cityname", cityname);
				// This activity is not finished, so pressing back on the area screen returns to
				// this city list.
				startActivity(localIntent);
			}
			
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
