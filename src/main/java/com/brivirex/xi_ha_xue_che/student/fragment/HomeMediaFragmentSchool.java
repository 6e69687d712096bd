/*
 * Shows a paged list of articles for the fourth category id held by the host HomeFriendActivity.
 * Pull-down reloads from page 1, pull-up appends the next page, and tapping a row opens the
 * article detail screen. onViewCreated finds the views, starts the first request through school,
 * wires the pull listeners and then binds the adapter to commonData. school posts the category id
 * and page number, parses a "200" reply into commonDataCache and hands it to showdata. showdata
 * replaces or appends rows and clears the busy flags and pull indicators. The host activity is
 * cast to HomeFriendActivity, so it must be one.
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
import java.util.Map;

import org.json.JSONObject;

public class HomeMediaFragmentSchool extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,View.OnClickListener{
	// Request kinds for the list
	private static final int LIST_ON_CLICK = 1;
	/**
	 * These tags tell school and showdata what to do with the list: init and refresh start from
	 * page 1 and replace it, while load fetches the next page and appends it.
	 */
	private static final int LIST_INIT_TAG = 5004;
	private static final int LIST_ON_REFRESH = 5005;
	private static final int LIST_ON_LOAD = 5006;
	private PullToRefreshView mPullToRefreshView;
	private ListView commonlist;
	private HaoWaiCommonAdapter commonadapter;
	/**
	 * commonData is the list the adapter shows. commonDataCache holds only the page last fetched
	 * and is replaced by the parsed reply, and showdata copies rows out of it.
	 */
	ArrayList<HaoWaiShouYe> commonData = new ArrayList<>();
	ArrayList<HaoWaiShouYe> commonDataCache = new ArrayList<>();
	/**
	 * While either flag is true, a load or refresh is in flight and school ignores new calls;
	 * showdata clears both.
	 */
	private boolean flag_is_load = false;
	private boolean flag_is_refresh = false;
	private String msgCode = null;
	private String msgData = null;
	/**
	 * This is the page number last asked for. It starts at 1, goes up by one per pull-up, and
	 * steps back when that load fails or cannot be sent.
	 */
	private int PageId = 1;
	private Context context;
	private int position;

	public HomeMediaFragmentSchool() {}

	/**
	 * The toasts in the reply use this context. After the no-argument constructor it is taken
	 * from the host activity in onViewCreated.
	 */
	public HomeMediaFragmentSchool(Context mContext, int position) {
		this.context = mContext;
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater
				.inflate(R.layout.fragment_home_haowai_hot, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// After the no-argument constructor, context is still null, so the host activity fills it
		// in here.
		if (context == null) {
			context = getActivity();
		}
		// The views must be found before school runs, because showdata can be reached at once when
		// there is no category id, and it calls the pull view. With an empty cache it skips the
		// adapter, which fillData creates only afterwards.
		initView();
		school(LIST_INIT_TAG);
		setLinstener();
		fillData();
		super.onViewCreated(view, savedInstanceState);
	}

	private void fillData() {
		commonadapter = new HaoWaiCommonAdapter(getActivity(), commonData);
		commonlist.setAdapter(commonadapter);
	}

	private void setLinstener() {
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	private void initView() {
		commonlist = (ListView) getView().findViewById(R.id.common_listview);
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(
				R.id.main_pull_refresh_view);
		commonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						HaoWaiArticleDetailActivity.class);
				// The tapped row is read from commonData by its position, which is the list the
				// adapter shows. Its id, title and date are passed on as extras.
				intent.putExtra("article_id", commonData.get(position).getArticle_id());
				intent.putExtra("title", commonData.get(position).getPost_title());
				intent.putExtra("time", commonData.get(position).getPost_date());
				startActivity(intent);
			}
		});
	}

	private void school(int aIFlag) {
		if(!flag_is_load&&!flag_is_refresh) {
			// Clearing the cache first means a failed or non-"200" reply leaves it empty. showdata
			// then changes no rows and only resets the flags and indicators.
			commonDataCache.clear();
			// Any other tag, such as LIST_ON_CLICK, leaves PageId and both flags unchanged and
			// still requests the current page.
			if (aIFlag == LIST_INIT_TAG) {
				Logging.i("OrderCancelFragement 初始化");
				// 初始化的時候
				PageId = 1;
			} else if (aIFlag == LIST_ON_LOAD) {
				// PageId is not rolled back on an empty page, so the next pull-up requests the
				// following page.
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
			// The size check makes sure get(3) has an entry to read.
			if (((HomeFriendActivity) getActivity()).taxonomyIdList.size() > 3) {
				Map<String, Object> localHashMap = new HashMap<String, Object>();
				localHashMap.put("cid", ((HomeFriendActivity) getActivity()).taxonomyIdList.get(3));
				localHashMap.put("page", PageId);
				HttpUtil.post(NetInterface.getcatelist(), localHashMap,
						new HttpJsonCallBack() {

							@Override
							public void onComplete(int success,
									JSONObject paramJson, String sError) {
								if (paramJson != null) {
									msgCode = JsonUtils.parseResultCode(paramJson.toString());
									msgData = JsonUtils.parseResultData(paramJson.toString());
									// When parseResultCode gives null, the same service error is
									// shown as for a code other than "200".
									if (msgCode != null) {
										if (msgCode.equals("200")) {
											Log.i("数据", msgData);
											commonDataCache = JsonUtils.parsenxihashouyefirst(msgData);
										} else {
											Toast.makeText(context, "服务异常",
													Toast.LENGTH_SHORT).show();
										}
									} else {
										Toast.makeText(context, "服务异常",
												Toast.LENGTH_SHORT).show();
									}
								} else {
									Toast.makeText(context, "服务异常",
											Toast.LENGTH_SHORT).show();
								}
								// A failed pull-up undoes its page step. For example, with PageId
								// at 2, a pull-up makes it 3, and a null reply or a non-"200" code
								// sets it back to 2, so the next pull-up retries page 3.
								if (aIFlag == LIST_ON_LOAD && (paramJson == null || !"200".equals(msgCode))) {
									PageId = PageId - 1;
								}
								showdata(commonDataCache, aIFlag);
							}

						});
			} else {
				// With fewer than four category ids, a pull-up is undone the same way before the
				// empty cache is shown.
				if (aIFlag == LIST_ON_LOAD) {
					PageId = PageId - 1;
				}
				Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
				showdata(commonDataCache, aIFlag);
			}
		}
	}

	/**
	 * Merges a fetched page into commonData and ends the in-flight request. A non-empty page
	 * replaces the list for init and refresh, is appended for load, and leaves the list unchanged
	 * for any other tag.
	 */
	public void showdata(ArrayList<HaoWaiShouYe> itemsCache, int aIFlag) {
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
			// The adapter wraps commonData itself, so notifying it redraws the new rows.
			commonadapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderCancelFragement No Data");
		}
		// These resets run whether or not the page had rows, so both the busy guard in school and
		// the pull indicators are always released.
		flag_is_refresh = false;
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
	}

	private void onLoad() {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_listview:
			// LIST_ON_CLICK matches no branch in school, so this re-requests the current page and
			// adds nothing to the list.
			school(LIST_ON_CLICK);
			break;
		default:
			break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		school(LIST_ON_LOAD);
		Logging.i("加载最新的数据....");
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		school(LIST_ON_REFRESH);
	}

}
