/*
 * Shows a paged list of coaches ordered by distance, loaded by POST and shown through CoachAdapter
 * in a pull-to-refresh XListView. onViewCreated binds the views and calls initData(1). The list's
 * refresh and load-more callbacks call initData with flag 1 or 2, and the response callback passes
 * the parsed page to ShowData, which replaces or appends to coachList. The request and its
 * callback share the page counter pageid and the first-load flag blInit. Tapping a row opens
 * CoachDetailActivity for that coach.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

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
import android.widget.ImageView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.CoachAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.Coach;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/*******************************************************************************
 * 类名称: CoachThreeFragment 
 *  
 * 描述: 教练列表_距离
 ******************************************************************************/
@SuppressLint("ValidFragment")
public class CoachThreeFragment extends Fragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener
{

	public static final String ARG = "arg";
	
	/**
	 * Set by the full constructor; with the no-argument constructor, onViewCreated fills it with
	 * the host activity so the callback's toasts have a context.
	 */
	public Context mContext;

	private XListView mListView;

	private CoachAdapter coachAdapter;
	
	//坐标
	public double mLatitude = -1;
	/**
	 * Sent as lat and lng with every request; the full constructor overwrites the -1 defaults.
	 */
	public double mLongitude = -1;
	
	//报名资料
	private int licenseCarType;
	private int licenseSubject;
	private int licenseType;
	/**
	 * Defaults stay in place only when the no-argument constructor is used; a shcoolId above zero
	 * switches the request to the map coach list address.
	 */
	public int cityId = 340100;
	public int shcoolId = 0;
		
	private ImageView nocoachImageView;
	
	//教练列表数据
	ArrayList<Coach> coachList = new ArrayList<Coach>();
	
	/**
	 * Holds only the latest page from the server, while coachList holds every row shown and is the
	 * list the adapter reads.
	 */
	ArrayList<Coach> listDataCache = new ArrayList<Coach>();

	private String msgCode = null;
	private String msgData = null;

	public CoachThreeFragment(Context mContext, int licenseType,int licenseSubject,double latitude,double longitude,int cityId,int schoolid,int alicenseCarType)
	{
		this.mContext = mContext;
		this.licenseType = licenseType;
		this.licenseSubject = licenseSubject;
		this.mLatitude = latitude;
		this.mLongitude = longitude;
		this.cityId = cityId;
		this.shcoolId = schoolid;//学校id
		this.licenseCarType = alicenseCarType;
	}

	public CoachThreeFragment()
	{

	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long id)
	{
		   if(UIHelper.hasInternetConnected(getActivity())){
			   Intent localIntent = new Intent(getActivity(), CoachDetailActivity.class);
				Bundle localBundle = new Bundle();
				// 列表带有头部，位置需减一
				localBundle.putInt("coachId", coachList.get(position -1).getCoachId());
				localBundle.putDouble("coachDistance", coachList.get(position -1).getDistance());
				localBundle.putString("shcoolname", coachList.get(position -1).getSchoolName());
				localIntent.putExtras(localBundle);
				getActivity().startActivity(localIntent);
		   }else{
			   UIHelper.ToastMessage(getActivity(), "网络异常，请检查");
		   }
	}

	private void initView()
	{
		// Must run before initData, because the response callback and ShowData use mListView and
		// nocoachImageView.
		mListView = (XListView) getView().findViewById(R.id.coach_fragment_list);
		mListView.setPullLoadEnable(true);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		nocoachImageView = (ImageView) getView().findViewById(R.id.nocoachblackimageview);
	}

	private int pageid = 1;
	private Dialog progressdialog = null;
	private boolean blInit = false;
	
	public void startProgress(String aSConent,int aIType) {
		if (this != null) {
			progressdialog = UIHelper.createLoadingDialog(getActivity(), aSConent, 1);
			progressdialog.show();
		}
	}
	
