/*
 * Shows the current user's orders with status 3 as a paged list inside a pull-to-refresh view.
 * Once the view exists it binds the widgets, registers itself for header and footer pulls,
 * attaches an adapter over listData, then asks for page 1; onResume and result code 11 ask for
 * page 1 again. getListData posts user id, status and page, and its callback parses the reply into
 * listDataCache before handing it to showData, which merges it into listData and redraws. The two
 * flags make a new request wait until the pending refresh or load-more has been shown, and
 * showData clears them.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.OrderCancelAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.OrderFinishedAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单列表显示类
 */
@SuppressLint("ValidFragment")
public class OrderCancelFragment extends Fragment implements OrderFinishedAdapter.OrderFinishCallBack,PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {
	/**
	 * The no-argument constructor leaves position at 0 and mContext null; getUserid then reads
	 * stored user info through the activity.
	 */
	public static final String ARG="arg";
	/**
	 * UI界面的初始化
	 */
	private ListView dataListView;
	private PullToRefreshView mPullToRefreshView;
	private OrderCancelAdapter mAdapter;
	private int position;
	private ImageView nodaImageView;
	/**
	 * Only cleared and appended, never reassigned, so it stays the instance passed to the adapter
	 * in fillData and notifyDataSetChanged reflects showData's changes.
	 */
	ArrayList<OrderNew> listData=new ArrayList<OrderNew>();
	/**
	 * 缓存数据的结合，刷新完再赋值给listData
	 */
	ArrayList<OrderNew> listDataCache=new ArrayList<OrderNew>();
	/**
	 * 初始化的数据加载页码
	 */
	private int PageId=1;
	/**
	 * Only 5006 sets flag_is_load and only 5005 sets flag_is_refresh; 5004 sets neither, so it is
	 * never blocked by its own request, only by a pending refresh or load-more.
	 */
	private boolean flag_is_load=false;
	private boolean flag_is_refresh=false;
	public Context mContext;
	/**
	 * 默认构造函数类
	 */
	public OrderCancelFragment(){}
	/**
	 * 带参构造函数
	 * @param mContext 
	 * @param position
	 */
	public OrderCancelFragment(Context mContext,int position){
		this.position=position;
		this.mContext=mContext;
	}
	public void StudentEvaluate(){
	}
	/**
	 * 控件的加载使用
	 */
	private void initView(){
		// getView() is only non-null after onCreateView has returned, which is why this runs from
		// onViewCreated.
		dataListView=(ListView)getView().findViewById(R.id.order_fragment_list);
		mPullToRefreshView=(PullToRefreshView)getView().findViewById(R.id.main_pull_refresh_view);
		nodaImageView=(ImageView)getView().findViewById(R.id.nodataimage);
	}
	/**
	 * 数据源的填充
	 */
	private void fillData(){
		mAdapter = new OrderCancelAdapter(getActivity(),listData);
		dataListView.setAdapter(mAdapter);
	}
	
