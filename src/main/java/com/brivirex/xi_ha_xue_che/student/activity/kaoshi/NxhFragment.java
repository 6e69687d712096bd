/*
 * Fills a screen with two lists and a grid from the same POST to NetInterface.getnxh() with
 * special set to 2. onCreateView inflates the layout and binds the views, then starts three
 * separate requests. Each callback parses the result data with its own JsonUtils parser, stores it
 * in a list field and rebinds a fresh adapter. Taps on the head and mid lists open
 * NxhIntroduceActivity with the tapped item's header id, and the gengduo text opens
 * NxhGengDuoActivity. The three callbacks share msgCode and msgData, so each one reads them
 * straight after writing them.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.FootNewsAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.HeadNewsAdapter;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.MidNewsAdapter;
import com.brivirex.xi_ha_xue_che.student.model.HeadFootNews;
import com.brivirex.xi_ha_xue_che.student.model.HeadMidNews;
import com.brivirex.xi_ha_xue_che.student.model.HeadNews;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.CityGridView;
import com.brivirex.xi_ha_xue_che.student.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NxhFragment extends Fragment implements OnClickListener {

	private View view;
	private MyListView nalist, namidlist;
	private CityGridView nzgridview;

	private HeadNewsAdapter nadapter;
	private MidNewsAdapter midadapter;
	private FootNewsAdapter footadapter;

	private TextView gengduo;
	
	/**
	 * Starts empty, so if the first head request fails the head list is still bound to an empty
	 * list; the mid and foot list fields start null until a request succeeds.
	 */
	ArrayList<HeadNews> nanzonglist = new ArrayList<HeadNews>();
	ArrayList<HeadMidNews> nanzongmidlist;
	ArrayList<HeadFootNews> nanzongfootlist;
	private Context context = null;

	private String msgCode = null;
	private String msgData = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept for the toasts and adapters that are built later inside the request callbacks.
		context = getActivity();
		view = inflater.inflate(R.layout.fragment_home_nxh, container, false);
		// Views must be found before the requests start, because every callback ends by setting an
		// adapter on them.
		initView();

		headnews();
		midnews();
		footnews();

		return view;
	}

	private void initView() {
		nalist = (MyListView) view.findViewById(R.id.head_listview);
		namidlist = (MyListView) view.findViewById(R.id.mid_listview);
		nzgridview = (CityGridView) view.findViewById(R.id.foot_gridview);

		gengduo = (TextView) view.findViewById(R.id.gengduo);
		gengduo.setOnClickListener(this);

		nalist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						NxhIntroduceActivity.class);
				// The position indexes nanzonglist itself, which lines up with the rows because
				// ShowData builds the adapter from that same list.
				intent.putExtra("article_id",
						nanzonglist.get(position).getHeaderId());
				startActivity(intent);
			}
		});

		namidlist.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						NxhIntroduceActivity.class);
				// nanzongmidlist is assigned by both the headnews and midnews callbacks, each from
				// the same endpoint's data.
				intent.putExtra("article_id",
						nanzongmidlist.get(position).getHeaderId());
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_listview:
			headnews();
			break;
		case R.id.gengduo:
			Intent intent = new Intent(context, NxhGengDuoActivity.class);
			startActivity(intent);
			break;
		case R.id.mid_listview:
			midnews();
			break;
		case R.id.foot_gridview:
			footnews();
			break;
		}
	}

	/**
	 * On code "200" fills both the head and mid list fields from one response. A null JSON object
	 * or any other code shows an error toast, and a null code shows nothing.
	 */
	private void headnews() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("special", 2);
		HttpUtil.post(NetInterface.getnxh(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int code, JSONObject json, String response) {
				if (json!=null) {
				msgCode = JsonUtils.parseResultCode(json.toString());
				msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode!=null) {
					if (msgCode.equals("200")) {
						Log.i("tag123", msgData);
						nanzonglist = JsonUtils.parsenxhList(msgData);
						nanzongmidlist=JsonUtils.parsenxhzj(msgData);
					} else {
						Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
					}
				}
				} else {
				Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
				}
				// Runs on every path, so a failed request rebinds whatever nanzonglist held
				// before.
				ShowData(nanzonglist);
			}
		});
	}

	/**
	 * Builds a new adapter on each call instead of updating the old one.
	 */
	public void ShowData(ArrayList<HeadNews> items) {
		nadapter = new HeadNewsAdapter(context, items);
		nalist.setAdapter(nadapter);
	}

	/**
	 * Same request as headnews, but only the mid list is parsed and rebound.
	 */
	private void midnews() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("special", 2);
		HttpUtil.post(NetInterface.getnxh(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int code, JSONObject json, String response) {
				if (json != null) {
					msgCode = JsonUtils.parseResultCode(json.toString());
					msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							nanzongmidlist = JsonUtils.parsenxhzj(msgData);
						} else {
							Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT)
									.show();
						}
					}
				} else {
					Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
				}
				// If no request has succeeded yet, this passes null to the adapter.
				showdata(nanzongmidlist);
			}
		});
	}

	public void showdata(ArrayList<HeadMidNews> item) {
		midadapter = new MidNewsAdapter(context, item);
		namidlist.setAdapter(midadapter);

	}

	/**
	 * Same request again; here the data goes through parsenxhfoot into the grid.
	 */
	private void footnews() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("special", 2);
		HttpUtil.post(NetInterface.getnxh(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int code, JSONObject json, String response) {
				if (json != null) {
					msgCode = JsonUtils.parseResultCode(json.toString());
					msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							nanzongfootlist = JsonUtils.parsenxhfoot(msgData);
						} else {
							Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT)
									.show();
						}
					}
				} else {
					Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
				}
				// Called on success and failure alike, like the other two rebinding steps.
				ShowDatafoot(nanzongfootlist);
			}
		});
	}

	public void ShowDatafoot(ArrayList<HeadFootNews> itemfoot) {
		footadapter = new FootNewsAdapter(context, itemfoot);
		nzgridview.setAdapter(footadapter);
	}
}
