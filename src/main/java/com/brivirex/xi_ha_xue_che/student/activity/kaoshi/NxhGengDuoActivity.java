/*
 * Shows the full mid-section list on a screen of its own. onCreate binds the views, then posts
 * special=2 to NetInterface.getnxh(), parses the data with parsenxhzj and binds it through
 * GengDuoAdapter. Tapping a row opens NxhIntroduceActivity with that row's header id, and the back
 * image finishes the activity.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.GengDuoAdapter;
import com.brivirex.xi_ha_xue_che.student.model.HeadMidNews;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NxhGengDuoActivity extends BaseActivity {
	private ListView more;
	/**
	 * Null until a request returns code "200"; the row listener indexes it directly.
	 */
	ArrayList<HeadMidNews> gengduo;
	private GengDuoAdapter gengduoadapter;
	private TextView titlebar_tvgengduo;
	private ImageView mTitleBack;

	private Context context = this;

	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_home_nxh_gengduo);
		// initview runs first so the callback can set the adapter on the list.
		initview();

		midnews();
	}

	private void initview() {
		more = (ListView) findViewById(R.id.nxh_gengduo);
		titlebar_tvgengduo = (TextView) findViewById(R.id.titlebar_tv);
		mTitleBack = (ImageView) findViewById(R.id.titlebar_back);
		// The back image is shown here and wired below to finish the screen.
		mTitleBack.setVisibility(View.VISIBLE);
		titlebar_tvgengduo.setText("南新华");
		more.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(NxhGengDuoActivity.this,
						NxhIntroduceActivity.class);
				// Rows match gengduo because showdata builds the adapter from that same list.
				intent.putExtra("article_id",
						gengduo.get(position).getHeaderId());
				startActivity(intent);
			}
		});

		mTitleBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

	}

	private void midnews() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("special", 2);
		HttpUtil.post(NetInterface.getnxh(), params, new HttpJsonCallBack() {
			@Override
			public void onComplete(int code, JSONObject json, String response) {
				// A null JSON object or a code other than "200" shows an error toast; a null code
				// falls through silently.
				if (json != null) {
					msgCode = JsonUtils.parseResultCode(json.toString());
					msgData = JsonUtils.parseResultData(json.toString());
					if (msgCode != null) {
						if (msgCode.equals("200")) {
							gengduo = JsonUtils.parsenxhzj(msgData);
						} else {
							Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT)
									.show();
						}
					}
				} else {
					Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT).show();
				}
				// Reached on every path, so a failure before any success passes null to the
				// adapter.
				showdata(gengduo);
			}
		});
	}

	/**
	 * Replaces the adapter rather than refreshing it.
	 */
	public void showdata(ArrayList<HeadMidNews> item) {
		gengduoadapter = new GengDuoAdapter(context, item);
		more.setAdapter(gengduoadapter);
	}
}
