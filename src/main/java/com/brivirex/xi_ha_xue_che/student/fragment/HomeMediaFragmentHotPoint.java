/*
 * Shows a paged list of articles for the first category id held by the host HomeFriendActivity.
 * Pull-down reloads the list from page 1, pull-up appends the next page, and tapping a row opens
 * the article detail screen. onViewCreated finds the views, starts the first request, wires the
 * pull listeners and then binds the adapter to commonData. hotpoint posts the category id and page
 * number and parses a "200" reply into commonDataCash. ShowData1 then replaces or appends
 * commonData and resets the busy flags and both pull indicators. The host activity is cast to
 * HomeFriendActivity, so it must be one.
 */
package com.brivirex.xi_ha_xue_che.student.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.HaoWaiArticleDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.HomeFriendActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.OrderFinishedAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.HaoWaiCommonAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.HaoWaiShouYe;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HomeMediaFragmentHotPoint extends Fragment implements
		OrderFinishedAdapter.OrderFinishCallBack, View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	public static final String ARG = "arg";
	// Request kinds for the list
	private static final int LIST_ON_CLICK = 1;
	/**
	 * These tags tell hotpoint and ShowData1 what to do with the list: init and refresh start from
	 * page 1 and replace it, while load fetches the next page and appends it.
	 */
	private static final int LIST_INIT_TAG = 5004;
	private static final int LIST_ON_REFRESH = 5005;
	private static final int LIST_ON_LOAD = 5006;
	private List<String> taxonomyIdList = new ArrayList<>();
	private ListView commonlistView;
	private HaoWaiCommonAdapter commonadapter;
	HomeFriendActivity homeFriendActivity;
	/**
	 * commonData is the list the adapter shows. commonDataCash holds only the page last fetched
	 * and is replaced by the parsed reply, so ShowData1 copies rows from it rather than keeping
	 * it.
	 */
	ArrayList<HaoWaiShouYe> commonData = new ArrayList<>();
	ArrayList<HaoWaiShouYe> commonDataCash = new ArrayList<>();
	/**
	 * This is the page number last asked for. It starts at 1, goes up by one per pull-up, and
	 * steps back if that load fails.
	 */
	private int PageId = 1;
	/**
	 * These hold the result code and data string of the most recent reply, and every reply
	 * overwrites them.
	 */
	private String msgCode = null;
	private String msgData = null;
	private PullToRefreshView mPullToRefreshView;
	/**
	 * While either flag is true, a load or refresh is in flight and hotpoint ignores new calls;
	 * ShowData1 clears both.
	 */
	private boolean flag_is_load = false;
	private boolean flag_is_refresh = false;
	private int position;
	private Context context;
	private String taxonomy_id;

	public HomeMediaFragmentHotPoint() {
	}

	/**
	 * context is set here, or from the host activity in onViewCreated after the no-argument
	 * constructor.
	 */
	public HomeMediaFragmentHotPoint(Context mContext, int position,
			String taxonotmy_id) {
		this.position = position;
		this.context = mContext;
		this.taxonomy_id = taxonotmy_id;
	}

	@Override
	public void onComplete(int aIType, String paramString) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_haowai_hot, container,
				false);
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		super.onViewCreated(paramView, paramBundle);
		// After the no-argument constructor, context is still null, so the host activity supplies
		// it for the toasts in the reply.
		if (context == null) {
			context = getActivity();
		}
		// initView must run before hotpoint, because ShowData1 can be reached at once when there
		// is no category id, and it calls the pull view found here. With an empty cache it never
		// touches the adapter, which fillData creates only afterwards.
		initView();
		hotpoint(LIST_INIT_TAG);
		setLinstener();
		fillData();
	}



	private void initView() {
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(
				R.id.main_pull_refresh_view);
		commonlistView = (ListView) getView().findViewById(R.id.common_listview);
		commonlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent(getActivity(),
						HaoWaiArticleDetailActivity.class);
				// The tapped row is read from commonData by its position, which is the same list
				// the adapter shows. Its id, title and date are passed on as extras.
				intent.putExtra("article_id", commonData.get(position)
						.getArticle_id());
				intent.putExtra("title", commonData.get(position).getPost_title());
				intent.putExtra("time", commonData.get(position).getPost_date());
				startActivity(intent);

			}
		});
	}

	private void fillData() {
		commonadapter = new HaoWaiCommonAdapter(getActivity(), commonData);
		commonlistView.setAdapter(commonadapter);
	}

	private void hotpoint(int aIFlag) {

		if (!flag_is_load && !flag_is_refresh) {
			// Clearing the cache first means a failed or non-"200" reply leaves it empty.
			// ShowData1 then changes no rows and only resets the flags and indicators.
			commonDataCash.clear();
			// Any other tag, such as LIST_ON_CLICK, leaves PageId and both flags unchanged and
			// still requests the current page.
			if (aIFlag == LIST_INIT_TAG) {
				Logging.i("OrderCancelFragement 初始化");
				// 初始化的時候
				PageId = 1;
			} else if (aIFlag == LIST_ON_LOAD) {
				flag_is_load = true;
				// 加载新的数据
				PageId = PageId + 1;
				Logging.i("OrderCancelFragement 加载新数据");
			} else if (aIFlag == LIST_ON_REFRESH) {
				flag_is_refresh = true;
				// 刷新数据
				Logging.i("OrderCancelFragement 刷新数据");
				PageId = 1;
			}
			// Only the first entry of the host's category id list is sent as cid. With an empty
			// list, no request is made.
			if (((HomeFriendActivity) getActivity()).taxonomyIdList.size() > 0) {
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("cid", ((HomeFriendActivity) getActivity()).taxonomyIdList.get(0));
				localHashMap.put("page", PageId);
				HttpUtil.post(NetInterface.getcatelist(), localHashMap,
						new HttpJsonCallBack() {

							@Override
							public void onComplete(int success,
								   JSONObject paramJson, String sError) {
								if (paramJson != null) {
									msgCode = JsonUtils
											.parseResultCode(paramJson.toString());
									msgData = JsonUtils
											.parseResultData(paramJson.toString());
									if (msgCode != null) {
										if (msgCode.equals("200")) {
											Log.i("tag123", msgData);
											commonDataCash = JsonUtils.parsenxihashouyefirst(msgData);
										} else {
											Toast.makeText(context, "服务异常",
													Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									Toast.makeText(context, "服务异常",
											Toast.LENGTH_SHORT).show();
								}
								// A failed pull-up undoes its page step. For example, with PageId
								// at 3, a pull-up makes it 4, and a null reply or a code other
								// than "200" sets it back to 3, so the next pull-up asks for page
								// 4 again.
								if (aIFlag == LIST_ON_LOAD && (paramJson == null || !"200".equals(msgCode))) {
									PageId = PageId - 1;
								}
								ShowData1(commonDataCash, aIFlag);
							}

						});
			} else {
				// With no category id, a pull-up is undone the same way before the empty cache is
				// shown.
				if (aIFlag == LIST_ON_LOAD) {
					PageId = PageId - 1;
				}
				Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
				ShowData1(commonDataCash, aIFlag);
			}
		}
	}

	/**
	 * Merges a fetched page into commonData and ends the in-flight request. A non-empty page
	 * replaces the list for init and refresh, is appended for load, and leaves the list as it is
	 * for any other tag. Flags and both pull indicators are reset in every case, so the next
	 * request can start.
	 */
	public void ShowData1(ArrayList<HaoWaiShouYe> itemsCache, int aIFlag) {
		if (itemsCache != null && itemsCache.size() > 0) {
			Logging.i("OrderCancelFragement itemsCache != null && itemsCache.size() > 0");
			Logging.i("OrderCancelFragement tag= " + aIFlag);
			if (aIFlag == LIST_INIT_TAG) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				// 初始化的时候
				commonData.clear();
				commonData.addAll(itemsCache);
			} else if (aIFlag == LIST_ON_REFRESH) {
				Logging.i("OrderCancelFragement  showData==ON_REFRESH");
				commonData.clear();
				commonData.addAll(itemsCache);
			} else if (aIFlag == LIST_ON_LOAD) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				commonData.addAll(itemsCache);
			}
			// The adapter wraps commonData itself, so notifying it is enough to redraw the changed
			// rows.
			commonadapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderCancelFragement No Data");
		}
		flag_is_refresh = false;
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_listview:
			// LIST_ON_CLICK matches no branch in hotpoint, so this re-requests the current page
			// and adds nothing to the list.
			hotpoint(LIST_ON_CLICK);
			break;
		default:
			break;
		}
	}

	private void setLinstener() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		hotpoint(LIST_ON_REFRESH);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		hotpoint(LIST_ON_LOAD);
		Logging.i("加载最新的数据....");
	}

}
