/*
 * Lists province names read from a bundled city JSON and, when one is tapped, opens
 * SelectCityActivity with that name as the "province" extra. onCreate sets the layout and title
 * bar. initData then parses the JSON into dataList, binds that same list to the ListView and wires
 * the tap handler, so a row position always indexes straight into dataList.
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

public class SelectProvinceActivity extends BaseActivity {

    private ViewFinder viewFinder;

    private ListView dataListView;
    /**
     * Filled once in initData and never cleared; it is both the adapter's data and the lookup
     * table for taps.
     */
    private ArrayList<String> dataList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcity);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
        viewFinder = new ViewFinder(this);
        mContext = this;
        initHeader();
        initData();
    }

    private void initHeader() {
        viewFinder.setText(R.id.titlebar_tv, "选择省份");
        viewFinder.find(R.id.titlebar_back).setVisibility(View.VISIBLE);
        viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        String cityString = CityHelper.readLocalJson(this);
        // Content shorter than two characters after trimming skips parsing, leaving the list and
        // the screen empty.
        if (cityString.trim().length() > 1) {
            try {
                // Expects an object whose "p" key holds an array of strings, e.g.
                // {"p":["北京","河北"]} gives two rows. If parsing fails partway, names added before
                // the error stay in the list.
                JSONArray prolist = new JSONObject(cityString).getJSONArray("p");
                for (int i = 0; i < prolist.length(); i++) {
                    dataList.add(prolist.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        dataListView = (ListView) viewFinder.find(R.id.datalist);
        dataListView.setAdapter(new CommonAdapter<String>(this, dataList, R.layout.selectcity_list_item) {
            @Override
            public void convert(ViewHolder holder, String bean) {
                holder.setText(R.id.cityname, bean);
            }
        });

        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into dataList because the adapter was built on that
                // same list.
                String province = dataList.get(position);
                Intent localIntent = new Intent(getBaseContext(), SelectCityActivity.class);
                localIntent.putExtra("province", province);
                // Started without a request code, so no result comes back here and
                // onActivityResult below only delegates.
                startActivity(localIntent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
