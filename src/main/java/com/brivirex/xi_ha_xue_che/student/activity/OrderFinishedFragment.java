/*
 * Lists the student's paid orders (status 2) page by page inside a pull-to-refresh list.
 * getListData posts user id, status and page number, then hands the parsed rows to showData.
 * showData replaces the list on an initial load (tag 5004) or pull-down refresh (5005) and appends
 * on load-more (5006). Two flags keep a refresh or load-more from overlapping another request.
 * Tapping evaluate opens OrderEvaluateActivity, and result code 11 from it triggers a fresh
 * initial load.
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
 * 已经支付的订单
 * 
 */
@SuppressLint("ValidFragment")
public class OrderFinishedFragment extends Fragment implements

        OrderFinishedAdapter.OrderFinishCallBack, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,

        OrderFinishedAdapter.OrderFinishedEvaluate

{

	/**
	 * listData is handed to the adapter in fillData; showData changes it in place and then
	 * notifies the adapter. listDataCache holds only the page being fetched.
	 */
	ArrayList<OrderNew> listData = new ArrayList<OrderNew>();

	ArrayList<OrderNew> listDataCache = new ArrayList<OrderNew>();

	public static final String ARG = "arg";

	private OrderFinishedAdapter mAdapter;

	private ListView dataListView;

	private PullToRefreshView mPullToRefreshView;

	/**
	 * Page numbers start at 1: tags 5004 and 5005 reset it to 1 and 5006 raises it.
	 */
	private int PageId = 1;

	private boolean flag_is_load = false;

	private boolean flag_is_refresh = false;

	private String msgCode = null;
	private String msgData = null;

	private int position;

	private ImageView nodaImageView;

	public Context mContext;

	/**
	 * The public empty constructor lets the framework recreate the fragment. mContext is then
	 * null, and getUserid falls back to getActivity().
	 */
	public OrderFinishedFragment()
	{
	}

	public OrderFinishedFragment(Context mContext, int position)
	{
		this.position = position;
		this.mContext = mContext;
	}

	public void StudentEvaluate()
	{
	}

	private void initView()
	{
		dataListView = (ListView) getView().findViewById(R.id.order_fragment_list);
		mPullToRefreshView = (PullToRefreshView) getView().findViewById(R.id.main_pull_refresh_view);
		nodaImageView = (ImageView) getView().findViewById(R.id.nodataimage);
	}

	private void fillData()
	{
		mAdapter = new OrderFinishedAdapter(getActivity(), listData);
		// The adapter gets this fragment as its evaluate listener, which is how
		// onStudentEvaluateFinshed is reached.
		mAdapter.myorderevaluate = this;
		dataListView.setAdapter(mAdapter);

	}

	private void setLinstener()
	{
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.activity_order_list_select, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		initView();
		setLinstener();
		fillData();
		// Runs last because showData uses the adapter, the pull view and the no-data image set up
		// by the three calls above.
		getListData(5004);// 获取数据
	}

	@Override
	public void onComplete(int type, String content)
	{

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view)
	{
		getListData(5006);// 更新数据
		Logging.i("加载最新的数据....");
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view)
	{
		getListData(5005);// 获取数据
		Logging.i("显示初始化数据");
	}

	/**
	 * 获取本地用户ID
	 */
	public int getUserid()
	{
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(mContext != null ? mContext : getActivity());
		Mine userInfo = mLoadLocalUserInfo.getUserInfo();
		// Reads the saved user info on every call, and getListData calls this twice per request:
		// once for the log line and once for the parameters.
		return userInfo.getUid();
	}

	/**
	 * 获取网络数据
	 * 
	 * @param tag
	 */
	public void getListData(final int tag)
	{

		// A refresh or load-more still in flight drops any new call, an initial load included. Tag
		// 5004 sets no flag itself, so it never blocks the others.
		if (flag_is_load || flag_is_refresh)
			return;

		listDataCache.clear();

		if (tag == 5004)
		{
			Logging.i("OrderFinishedFragement 初始化");
			PageId = 1;
		}
		else if (tag == 5006)
		{
			flag_is_load = true;
			// Example: on page 3 a load-more requests page 4, and an empty reply returns PageId to
			// 3.
			PageId++;
			Logging.i("OrderFinishedFragement 加载新数据");
		}
		else if (tag == 5005)
		{
			flag_is_refresh = true;
			Logging.i("OrderFinishedFragement 刷新数据");
			PageId = 1;
		}
		Logging.i("订单请求地址:"
		        + NetInterface.getMyOrderlist(getUserid(), 2, PageId));

		/*
		 * 网络请求
		 */

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", getUserid());
		params.put("status", 2);
		params.put("page", PageId);

		HttpUtil.post(NetInterface.getStudentStudyOrder(), params, new HttpJsonCallBack()
		{
			@Override
			public void onComplete(int success, JSONObject json, String sError)
			{
				// A null body, a missing code or a code other than "200" leaves listDataCache as
				// the empty list cleared above, so showData treats the reply as no rows.
				if (json != null)
				{
					msgCode = JsonUtils.parseResultCode(json.toString());
					msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null)
					{
						if (msgCode.equals("200"))
						{
							listDataCache = JsonUtils.parseOrderNewList(json.toString());
						}

					}
				}
				showData(listDataCache, tag);
			}
		});

	}

	/**
	 * 输出列表
	 * 
	 * @param itemsCache
	 */
	private void showData(ArrayList<OrderNew> itemsCache, int tag)
	{
		// An empty page changes nothing. A refresh that returns no rows keeps the old rows, and
		// an empty load-more steps PageId back, so the next one asks for the same page again.
		if (itemsCache != null && itemsCache.size() > 0)

		{

			Logging.i("OrderFinishedFragement itemsCache != null && itemsCache.size() > 0");
			Logging.i("OrderFinishedFragement tag= " + tag);
			if (tag == 5004)

			{

				Logging.i("OrderFinishedFragement  showData==ON_LOAD");

				listData.clear();

				listData.addAll(itemsCache);

			}

			else if (tag == 5005)

			{

				Logging.i("OrderFinishedFragement  showData==ON_REFRESH");

				listData.clear();

				listData.addAll(itemsCache);

			}

			else if (tag == 5006)

			{
				Logging.i("OrderFinishedFragement  showData==ON_LOAD");
				listData.addAll(itemsCache);

			}

			mAdapter.notifyDataSetChanged();// 通知更新数据

		}

		else

		{

			Logging.i("OrderFinishedFragement No Data");
			if (tag == 5006)
			{
				PageId--;
			}

		}
		// Both flags and both pull indicators are reset whatever the tag or outcome, so the next
		// request can start.
		flag_is_refresh = false;
		flag_is_load = false;
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		Logging.i("执行了嘛");
		// The empty-state image is switched only on an initial load. After a refresh or load-more,
		// visibility stays as the last initial load left it.
		if (tag == 5004)
		{
			if (listData == null || (listData != null && listData.size() == 0))
			{
				nodaImageView.setVisibility(android.view.View.VISIBLE);
				mPullToRefreshView.setVisibility(android.view.View.GONE);
			}
			else
			{
				nodaImageView.setVisibility(android.view.View.GONE);
				mPullToRefreshView.setVisibility(android.view.View.VISIBLE);
			}
		}
	}

	/*
	 * 学员需要评价的订单
	 */
	@Override
	public void onStudentEvaluateFinshed(OrderNew evaluateOrder)
	{
		Intent intent = new Intent(getActivity(), OrderEvaluateActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("orderdetail", evaluateOrder);
		intent.putExtras(bundle);
		// Request code 1 is sent, but onActivityResult below reacts to result code 11 alone
		// without checking it.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// OrderEvaluateActivity sets 11 after a successful evaluation. The reload restarts at page
		// 1 and replaces the list, so the evaluated order's new state is fetched.
		if (resultCode == 11)
		{
			getListData(5004);// 获取数据
			Logging.i("OrderFinishded执行了更新");
		}
	}
}