	/**
	 * 下拉刷新和上拉加载的监听
	 */
	private void setLinstener(){
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView=paramLayoutInflater.inflate(R.layout.activity_order_list_select, paramViewGroup, false);
		return localView;
	}
	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		super.onViewCreated(paramView, paramBundle);
		// Views must be found before listeners and the adapter are attached, and the request goes
		// last because showData needs mAdapter and mPullToRefreshView.
		initView();
		setLinstener();
		fillData();
		getListData(5004);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Back from cancelling an order, as the waiting and unpaid tabs reload.
		getListData(5004);
	}
	
	@Override
	public void onComplete(int aIType, String paramString) {
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		getListData(5006);
		Logging.i("加载最新的数据....");
	}
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getListData(5005);
		Logging.i("显示初始化数据");
	}
	/**
	 * 获取本地存储的个人信息id
	 * @return
	 */
	public int getUserid(){
		// Falls back to the host activity when the no-argument constructor left mContext null.
		SaveLocalUserInfo mLoadLocalUserInfo=new SaveLocalUserInfo(mContext != null ? mContext : getActivity());
		Mine userInfo=mLoadLocalUserInfo.getUserInfo();
		int userid=userInfo.getUid();
		return userid;
	}
	private String msgCode = null;
	private String msgData = null;
	/**
	 * 获取数据源
	 *@param tag 数据类型 5004初始加载, 5005下拉刷新, 5006上拉加载
	 */
	public void getListData(int tag){
		// Ignores a new request while a refresh or load-more is still pending.
		if (flag_is_load || flag_is_refresh) {
			return;
		}
		// Emptied first so that a failed or non-200 reply reaches showData as an empty list.
		listDataCache.clear();
		if (tag == 5004) {
			Logging.i("OrderFinishedFragement 初始化");
			PageId = 1;
		}else if(tag==5006){
			flag_is_load=true;
			PageId++;
			Logging.i("OrderFinishedFragement 加载新数据");
		}else if (tag == 5005) {
			flag_is_refresh = true;
			Logging.i("OrderFinishedFragement 刷新数据");
			PageId = 1;
		}
		Logging.i("订单请求地址:"+NetInterface.getMyOrderlist(getUserid(), 3, PageId));
		Map<String, Object> localHashMap = new HashMap<String, Object>();
    	localHashMap.put("user_id", getUserid());
    	// Status 3 is fixed, so this list only ever requests that one order status.
    	localHashMap.put("status", 3);
    	localHashMap.put("page", PageId);
		HttpUtil.post(NetInterface.getStudentStudyOrder(), localHashMap,new HttpJsonCallBack() {
			
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError) {
				// A null reply, a missing code or a code other than "200" leaves listDataCache
				// empty.
				if (paramJson != null) {
			    	msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString()); // err_msg
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							// Replaces the cache reference with the freshly parsed list instead of
							// filling the old one.
							listDataCache = JsonUtils.parseOrderNewList(paramJson.toString());
						}
					}
				}
				// Runs for every reply, success or not, which is what clears the flags and stops
				// both refresh indicators.
				showData(listDataCache,tag);
			}
		});
	}
	/**
	 * 显示数据，刷新或者加载
	 * @param itemsCache
	 * @param tag
	 */
	private void showData(ArrayList<OrderNew> itemsCache,int tag) {
		if (itemsCache != null && itemsCache.size() > 0) { 
		Logging.i("OrderFinishedFragement itemsCache != null && itemsCache.size() > 0");
		Logging.i("OrderFinishedFragement tag= "+tag);
			if (tag == 5004) {
				Logging.i("OrderFinishedFragement  showData==ON_LOAD");
				this.listData.clear();
				this.listData.addAll(itemsCache);
			} else if (tag == 5005) {
				Logging.i("OrderFinishedFragement  showData==ON_REFRESH");
				this.listData.clear();
				this.listData.addAll(itemsCache);
			} else if (tag == 5006) {
				Logging.i("OrderFinishedFragement  showData==ON_LOAD");
				// Load-more appends, so page 2's items follow page 1's in the list.
				this.listData.addAll(itemsCache);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderFinishedFragement No Data");
			if (tag == 5006) {
				// Undoes the increment from getListData so the next pull-up requests the same page
				// again.
				PageId--;
			}
		}
		// Both flags and both indicators are reset whatever the tag, since only one of them was
		// active.
		flag_is_refresh = false;
		flag_is_load=false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
		// The empty-state image is switched only on the initial load; a refresh or load-more keeps
		// the visibility it finds.
		if (tag==5004) {
			if(listData!=null&&listData.size()!=0){
				nodaImageView.setVisibility(View.GONE);
				mPullToRefreshView.setVisibility(View.VISIBLE);
			} else {
				nodaImageView.setVisibility(View.VISIBLE);
				mPullToRefreshView.setVisibility(View.GONE);
			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 11 reloads the list from page 1.
		if(resultCode==11){
			getListData(5004);
			Logging.i("OrderFinishded执行了更新");
		}
	}
}
