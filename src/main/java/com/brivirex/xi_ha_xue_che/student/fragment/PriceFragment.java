/*
 * Lists driving schools near the stored city, sorted by price in ascending order, with
 * pull-to-refresh and load-more paging on an XListView. initData reads latitude, longitude and
 * city id from loadCityInfo and posts them with the page number. Its callback hands the parsed
 * schools to ShowData. Flag 1 rebuilds the list and adapter from page 1, and flag 2 appends the
 * next page to the same list. blInit marks the first load from onViewCreated, which is the only
 * load that shows a loading dialog and may hide the list when the reply is empty.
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

/**
 *
 *         价格排序
 *
 */
@SuppressLint({"NewApi", "ValidFragment"})
public class PriceFragment extends Fragment implements AdapterView.OnItemClickListener,
		XListView.IXListViewListener {

	private XListView listView;
	private MySchoolAdapter schoolAdapter;
	// Values passed to the constructor are replaced in initData by the stored city info before
	// every request. pageid is set back to 1 in onViewCreated.
	public double mLatitude = 0;
	public double mLongitude = 0;
	public int cityId = 340100;
	private int pageid = 1;
	// True only for the load started by onViewCreated; the callback clears it after closing the
	// dialog.
	private boolean blInit = false;
	private Dialog progressdialog = null;
	ArrayList<School> list = new ArrayList<School>();
	ArrayList<School> listDataCache = new ArrayList<School>();
	private String msgCode = null;
	private String msgData = null;
	private Context context;
	loadCityInfo cityInfo;

	public PriceFragment() {
	}

	public PriceFragment(Context context, double mLatitude, double mLongitude,
			int cityId, int pageid) {
		this.context = context;
		this.mLatitude = mLatitude;
		this.mLongitude = mLongitude;
		this.cityId = cityId;
		this.pageid = pageid;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_price_layout, container,
				false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initView();
		pageid = 1;
		blInit = true;
		initData(1);
	}

	public void startProgress(String aSConent, int aIType) {
		if (this != null) {
			progressdialog = UIHelper.createLoadingDialog(getActivity(),
					aSConent, 1);
			progressdialog.show();
		}
	}

	public void stopProgress() {
		if (progressdialog != null && progressdialog.isShowing()) {
			progressdialog.dismiss();
		}
		// The reference is dropped even if the dialog was not showing, so a later startProgress
		// creates a new one.
		progressdialog = null;
	}

	private void initView() {

		listView = (XListView) getView().findViewById(R.id.lv_price_fragment);

		listView.setPullLoadEnable(true);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
	}

	private void initData(final int aIFlag) {
		if (blInit) {
			startProgress("正在加载数据....", 0);
		}
		// Location is read again on every call, so a changed city is picked up by the next refresh
		// or page load.
		cityInfo = new loadCityInfo(getActivity());
		mLatitude = cityInfo.getCityInfo().getLat();
		mLongitude = cityInfo.getCityInfo().getLng();
		cityId = cityInfo.getCityInfo().getCityid();

		listDataCache.clear();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lat", mLatitude);
		params.put("lng", mLongitude);
		params.put("city_id", cityId);

		params.put("page", pageid);
		params.put("order", "SORT_ASC");
		params.put("sort", "price");

		HttpUtil.post(NetInterface.getSchoolList(), params,
				new HttpJsonCallBack() {

					@Override
					public void onComplete(int status, JSONObject json,
							String error) {
						// A non-200 code shows the server's own message as a toast, and a reply
						// with no code shows nothing. In both cases the cache stays empty.
						if (json != null) {
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils
									.parseResultData(json.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									// The school list is parsed from the whole response text, not
									// from msgData.
									listDataCache = JsonUtils
											.parseSchoolList(json.toString());
								} else {
									Toast.makeText(getActivity(), msgData,
											Toast.LENGTH_SHORT).show();
								}
							}

						} else {
							Toast.makeText(getActivity(), "抱歉，服务异常",
									Toast.LENGTH_SHORT).show();
						}
						// Undoes the increment from onLoadMore when the page failed. For example,
						// pageid 2 goes back to 1, so the next load-more asks for page 2 again. A
						// 200 reply with no schools keeps the advanced page.
						if (aIFlag == 2 && (json == null || !"200".equals(msgCode))) {
							pageid--;
						}
						ShowData(listDataCache, aIFlag);

						if (blInit) {
							stopProgress();
							blInit = false;
							// Only on the first load does a null or empty result hide the list
							// view.
							if (listDataCache == null) {
								listView.setVisibility(View.GONE);
							}
							if (listDataCache != null
									&& listDataCache.size() == 0) {
								listView.setVisibility(View.GONE);
							}
						}

					}
				});
	}

	public void ShowData(ArrayList<School> itemsCache, int aIFlag) {

		// Flag 1 empties list even when the new page is empty, then binds a new adapter. Flag 2
		// relies on that adapter, so a flag 1 load must have finished first.
		if (aIFlag == 1) {
			list.clear();
			list.addAll(itemsCache);
			schoolAdapter = new MySchoolAdapter(getActivity(), list);
			listView.setAdapter(schoolAdapter);
		}
		if (aIFlag == 2) {
			list.addAll(itemsCache);
			schoolAdapter.notifyDataSetChanged();
		}
		// Ends both the refresh and the load-more states, whichever one started this request.
		onLoad();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the list has a header view, so positions are shifted by one
		Intent intent = new Intent(getActivity(), SchoolIntroduceActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("schoolId", list.get(position - 1).getSchoolId());
		bundle.putString("schoolurl", list.get(position - 1).getIconPath());

		intent.putExtras(bundle);
		getActivity().startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// A refresh starts from page 1 and, through flag 1, replaces the rows. No dialog is shown
		// once blInit has been cleared by the first reply.
		pageid = 1;
		initData(1);
	}

	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request, e.g. from 1 to 2, and moved back if the request fails.
		pageid++;
		initData(2);
	}

}
