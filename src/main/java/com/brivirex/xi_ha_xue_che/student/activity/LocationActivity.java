/*
 * A city picker screen that shows the city name passed in by the caller and loads a city list from
 * the server into a ListView, where a letter side bar jumps to matching entries. Picking a city
 * stores it through loadCityInfo and finishes with result code 2. Tapping the relocate tip starts
 * LocationMap when the network check passes. Its success callback asks the server for the id of
 * the located city and either stores that id or falls back to 合肥市. Both server callbacks write the
 * shared msgCode and msgData fields.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.LocationCityAdapter;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.City;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.LocationMap;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkStringCallBack;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.SideBar;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.PinyinComparator;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择城市界面
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener, LocationMap.LocationSuccessListener {
    private Context mContext = this;
    private TextView mTitleTextView;
    private ImageView mBackImageView;
    private TextView mSelfCityName;
    private ListView mLocationListView;
    private TextView mRelocationTip; //重新定位提示信息
    private String mCityName = "定位失败"; //当前定位城市
    private LocationCityAdapter adapter; //适配器
    /**
     * Built from the server response; the item click handler indexes into it by list position, so
     * it must stay the list the adapter was built from.
     */
    private List<City> cityList;
    private List<City> SourceDateList;
    private String msgCode = null;
    private String msgData = null;
    /**
     * A new instance is created on each relocate tap, replacing the previous one.
     */
    private LocationMap mLocation;

    private PinyinComparator pinyinComparator;

    private SideBar sideBar;  //侧滑行
    private TextView dialog;  //侧滑的对话框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectnewcity);
        // Must run before initView, which copies mCityName into the label; if the intent has no
        // "cityname" extra, getStringExtra returns null and the default text is replaced.
        initData();
        initView();
        loadData();//加载数据(要放在initview后面,要不然适配器没设好,加载不进去)
    }

    /**
     * 获取当前城市名称
     */
    private void initData() {
        Intent intent = getIntent();
        mCityName = intent.getStringExtra("cityname");
    }

    /**
     * 请求数据
     */
    private void loadData() {
        networkutils.work(NetInterface.getInstance().queryCity(), cityCallBack);
    }

    /**
     * 判断回调结果
     */
    private NetWorkStringCallBack cityCallBack = new NetWorkStringCallBack() {

        @Override
        public void onComplete(boolean isSuccess, String result) {
            // Removes this character sequence wherever it occurs, and the cleaned string feeds the
            // code, data and city-list parsing below.
            String jsonMsgCode = result.replace("ï»¿", "");
            msgCode = JsonUtils.parseResultCode(jsonMsgCode);
            msgData = JsonUtils.parseResultData(jsonMsgCode);
            // A null code, meaning the result code could not be parsed, leaves the list empty and
            // shows no message.
            if (msgCode != null) {
                if (msgCode.equals("200")) {
                    /**
                     * 解析获取数据
                     */
                    cityList = JsonUtils.parseCity(jsonMsgCode);
                    // The adapter is only created here, so until this succeeds the side bar
                    // listener returns early on a null adapter.
                    if (cityList != null) {
                        //展示在listview上
                        adapter = new LocationCityAdapter(mContext, cityList);
                        mLocationListView.setAdapter(adapter);
                    }
                } else {
                    // On any code other than "200", the parsed data text is shown as the error
                    // message.
                    Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * 界面初始化
     */
    private void initView() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //数据尚未加载
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mLocationListView.setSelection(position);
                }

            }
        });
        pinyinComparator = new PinyinComparator();
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mSelfCityName = (TextView) findViewById(R.id.location_self_cityname);
        mLocationListView = (ListView) findViewById(R.id.location_city_list);
        mRelocationTip = (TextView) findViewById(R.id.location_self_tip);
        //设置标题
        mBackImageView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("选择城市");
        mSelfCityName.setText(mCityName);
        //设置点击事件
        mBackImageView.setOnClickListener(this);
        mRelocationTip.setOnClickListener(this);
        //为listview设置监听
        mLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                loadCityInfo cityinfo = new loadCityInfo(LocationActivity.this);
                // Because the adapter was built from cityList, the clicked position selects the
                // same City object that is displayed.
                cityinfo.setCityInfoTwo(cityList.get(position));
                Intent intent = new Intent();
                intent.putExtra("code", "2");
                // The caller gets result code 2, and the extra "code" is also set to "2".
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * 处理单击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back: //返回处理
                finish();
                break;
            case R.id.location_self_tip: //重新定位
                // Without a network connection the tap does nothing and shows no message.
                if (NetWorkUtils.checkNet(mContext)) {
                    mLocation = new LocationMap(mContext);
                    mLocation.setLocationListener(this);
                    //开始定位
                    if (!mLocation.mLocationClient.isStarted()) {
                        mLocation.startLocation();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void successLister(final String city, int cityCode) {
        // 定位成功回调信息，设置相关消息
        System.out.println("重新定位开始执行了");

        // The located city name is sent as-is to look up its server-side id; the final city is
        // kept so the label can show it on success.
        HttpUtil.get(NetInterface.getCityIDByCityName(city),new HttpJsonCallBack() {

            @Override
            public void onComplete(int success, JSONObject json, String errorstring) {
                if (json != null) {
                    try {
                        // If either key is missing, getString throws JSONException, and the
                        // callback ends without updating the label or showing a message.
                        msgCode = json.getString("code");
                        msgData = json.getString("data");
                        if (msgCode != null && msgCode.equalsIgnoreCase("200")) {
                            /**
                             * 保存城市信息
                             */
                            loadCityInfo info = new loadCityInfo(mContext);
                            // On code "200", the data value is parsed as an integer city id and
                            // stored, and the label then shows the located name.
                            info.setCityInfo(Integer.valueOf(msgData));
                            mSelfCityName.setText(city);
                        } else {
                            // The located city was saved under Hefei's id: Hefei's name goes with it.
                            loadCityInfo info = new loadCityInfo(mContext);
                            // The fallback label text is read back from the stored city info after
                            // setting the name, rather than being written directly.
                            info.setCityName("合肥市");
                            mSelfCityName.setText(info.getCityInfo().getCityname());
                            UIHelper.ToastMessage(mContext, "所在城市未签约，默认合肥市");
                        }
                    } catch (JSONException e) {
                    }
                } else {
                    // A null JSON body, for example when the request fails, only produces this
                    // retry hint and leaves the stored city untouched.
                    UIHelper.ToastMessage(mContext, "城市定位异常，请重新定位");
                }
            }
        });
    }
}
