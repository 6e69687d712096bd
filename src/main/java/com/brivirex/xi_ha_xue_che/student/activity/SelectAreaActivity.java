/*
 * Lists the districts of the province and city passed in the launching intent, read from a bundled
 * local JSON file, and saves the chosen district as the user's location. The district array sits
 * under the key "province-city" inside an object that is stored as a string under "a". Picking a
 * row stores the joined location text, closes SelectCityActivity and SelectProvinceActivity
 * through AppManager, and finishes this screen.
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
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.CityHelper;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAreaActivity extends BaseActivity {
	private ViewFinder viewFinder;
	/**
	 * Stays empty, giving an empty list, when the file text is too short or the lookup throws.
	 */
	private ArrayList<String> dataList = new ArrayList<String>();
	private ListView dataListView;
	private String province = "";
	private String cityname = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcity);

		this.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		viewFinder = new ViewFinder(this);
		mContext = this;
		initHeader();
		initData();
	}

	private void initHeader() {
		viewFinder.setText(R.id.titlebar_tv, "选择县区");
		viewFinder.find(R.id.titlebar_back).setVisibility(View.VISIBLE);
		viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void initData() {
		province = getIntent().getStringExtra("province");
		cityname = getIntent().getStringExtra("cityname");
		String jsonData = CityHelper.readLocalJson(this); // 获取本地JSON数据
		// Parsing is skipped when the trimmed text has fewer than two characters.
		if (jsonData.trim().length() > 1) {
			try {
				JSONObject mJsonObject = new JSONObject(jsonData);
				// The value under "a" is itself JSON text and is parsed a second time.
				String mJsonStringA = mJsonObject.getString("a");
				JSONObject mJsonObjectB = new JSONObject(mJsonStringA);
				// For province P and city C the key is "P-C"; a missing key throws JSONException,
				// which is only printed.
				JSONArray prolist = mJsonObjectB.getJSONArray(province + "-"
						+ cityname);

				for (int i = 0, len = prolist.length(); i < len; i++) {
					// If an element fails partway, the entries added before it stay in the list.
					this.dataList.add(prolist.getString(i));
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
		}
		dataListView = (ListView) viewFinder.find(R.id.datalist);
		dataListView.setAdapter(new CommonAdapter<String>(this, dataList,
				R.layout.selectcity_list_item) {

			@Override
			public void convert(ViewHolder holder, String bean) {
				holder.setText(R.id.cityname, bean);
			}
		});

		dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String area = dataList.get(position);
				SaveLocalUserInfo userinfo = new SaveLocalUserInfo(
						SelectAreaActivity.this);
				// When the province and city names match ignoring case, the name is not repeated:
				// P, P and area D store "PD" rather than "PPD".
				if (province.equalsIgnoreCase(cityname)) {
					userinfo.setProvinceCityArea(province + area);
				} else {
					userinfo.setProvinceCityArea(province + cityname + area);
				}
				// Closing the earlier selection screens means finishing this one returns past the
				// whole province, city and district chain.
				AppManager.getAppManager().finishActivity(
						SelectCityActivity.class);
				AppManager.getAppManager().finishActivity(
						SelectProvinceActivity.class);
				SelectAreaActivity.this.finish();
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
