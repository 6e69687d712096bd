/*
 * Shows the logged-in student's orders with status 1 as a paged list that supports pull-down
 * refresh and pull-up paging. Every trigger (view creation, resume, the two pull gestures and the
 * adapter's completion callback) goes through getListData. getListData posts the user id, status
 * and page number, and its response callback always hands the parsed page to showData. PageId and
 * the two busy flags are shared between request and response, and showData is the only place that
 * clears the flags.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.OrderWaitAdapter;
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

@SuppressLint("ValidFragment")
public class OrderWaitFragment extends Fragment implements
		OrderWaitAdapter.OrderWaitCallBack, PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	// 列表加载方式：初始加载、下拉刷新、上拉加载更多
	private static final int ON_LOAD = 5004;
	private static final int ON_REFRESH = 5005;
	private static final int ON_LOAD_MORE = 5006;

	private OrderWaitAdapter mAdapter;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * The list the adapter holds. It is never replaced, only cleared and refilled, so the adapter
	 * built in fillData sees every change once notifyDataSetChanged runs.
	 */
	ArrayList<OrderNew> listData = new ArrayList<OrderNew>();
	/**
	 * The page parsed from the latest response. It is cleared before each request, so a null
	 * response or a non-200 code reaches showData as an empty list.
	 */
	ArrayList<OrderNew> listDataCache = new ArrayList<OrderNew>();
	private ListView dataListView;
	/**
	 * Page number for the next request. It is reset to 1 for load and refresh, raised for load
	 * more, and lowered again when that page comes back empty.
	 */
	private int PageId = 1;
	/**
	 * Only load more and refresh set these busy flags. While either is set, getListData returns at
	 * once, so overlapping pulls are dropped. An initial load sets neither flag and is never
	 * blocked.
	 */
	private boolean flag_is_load = false;
	private boolean flag_is_refresh = false;
	private ImageView nodaImageView;
	private String msgCode = null;
	private String msgData = null;
	public static final String ARG = "arg";
	public Context mContext;
	public OrderWaitFragment() {
		super();
	}

	public OrderWaitFragment(Context context, int position) {
		super();
		this.position = position;
		this.mContext=context;
	}

	private int position;

	public interface OrderFinshedCallBack {
		void onOrderComplete();
	}

	public OrderFinshedCallBack myorderFinshedCallBack;

	private void initView() {
		dataListView = (ListView) getView().findViewById(
				R.id.order_fragment_list);
		nodaImageView = (ImageView) getView()
				.findViewById(R.id.nodataimage);
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(
				R.id.main_pull_refresh_view);

	}

	private void fillData() {
		mAdapter = new OrderWaitAdapter(getActivity(), listData);
		mAdapter.myfinWaitCallBack = this;
		dataListView.setAdapter(mAdapter);
	}

	private void setLinstener() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_order_list_selectbywait,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		setLinstener();
		fillData();
		getListData(ON_LOAD);
	}
	@Override
	public void onResume() {
		super.onResume();
		// This also runs right after onViewCreated, so a new fragment sends two page-one loads.
		// Neither is blocked, because load sets no busy flag.
		getListData(ON_LOAD);

		Logging.i("OrderWaitFragment重新初始化了");
	}
	

	@Override
	public void onComplete(int type, String data) {
		// Reloads from page one after the adapter reports a finished order, then tells the outer
		// listener if one is set.
		getListData(ON_LOAD);
		if (myorderFinshedCallBack != null) {
			myorderFinshedCallBack.onOrderComplete();
		}
	}

	public int getUserid() {
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext != null ? mContext : getActivity());
		Mine loginuserinfo = mLoadLocalUserInfo.getUserInfo();
		return loginuserinfo.getUid();
	}

	
	
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		
		getListData(ON_LOAD_MORE);
		

		Logging.i("加载最新的数据....");
		
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getListData(ON_REFRESH);

		
	}
	
	public void getListData(int tag) {

		if (flag_is_load || flag_is_refresh) {
			return;
		}
		listDataCache.clear();
		if (tag == ON_LOAD) {
			Logging.i("OrderCancelFragement 初始化");
			PageId = 1;
		} else if (tag == ON_LOAD_MORE) {
			flag_is_load = true;
			// Advances before the request is sent. If the page is empty, showData steps back, e.g.
			// page 2 goes to 3 and returns to 2.
			PageId++;
			Logging.i("OrderCancelFragement 加载新数据");
		} else if (tag == ON_REFRESH) {
			flag_is_refresh = true;
			Logging.i("OrderCancelFragement 刷新数据");
			PageId = 1;
		}
		Map<String, Object> params = new HashMap<String,Object>();
		
		params.put("user_id", getUserid());
		params.put("status", 1);
		params.put("page", PageId);
		Logging.i("订单请求地址:"+NetInterface.getStudentStudyOrder());
		HttpUtil.post(NetInterface.getStudentStudyOrder(),  params,
				new HttpJsonCallBack(){
					@Override
					public void onComplete(int code, JSONObject json, String sError) {
						if(json!=null)
						{
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils.parseResultData(json.toString());
							if(msgCode!=null)
							{
								if (msgCode.equals("200")) {									
									// Replaces the cache reference with the parsed page. On any
									// other code the cache stays as it was cleared before the
									// request.
									listDataCache = JsonUtils.parseOrderNewList(json.toString());									
									
									Logging.i("接口v2/order/get_student_orders.php数量" + listData.size());
								} else {
									Logging.i("接口v2/order/get_student_orders.php错误", sError);
								}
							}
						}
						//将解析的数据刷新listView，每次都结束刷新状态
						showData(listDataCache, tag);

					}
				});
	}


	// ======================================================================
	// 将解析数据显示到列表中
	private void showData(ArrayList<OrderNew> itemsCache, int tag) { // 数据显示机制
		// Proceeds when the page has rows or the request was a load or refresh. An empty first
		// page therefore still clears the list, while an empty load-more page leaves the list
		// alone and falls to the else branch.
		if (itemsCache != null && (itemsCache.size() > 0 || tag != ON_LOAD_MORE)) {
			Logging.i("OrderCancelFragement itemsCache != null && itemsCache.size() > 0");
			Logging.i("OrderCancelFragement tag= "+tag);
			if (tag == ON_LOAD) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				listData.clear();// 数据都会全部刷新
				listData.addAll(itemsCache);
			} else if (tag == ON_REFRESH) {
				Logging.i("OrderCancelFragement  showData==ON_REFRESH");
				listData.clear();// 数据都会全部刷新
				listData.addAll(itemsCache);
			} else if (tag == ON_LOAD_MORE) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				listData.addAll(itemsCache);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderCancelFragement No Data");
			if (tag == ON_LOAD_MORE) {
				// Undoes the increment from getListData so the next pull-up asks for the same page
				// again.
				PageId--;
			}
		}
		// 结束上拉加载或下拉刷新状态
		flag_is_refresh = false;
		// Both flags and both pull indicators are reset whatever the tag, so the spinner of either
		// gesture stops even when the request failed.
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
		// Only an initial load switches between the empty image and the list. A refresh keeps
		// whatever visibility the last load set.
		if (tag == ON_LOAD) {
			if (listData == null || listData.size() == 0) {
				nodaImageView.setVisibility(View.VISIBLE);
				mPullToRefreshView.setVisibility(View.GONE);
			} else {
				nodaImageView.setVisibility(View.GONE);
				mPullToRefreshView.setVisibility(View.VISIBLE);
			}
		}
	}
	
	
	
}
