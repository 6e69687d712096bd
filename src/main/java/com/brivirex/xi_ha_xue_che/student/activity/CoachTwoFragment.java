/*
 * Shows a paged list of coaches ordered by star rating, fetched by POST and displayed in a
 * pull-to-refresh XListView through CoachAdapter. Creating the view binds the widgets and starts
 * page 1. Pull-down reloads page 1 and pull-up asks for the next page, both through initData,
 * whose response callback hands the parsed page to ShowData. The fields pageid and blInit carry
 * state from each request into its callback. A tapped row opens CoachDetailActivity with that
 * coach's id, distance and school name.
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

/**
 * 类名称: CoachTwoFragment 
 *  
 * 描述: 教练列表_星级
 ******************************************************************************/
@SuppressLint("ValidFragment")
public class CoachTwoFragment extends Fragment implements
		AdapterView.OnItemClickListener, XListView.IXListViewListener
{

	public static final String ARG = "arg";

	/**
	 * Filled from the host activity in onViewCreated when no context was passed in.
	 */
	public Context mContext;

	private XListView mListView;

	private CoachAdapter coachAdapter;

	// 坐标
	public double mLatitude = -1;
	public double mLongitude = -1;

	// 报名资料
	private int licenseCarType;
	private int licenseSubject;
	private int licenseType;

	public int cityId = 340100;
	/**
	 * When above zero, the request goes to the map coach list address instead of the general one.
	 */
	public int shcoolId = 0;

	private ImageView nocoachImageView;

	// 服务器返回msg值
	private String msgCode = null;
	private String msgData = null;

	// 教练列表数据
	ArrayList<Coach> coachList = new ArrayList<Coach>();

	/**
	 * Receives one page per response and is merged into coachList by ShowData.
	 */
	ArrayList<Coach> listDataCache = new ArrayList<Coach>();

	/**
	 * Stores the filters and position that every request sends; the no-argument constructor keeps
	 * the field defaults instead.
	 */
	public CoachTwoFragment(Context mContext, int licenseType,
			int licenseSubject, double latitude, double longitude, int cityId,
			int schoolid, int alicenseCarType)
	{
		this.mContext = mContext;
		this.licenseType = licenseType;
		this.licenseSubject = licenseSubject;
		this.mLatitude = latitude;
		this.mLongitude = longitude;
		this.cityId = cityId;
		this.shcoolId = schoolid;// 学校id
		this.licenseCarType = alicenseCarType;
	}

	public CoachTwoFragment()
	{

	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long id)
	{
		if (UIHelper.hasInternetConnected(getActivity()))
		{
			Intent localIntent = new Intent(getActivity(), CoachDetailActivity.class);
			Bundle localBundle = new Bundle();
			// 列表带有头部，位置需减一
			localBundle.putInt("coachId", coachList.get(position - 1).getCoachId());
			localBundle.putDouble("coachDistance", coachList.get(position - 1).getDistance());
			localBundle.putString("shcoolname", coachList.get(position - 1).getSchoolName());
			localIntent.putExtras(localBundle);
			getActivity().startActivity(localIntent);
		} else
		{
			// With no connection the detail screen is not opened; only a toast appears.
			UIHelper.ToastMessage(getActivity(), "网络异常，请检查");
		}
	}

	private void initView()
	{
		mListView = (XListView) getView().findViewById(R.id.coach_fragment_list);
		// Enables the pull-up footer so onLoadMore can fire.
		mListView.setPullLoadEnable(true);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);

		nocoachImageView = (ImageView) getView().findViewById(R.id.nocoachblackimageview);

	}

	private int pageid = 1;
	private Dialog progressdialog = null;
	/**
	 * True only from onViewCreated until the first response arrives.
	 */
	private boolean blInit = false;

	public void startProgress(String aSConent, int aIType)
	{
		if (this != null)
		{
			progressdialog = UIHelper.createLoadingDialog(getActivity(), aSConent, 1);
			progressdialog.show();
		}
	}

	/**
	 * Safe to call when no dialog was created, since it checks for null before dismissing.
	 */
	public void stopProgress()
	{

		if (progressdialog != null && progressdialog.isShowing())
		{
			progressdialog.dismiss();
		}

		progressdialog = null;
	}

	private void initData(final int aIFlag)
	{
		// 读取网络
		if (blInit)
		{
			startProgress("正在加载数据....", 0);
		}

		// 网络请求参数参数
		listDataCache.clear();
		Map<String, Object> localHashMap = new HashMap<String, Object>();
		localHashMap.put("lat", mLatitude);// 坐标
		localHashMap.put("lng", mLongitude);
		localHashMap.put("lisence_id", licenseType);
		localHashMap.put("lesson_id", licenseSubject);
		localHashMap.put("city_id", cityId);
		// Requests star ordering; the rest of the parameters match the distance list.
		localHashMap.put("type", "star");
		localHashMap.put("page", pageid);
		localHashMap.put("id", shcoolId);

		Logging.i(localHashMap.toString() + "订单参数");

		String postUrl = NetInterface.getNewCoachList();

		if (shcoolId > 0)
		{
			postUrl = NetInterface.getMapCoachList();
		}

		HttpUtil.post(postUrl, localHashMap, new HttpJsonCallBack()
		{
			@Override
			public void onComplete(int success, JSONObject paramJson, String sError)
			{

				if (paramJson != null)
				{
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());
					if (msgCode != null)
					{
						// A non-200 code shows the server's message text and skips parsing.
						if (msgCode.equals("200"))
						{
							listDataCache = JsonUtils.parseCoachList(paramJson.toString());
							Logging.i("获取重新数量：" + listDataCache.size());
						} else
						{
							Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT).show();
						}
					}
				} else
				{
					Logging.i("获取教练信息错误：" + sError);
					Toast.makeText(mContext, "抱歉，服务异常", Toast.LENGTH_SHORT).show();
				}

				// Only load-more rolls back: page 4 empty sets pageid to 3 so the next pull
				// retries 4; refresh and page 1 are untouched.
				if (aIFlag == 2 && (listDataCache == null || listDataCache.size() == 0) && pageid > 1)
				{
					pageid--;
				}
				ShowData(listDataCache, aIFlag);

				// The dialog and the empty-state image belong to the first load only; the flag is
				// cleared here so later loads skip both.
				if (blInit)
				{
					stopProgress();
					blInit = false;

					// 显示图标默认数据
					if (listDataCache == null)
					{
						mListView.setVisibility(View.GONE);
						nocoachImageView.setVisibility(View.VISIBLE);
					}

					if (listDataCache != null && listDataCache.size() == 0)
					{
						mListView.setVisibility(View.GONE);
						nocoachImageView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	/**
	 * With flag 1, the old rows are cleared and a new adapter is set; with flag 2, the page is
	 * appended and the current adapter is notified.
	 */
	public void ShowData(ArrayList<Coach> itemsCache, int aIFlag)
	{
		if (aIFlag == 1) // 第一次加载加载
		{
			coachList.clear();
			coachList.addAll(itemsCache);
			coachAdapter = new CoachAdapter(getActivity(), coachList);
			mListView.setAdapter(coachAdapter);
		}

		if (aIFlag == 2)// 加载更多数据
		{
			Logging.i("当前教练总数钱:" + coachList.size());
			coachList.addAll(itemsCache);
			Logging.i("当前教练总数后:" + coachList.size());
			coachAdapter.notifyDataSetChanged();
		}

		// Stops whichever indicator is active and stamps the refresh time.
		onLoad();
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(R.layout.activity_coach_list_selectbyzonghe, paramViewGroup, false);
		return localView;
	}

	@Override
	@SuppressLint("ShowToast")
	public void onViewCreated(View paramView, Bundle paramBundle)
	{
		super.onViewCreated(paramView, paramBundle);
		// The no-argument constructor leaves mContext null, so the activity is used.
		if (mContext == null) mContext = getActivity();
		initView();
		pageid = 1;
		blInit = true;
		// The first request depends on initView having bound the list just above.
		initData(1);
	}

	/**
	 * 下拉刷新的触发事件
	 */
	@Override
	public void onRefresh()
	{
		// Going back to page 1 with flag 1 replaces every row.
		pageid = 1;
		initData(1);
		Logging.i("CoachFragment-onRefresh+刷新啦");
	}

	private void onLoad()
	{
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime("刚刚");
	}

	/**
	 * 上拉加载更多的触发事件
	 */
	@Override
	public void onLoadMore()
	{
		// The next page number is sent with flag 2 so results are appended.
		pageid++;
		initData(2);
		Logging.i("CoachFragment-onLoadMore+加载更多啦");
	}
}