	/**
	 * Clearing the field after dismissing makes a second call do nothing.
	 */
	public void stopProgress() {
		
		if(progressdialog!=null && progressdialog.isShowing()){
			progressdialog.dismiss();
		}
		
		progressdialog = null;
	}
	private void initData(final int aIFlag) {
		// Only the first load after the view is created shows the blocking dialog; refresh and
		// load-more use the list's own indicators.
		if (blInit) {
			startProgress("正在加载数据....", 0);
		}
		
		//读取网络
		listDataCache.clear();
		Map<String,Object> localHashMap = new HashMap<String,Object>();
		localHashMap.put("lat", mLatitude);//坐标
		localHashMap.put("lng", mLongitude);
		localHashMap.put("lisence_id", licenseType);
		localHashMap.put("lesson_id", licenseSubject);
		localHashMap.put("city_id", cityId);
		// Asks the server to sort by distance, which is what sets this list apart from the
		// star-ordered one.
		localHashMap.put("type", "distance");
		localHashMap.put("page", pageid);
		localHashMap.put("id", shcoolId);
		
		Logging.i(localHashMap.toString() + "订单参数");

		String postUrl = NetInterface.getNewCoachList();
		
		if(shcoolId>0){
			postUrl = NetInterface.getMapCoachList();
		}
		
		HttpUtil.post(postUrl, localHashMap, new HttpJsonCallBack() 
		{
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError)
			{
				
				if (paramJson != null) {
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if (msgCode != null) {
						// Only code "200" parses the coach list; any other code toasts the
						// server's message and leaves the page empty.
						if (msgCode.equals("200")) {
							listDataCache = JsonUtils.parseCoachList(paramJson.toString());
							Logging.i("获取重新数量：" + listDataCache.size());
						}else{
							Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT).show();
						}
					}
				}else{
					Logging.i("获取教练信息错误："+ sError);
					Toast.makeText(mContext, "抱歉，服务异常", Toast.LENGTH_SHORT).show();
				}
				
				// An empty load-more page rolls pageid back so the next pull asks for it again: if
				// page 3 comes back empty, pageid returns to 2 and the next onLoadMore requests 3.
				if (aIFlag == 2 && (listDataCache == null || listDataCache.size() == 0) && pageid > 1) {
					pageid--;
				}
				// Runs on every response, success or not, so the list's indicators always stop.
				ShowData(listDataCache, aIFlag);
				
				// The empty-state image replaces the list only after the first load; a later empty
				// refresh just clears the rows.
				if (blInit) {
					stopProgress();
					blInit = false;
					
					//显示图标默认数据
					if(listDataCache == null){
						mListView.setVisibility(View.GONE);
						nocoachImageView.setVisibility(View.VISIBLE);
					}
					
					if (listDataCache != null && listDataCache.size() == 0) {
						mListView.setVisibility(View.GONE);
						nocoachImageView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * Flag 1 rebuilds coachList and sets a new adapter; flag 2 appends and notifies the existing
	 * adapter, so it relies on an earlier flag-1 load having created it.
	 */
	public void ShowData(ArrayList<Coach> itemsCache,int aIFlag) {
		if (aIFlag == 1) // 第一次加载加载
		{
			coachList.clear();
			coachList.addAll(itemsCache);
			
			coachAdapter = new CoachAdapter(getActivity(), coachList);
			mListView.setAdapter(coachAdapter);
		}
		
		if(aIFlag == 2)
		{
			Logging.i("当前教练总数钱:"+coachList.size());
			coachList.addAll(itemsCache);
			Logging.i("当前教练总数后:"+coachList.size());
			coachAdapter.notifyDataSetChanged();
		}
		
		onLoad();
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(
				R.layout.activity_coach_list_selectbyzonghe, paramViewGroup, false);
		return localView;
	}

	@Override
	@SuppressLint("ShowToast")
	public void onViewCreated(View paramView, Bundle paramBundle)
	{
		super.onViewCreated(paramView, paramBundle);
		if (mContext == null) mContext = getActivity();
		initView();
		pageid = 1;
		// Marks the first load so initData shows the dialog and the callback may show the
		// empty-state image.
		blInit = true;
		initData(1);
	}

	/**
	 * 下拉刷新的触发事件
	 */
	@Override
	public void onRefresh()
	{
		// Resets to page 1 with flag 1, so the rows are replaced rather than appended.
		pageid =1;
		initData(1);
		Logging.i("CoachFragment-onRefresh+刷新啦");
	}

	private void onLoad()
	{
		// Both indicators are stopped, whichever one started the request.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	/**
	 *  上拉加载更多的触发事件
	 */
	@Override
	public void onLoadMore()
	{
		// Incremented before the request so the server gets the next page; initData undoes this if
		// that page is empty.
		pageid ++;
		initData(2);
		Logging.i("CoachFragment-onLoadMore+加载更多啦");
	}
}
