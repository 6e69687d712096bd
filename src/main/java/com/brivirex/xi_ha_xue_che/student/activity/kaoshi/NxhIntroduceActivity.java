/*
 * Shows one article. It reads the int extra article_id, posts it to
 * NetInterface.getarticlecontent(), and on code "200" parses the data with parsedetail. The
 * article's post content is then loaded into the WebView as HTML, and its title goes into the
 * title bar. Other outcomes show an error toast, except a null code, which shows nothing.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Article;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NxhIntroduceActivity extends BaseActivity {

	private WebView inarticle;
	private TextView mTitleContent;
	private ImageView mTitleBack;

	private Article article;
	private Context context = this;

	private String msgCode = null;
	private String msgData = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects feature requests after the content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fragment_nxh_webview);
		init();
	}

	private void init() {
		mTitleContent = (TextView) findViewById(R.id.titlebar_tv);
		mTitleBack = (ImageView) findViewById(R.id.titlebar_back);
		mTitleBack.setVisibility(View.VISIBLE);
		inarticle = (WebView) findViewById(R.id.nzarticle);
		// Placeholder that the success branch replaces with the parsed article.
		article = new Article();

		// Falls back to 0 when the extra is missing; the key must match the one the list screens
		// put.
		int article_id = getIntent().getIntExtra("article_id", 0);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("article_id", article_id);
		
		HttpUtil.post(NetInterface.getarticlecontent(), params,
				new HttpJsonCallBack() {
					@Override
					public void onComplete(int code, JSONObject json,
							String response) {
						if (json != null) {
							msgCode = JsonUtils.parseResultCode(json.toString());
							msgData = JsonUtils
									.parseResultData(json.toString());
							if (msgCode != null) {
								if (msgCode.equals("200")) {
									article = JsonUtils.parsedetail(msgData);
									try {
										// Empty base and history URLs; the content is read as
										// UTF-8 HTML. Any exception here is only printed, so the
										// title line below still runs.
										inarticle.loadDataWithBaseURL("",
												article.getPost_content(), "text/html", "utf-8",
												"");
									} catch (Exception e) {
										e.printStackTrace();
									}
									mTitleContent.setText(article
											.getPost_title());
								} else {
									Toast.makeText(context, "服务异常",
											Toast.LENGTH_SHORT).show();
								}
							}
						} else {
							Toast.makeText(context, "服务异常", Toast.LENGTH_SHORT)
									.show();
						}
					}
				});

		// Back closes only this activity.
		mTitleBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
