/*
 * Shows a paged list of the student's orders with status 1003, requested through HttpUtil.post and
 * drawn by an OrderNoPayAdapter, with pull-down refresh and pull-up load-more. onViewCreated finds
 * the views, sets listeners and the adapter, then asks for the first page. onResume and a result
 * code of 11 ask for it again. getListData and showData share listData, listDataCache, PageId and
 * two busy flags: a request starts only when neither flag is set, and showData clears both flags
 * and ends both pull animations once the reply arrives.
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

import com.brivirex.xi_ha_xue_che.student.activity.adapter.OrderNoPayAdapter;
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
public class OrderNopayFragment extends Fragment implements OrderNoPayAdapter.OrderNoPayCallBack,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	public static final String ARG = "arg";

	public Context mContext;

	private ListView dataListView;

	private ImageView nodaImageView;

	private OrderNoPayAdapter mAdapter;
	/**
	 * Rows the adapter displays; showData only clears and appends to this same list, so the
	 * adapter never needs a new reference.
	 */
	ArrayList<OrderNew> listData = new ArrayList<OrderNew>();
	/**
	 * Rows of the latest reply; replaced by the parsed list on code 200, otherwise left empty by
	 * the clear before the request.
	 */
	ArrayList<OrderNew> listDataCache = new ArrayList<OrderNew>();

	/**
	 * One-based page to request; raised before a load-more and lowered again if that page comes
	 * back empty.
	 */
	private int PageId = 1;

	private String msgCode = null;
	private String msgData = null;

	/**
	 * flag_is_load marks a pending load-more and flag_is_refresh a pending refresh; while either
	 * is set, getListData ignores new calls.
	 */
	private boolean flag_is_load = false;
	private boolean flag_is_refresh = false;
	private PullToRefreshView mPullToRefreshView;

	private int position;

	public OrderWaitCallBack myorderWaitCallBack;

	/**
	 * Receives onOrderComplete when the adapter reports a completed order through onComplete.
	 */
	public static interface OrderWaitCallBack {
		public void onOrderComplete();

	}

	public OrderNopayFragment() {

	}

	/**
	 * The context given here is preferred over getActivity() by getUserid.
	 */
	public OrderNopayFragment(Context context, int position) {
		this.position = position;
		this.mContext = context;

	}

	private void initView() {

		dataListView = (ListView) getView().findViewById(R.id.nopayorder_fragment_list);
		nodaImageView = (ImageView) getView().findViewById(R.id.nopaydataimage);
		
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.main_pull_refresh_nopayview);
	}

	private void fillData() {

		mAdapter = new OrderNoPayAdapter(getActivity(), listData);

		dataListView.setAdapter(mAdapter);

	}

	private void setLinstener() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_order_nopay_select,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		setLinstener();
		fillData();
		getListData(5004);

	}

	@Override
	public void onResume() {
		super.onResume();
		getListData(5004);
		Logging.i("OrderNopayFragment重新初始化了");

	}

	// 获取用户信息ID
	public int getUserid() {

		// With the no-argument constructor mContext stays null, so the user info is read through
		// the hosting activity instead.
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext != null ? mContext : getActivity());
		Mine userInfo = mLoadLocalUserInfo.getUserInfo();
		return userInfo.getUid();

	}

	// 获取数据 (5004 初始化, 5005 刷新, 5006 加载更多)
	public void getListData(final int tag) {
		// Tag 5004 sets neither flag, so initial loads from onResume or onActivityResult can
		// overlap one another, but never start while a refresh or load-more is pending.
		if (!flag_is_load && !flag_is_refresh) {
			// Cleared before each request so a failed or non-200 reply reaches showData as an
			// empty list.
			listDataCache.clear();
			if (tag == 5004) {
				Logging.i("OrderCancelFragement 初始化");
				PageId = 1;
			} else if (tag == 5006) {
				flag_is_load = true;
				// For example, with page 2 shown, a pull-up asks for page 3.
				PageId++;
				Logging.i("OrderCancelFragement 加载新数据");
			} else if (tag == 5005) {
				flag_is_refresh = true;
				Logging.i("OrderCancelFragement 刷新数据");
				PageId = 1;
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("user_id", getUserid());
			// The status filter is fixed at 1003 for every request.
			map.put("status", 1003);
			map.put("page", PageId);

			Logging.i("订单请求地址:" + NetInterface.getStudentStudyOrder());

			HttpUtil.post(NetInterface.getStudentStudyOrder(), map,
					new HttpJsonCallBack() {

						@Override
						public void onComplete(int success, JSONObject json,
								String msg) {
							if (json != null) {
								msgCode = JsonUtils.parseResultCode(json
										.toString());
								msgData = JsonUtils.parseResultData(json
										.toString());
								if (msgCode != null) {
									// Only code "200" fills the cache; any other code, a null code
									// or a null json leaves it empty.
									if (msgCode.equals("200")) {
										listDataCache = JsonUtils
												.parseOrderNewList(json
														.toString());
										Logging.i(
												"接口v2/order/get_student_orders.php数量"
														+ listData.size());
									} else {
										Logging.i(
												"接口接口v2/order/get_student_orders错误",
												msg);
									}
								}
							}
							// Called on every reply, so the flags are reset and the pull
							// animations stop even when the request failed.
							showData(listDataCache, tag);

						}
					});

		}

	}

	// 放置数据

	private void showData(ArrayList<OrderNew> itemsCache, int tag) {
		// An empty load-more reply keeps the current rows; an empty first page empties the list.
		if (itemsCache != null && (itemsCache.size() > 0 || tag != 5006)) {
			Logging.i("OrderCancelFragement itemsCache != null && itemsCache.size() > 0");
			Logging.i("OrderCancelFragement tag= " + tag);
			// 5004 and 5005 replace the rows with the new page; 5006 appends it below the existing
			// ones.
			if (tag == 5004) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				listData.clear();
				listData.addAll(itemsCache);
			} else if (tag == 5005) {
				Logging.i("OrderCancelFragement  showData==ON_REFRESH");
				listData.clear();
				listData.addAll(itemsCache);
			} else if (tag == 5006) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				listData.addAll(itemsCache);
			}
			mAdapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderCancelFragement No Data");
			if (tag == 5006) {
				// Example: page 3 returns nothing, PageId drops back to 2, and the next pull-up
				// asks for page 3 again.
				PageId--;
			}
		}

		// Reset after both branches so later pulls are not ignored.
		flag_is_refresh = false;
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");

		// Only an initial load switches between the list and the no-data image; a refresh that
		// empties the list leaves the visibility as it was.
		if (tag == 5004) {
			// Given the first test, this reduces to listData being non-empty.
			if (listData != null && (listData == null || listData.size() != 0)) {
				nodaImageView.setVisibility(View.GONE);
				mPullToRefreshView.setVisibility(View.VISIBLE);
			} else {
				nodaImageView.setVisibility(View.VISIBLE);
				mPullToRefreshView.setVisibility(View.GONE);
			}

		}
	}

	// 回调下拉 和上拉加载
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		getListData(5006);
		Logging.i("加载最新的数据....");
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		getListData(5005);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Result code 11 reloads from page 1.
		if (resultCode == 11) {
			getListData(5004);
			Logging.i("OrderNopayFragment执行了更新");
		}

	}

	@Override
	public void onComplete(int refreshId, String couponCode) {

		if (myorderWaitCallBack != null) {
			myorderWaitCallBack.onOrderComplete();
		}

	}

}
