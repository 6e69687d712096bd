/*
 * Shows a paged list of articles for one category inside the host activity, with pull-down refresh
 * and pull-up paging. school builds and posts a request for the current page, and its callback
 * parses the reply into commonDataCache. showdata then merges that cache into commonData, which
 * backs the adapter, and ends both pull animations. The flags 5004 (first load), 5005 (refresh)
 * and 5006 (next page) decide how PageId moves and whether rows are replaced or appended.
 * flag_is_load and flag_is_refresh hold off a new request until showdata clears them, and the host
 * activity must be a HomeFriendActivity.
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
import com.brivirex.xi_ha_xue_che.student.adapter.HaoWaiCommonSecondAdapter;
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

public class HomeMediaFragmentStudyCarVideo extends Fragment
		implements
			PullToRefreshView.OnHeaderRefreshListener,
			PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {

	private Context context;
	private PullToRefreshView mPullToRefreshView;
	private HaoWaiCommonSecondAdapter commonadapter;
	private ListView commonlist;
	/**
	 * commonData backs the adapter and is changed in place, so notifyDataSetChanged is enough for
	 * the list to see new rows. commonDataCache holds only the rows of the latest reply.
	 */
	ArrayList<HaoWaiShouYe> commonData = new ArrayList<HaoWaiShouYe>();
	ArrayList<HaoWaiShouYe> commonDataCache = new ArrayList<HaoWaiShouYe>();
	/**
	 * Set while a page-append or refresh request is outstanding. school returns early while either
	 * is true, and showdata clears both.
	 */
	private boolean flag_is_load = false;
	private boolean flag_is_refresh = false;
	private String msgCode = null;
	private String msgData = null;
	/**
	 * Page number sent as "page"; it is set back to 1 on the first load and on every refresh.
	 */
	private int PageId = 1;
	private int position;

	public HomeMediaFragmentStudyCarVideo() {
	}

	/**
	 * context is set by this constructor. With the no-arg constructor it is taken from the host
	 * activity in onViewCreated, and the response toasts use it.
	 */
	public HomeMediaFragmentStudyCarVideo(Context mContext, int position) {
		context = mContext;
		this.position = position;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home_haowai_hot, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (context == null) {
			context = getActivity();
		}
		// initView must run first. school can call showdata at once when the category list is too
		// short, and showdata ends the pull animations on mPullToRefreshView.
		initView();
		school(5004);
		setLinstener();
		// The adapter is created after the first request is sent. In the immediate no-request path
		// the cache is empty, so showdata never reaches the adapter.
		fillData();
		super.onViewCreated(view, savedInstanceState);
	}

	private void fillData() {
		commonadapter = new HaoWaiCommonSecondAdapter(getActivity(), commonData);
		commonlist.setAdapter(commonadapter);
	}

	private void setLinstener() {
		// 设置组件
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	private void initView() {
		// getView is non-null here because this is called from onViewCreated.
		commonlist = (ListView) getView().findViewById(R.id.common_listview);
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(
				R.id.main_pull_refresh_view);

		commonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						HaoWaiArticleDetailActivity.class);
				// The clicked position is used as an index into commonData with no offset.
				intent.putExtra("article_id", commonData.get(position)
						.getArticle_id());
				intent.putExtra("title",
						commonData.get(position).getPost_title());
				intent.putExtra("time",
						commonData.get(position).getPost_date());
				startActivity(intent);
			}
		});
	}

	private void school(int aIFlag) {
		// Drops the call while a refresh or page load is in flight. The first load (5004) sets
		// neither flag, so it does not block a later pull.
		if (flag_is_load || flag_is_refresh) {
			return;
		}
		// Emptied first, so the no-request branch and failed replies pass an empty list to
		// showdata, which then keeps the current rows.
		commonDataCache.clear();
		if (aIFlag == 5004) {
			// 开始进行初始化
			Logging.i("OrderCancelFragement 初始化");
			PageId = 1;
		} else if (aIFlag == 5006) {
			flag_is_load = true;
			// The page is advanced before the request is sent, e.g. from 2 to 3. An empty reply
			// does not move it back.
			PageId++;
			Logging.i("OrderCancelFragement 加载新数据");
		} else if (aIFlag == 5005) {
			// 适用于刷新数据的请求
			flag_is_refresh = true;
			Logging.i("OrderCancelFragement 刷新数据");
			PageId = 1;
		}
		// the category id used here is the sixth entry of the list
		if(((HomeFriendActivity)getActivity()).taxonomyIdList.size()>5){
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("cid", ((HomeFriendActivity)getActivity()).taxonomyIdList.get(5));
			params.put("page", PageId);
			HttpUtil.post(NetInterface.getcatelist(), params,
					new HttpJsonCallBack() {
	
						@Override
						public void onComplete(int status, JSONObject json,
								String error) {
							// Any reply without code 200 (null body, missing code or another code)
							// leaves the cache empty and shows a toast.
							if (json != null) {
								msgCode = JsonUtils.parseResultCode(json
										.toString());
								msgData = JsonUtils.parseResultData(json
										.toString());
								if (msgCode != null) {
									if (msgCode.equals("200")) {
	
										Log.i("数据", msgData);
										commonDataCache = JsonUtils
												.parsenxihashouyefirst(msgData);
	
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
							// Undoes the early increment only when the page request failed. For
							// example, PageId 3 goes back to 2, so the next pull asks for page 3
							// again.
							if (aIFlag == 5006 && (json == null || !"200".equals(msgCode))) PageId--;
	
							showdata(commonDataCache, aIFlag);
						}
					});
		}else{
			// No request is sent when the category list has five or fewer entries. The increment
			// is undone, and showdata still runs to clear the flags and stop the animations.
			if (aIFlag == 5006) PageId--;
			Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
			showdata(commonDataCache, aIFlag);
		}
	}

	public void showdata(ArrayList<HaoWaiShouYe> itemsCache, int aIFlag) {
		// An empty or null result changes nothing, even on refresh, so the old rows stay visible.
		if (itemsCache != null && itemsCache.size() > 0) {
			Logging.i("OrderCancelFragement itemsCache != null && itemsCache.size() > 0");
			Logging.i("OrderCancelFragement tag= " + aIFlag);
			// 5004 and 5005 replace the rows, and 5006 appends them. Any other flag, such as the 1
			// sent from onClick, leaves commonData as it is.
			if (aIFlag == 5004) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				commonData.clear();
				commonData.addAll(itemsCache);
			} else if (aIFlag == 5005) {
				Logging.i("OrderCancelFragement  showData==ON_REFRESH");
				commonData.clear();
				commonData.addAll(itemsCache);
			} else if (aIFlag == 5006) {
				Logging.i("OrderCancelFragement  showData==ON_LOAD");
				commonData.addAll(itemsCache);
			}
			commonadapter.notifyDataSetChanged();
		} else {
			Logging.i("OrderCancelFragement No Data");
		}
		// These are cleared on every path, success or not, so the next pull can start. Both pull
		// animations are stopped, whichever one was running.
		flag_is_refresh = false;
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
	}

	private void onLoad() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_listview :
				// Flag 1 matches none of the cases in school, so the current PageId is sent again
				// and showdata does not alter the rows.
				school(1);
				break;
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		school(5006);
		Logging.i("加载最新的数据....");
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		school(5005);
	}
}
