/*
 * Shows a paged, pull-to-refresh list of driving schools in the user's stored city, sorted by
 * distance, and opens a school's detail page when a row is tapped. The first page is requested
 * from onViewCreated, pulling down reloads page 1, and pulling up asks for the next page; each
 * path goes through initData. initData posts the location, city and page, and its callback gives
 * the parsed schools to ShowData. ShowData either replaces or extends the rows and then stops the
 * XListView's indicators. The page counter and row list are shared state, changed both by the
 * listener methods and by the asynchronous callback.
 */
package com.brivirex.xi_ha_xue_che.student.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MySchoolAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.map.SchoolIntroduceActivity;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;
import com.brivirex.xi_ha_xue_che.student.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class DistanceFragment extends Fragment implements AdapterView.OnItemClickListener,XListView.IXListViewListener {


	loadCityInfo cityInfo;
	private XListView listView;
	private MySchoolAdapter schoolAdapter;
	public double mLatitude = 0;
	public double mLongitude = 0;
	/**
	 * Overwritten from loadCityInfo in initData, so this default never reaches a request.
	 */
	public int cityId =340100;
	/**
	 * Page number sent to the server, starting at 1. It is incremented before a load-more and
	 * restored if that page fails.
	 */
	private int pageid = 1;
	private Context context;
	/**
	 * True only between onViewCreated and the first reply. It limits the loading dialog and the
	 * hiding of an empty list to that first load.
	 */
	private boolean blInit = false;
	private Dialog progressdialog = null;
	/**
	 * Rows shown by the adapter and read by onItemClick. listDataCache below holds just the latest
	 * reply's schools.
	 */
	ArrayList<School> list =new ArrayList<School>();
	ArrayList<School> listDataCache =new ArrayList<School>();

	private String msgCode = null;
	private String msgData = null;

	public DistanceFragment(){

	}
	/**
	 * The coordinates and city id passed here are replaced in initData, and the page is reset to 1
	 * in onViewCreated.
	 */
	public DistanceFragment(Context paramContext,double lat, double lng,
							 int paramInt,  int page){
		context=paramContext;
		this.mLatitude =lat;
		this.mLongitude =lng;
		this.cityId=paramInt;
		this.pageid=page;
	}
	public View onCreateView(LayoutInflater paramLayoutInflater,ViewGroup paramViewGroup,Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(R.layout.fragment_distance_layout, paramViewGroup, false);
		return localView;
	}
	public void onViewCreated(View paramView, Bundle paramBundle){
		super.onViewCreated(paramView, paramBundle);
		initView();
		pageid=1;
		// blInit must be true before initData runs, or the first load would show no progress
		// dialog.
		this.blInit=true;
		initData(1);

	}
	public void startProgress(String aSConent, int aIType) {

		if (this!=null) {
			this.progressdialog = UIHelper.createLoadingDialog(this.getActivity(), aSConent, 1);
			this.progressdialog.show();
		}

	}

	//	* 结束进度条
	public void stopProgress() {
		if ((this.progressdialog != null) && (this.progressdialog.isShowing())){
			this.progressdialog.dismiss();
		}
		// Always nulled, so a later startProgress creates a new dialog rather than reusing a
		// dismissed one.
		this.progressdialog = null;
	}


	private void initView() {
		listView = (XListView) getView().findViewById(R.id.lv_distance_fragment);
		// 下拉加载
		listView.setPullLoadEnable(true);
		// 点击事件
		listView.setOnItemClickListener(this);
		// 监听
		listView.setXListViewListener(this);
	}
	/**
	 * aIFlag 1 means first load or refresh and replaces the rows; 2 means load-more and appends.
	 */
	private void initData(int aIFlag) {

		if(this.blInit){
			startProgress("正在加载数据....",0);
		}

		cityInfo=new loadCityInfo(getActivity());
		mLatitude=cityInfo.getCityInfo().getLat(); // 纬度
		mLongitude=cityInfo.getCityInfo().getLng();// 经度
		cityId=cityInfo.getCityInfo().getCityid(); // 城市id
		// Cleared first so a failed request hands ShowData an empty page rather than stale items.
		listDataCache.clear();
		Map<String,Object> localHashMap=new HashMap();
		localHashMap.put("lat",mLatitude);
		localHashMap.put("lng",mLongitude);
		localHashMap.put("city_id",cityId);
		localHashMap.put("page",this.pageid);
		localHashMap.put("order","SORT_ASC");
		// The only request difference from the comprehensive list is this "distance" sort key.
		localHashMap.put("sort","distance");
		HttpUtil.post(NetInterface.getSchoolList(), localHashMap,new HttpJsonCallBack() {
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {

				if (paramJson != null) {

					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData=JsonUtils.parseResultData(paramJson.toString());
					if (msgCode!=null) {
						// A "200" code replaces the cache with the parsed schools; other codes
						// toast msgData from the reply.
						if (msgCode.equals("200")) {
							listDataCache=JsonUtils.parseSchoolList(paramJson.toString());

						} else {
							Toast.makeText(getActivity(), msgData, Toast.LENGTH_SHORT).show();
						}
					}
				} else {

					Toast.makeText(getActivity(), "抱歉，服务异常", Toast.LENGTH_SHORT).show();
				}

				// A load-more whose reply is missing or not "200" gives its page back. For
				// example, 5 goes to 6 for the request and returns to 5, so the next pull retries
				// page 6.
				if (aIFlag==2 && (paramJson==null || !"200".equals(msgCode))) pageid--;
				ShowData(listDataCache,aIFlag);
				if(blInit==true){
					stopProgress();
					blInit=false;

					// Only during the first load does a null or empty result hide the list.
					if (listDataCache==null) {
						listView.setVisibility(View.GONE);
					}

					if (listDataCache!=null&&listDataCache.size()==0) {
						listView.setVisibility(View.GONE);
					}
				}

			}
		});
	}
	/**
	 * Flag 2 calls notifyDataSetChanged on an adapter that only a prior flag-1 call creates.
	 */
	public void ShowData(ArrayList<School> itemsCache,int aIFlag){
		if (aIFlag==1) {
			list.clear();
			list.addAll(itemsCache);
			schoolAdapter=new MySchoolAdapter(getActivity(), list);
			listView.setAdapter(schoolAdapter);

		}

		if (aIFlag==2) {
			list.addAll(itemsCache);
			schoolAdapter.notifyDataSetChanged();

		}
		onLoad();

	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
							long arg3) {
		Intent intent =new Intent(getActivity(),SchoolIntroduceActivity.class);
		Bundle localBundle=new Bundle();
		// Subtracts one from the click position, so position 1 maps to the first school in list.
		localBundle.putInt("schoolId", list.get(position-1).getSchoolId());
		localBundle.putString("schoolurl", list.get(position-1).getIconPath());
		intent.putExtras(localBundle);
		getActivity().startActivity(intent);

	}
	@Override
	public void onRefresh() {
		pageid=1;
		initData(1);

	}
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}
	@Override
	public void onLoadMore() {
		pageid++;
		initData(2);

	}
}
