/*
 * Lists the text records handed over in the "datalist" extra, one row per string, under the title
 * given by the "title" extra. When the list is null or empty it shows a no-data layout naming that
 * title instead. onCreate reads both extras before initView so the title can be set. loadData then
 * opens a progress dialog, and showData fills the list and closes the dialog again within the same
 * call.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.MineEvaluateAdapter;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarDetailListActivity extends BaseActivity implements View.OnClickListener {

    //标题栏
    private ImageView               mBackImageView;
    private LinearLayout            mNoDataLayout;                                    // 没有数据时显示的布局
    private ListView                mListView;                                        // 自己的列表
    private int                     CarID=0;
    private MineEvaluateAdapter      mAdapter;
    private ArrayList<String>       dataList;                                       // 数据列表
    private Context                 mContext = this;
    private String msgCode = null;
    private String msgData = null;
    private String msgTitle = "";
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardetaillist);
        // Both extras are read before initView, which writes msgTitle into the title bar.
        dataList=getIntent().getStringArrayListExtra("datalist");
        msgTitle=getIntent().getStringExtra("title");
        initView();
        loadData();
    }

    private void initView() {

        ((TextView) findViewById(R.id.titlebar_tv)).setText(msgTitle);
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        mNoDataLayout = (LinearLayout) findViewById(R.id.id_select_nodata);
    }

    /**
	 * 加载页面数据
	 */
	public void loadData() {
		// 显示加载窗口
		startProgress("正在加载数据,请稍后...", 1);

		// 显示
		showData();

	}

    private void showData() {

        // The empty layout is hidden first and shown again only in the empty branch.
        mNoDataLayout.setVisibility(View.GONE);
        mListView = (ListView) findViewById(R.id.cardetaillist);
        if (dataList != null && dataList.size() > 0) {
            List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
            // Each string becomes a one-entry map under "content", the key the SimpleAdapter binds
            // to the row's location_city_listview view.
            for(String person : dataList)
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("content", person);
                data.add(map);
            }
            SimpleAdapter adapter =new SimpleAdapter(this, data, R.layout.location_city_list_itemnew,
                    new String[]{"content"}, new int[] {R.id.location_city_listview});
            mListView.setAdapter(adapter);
        } else {
            // For example, the title 保险记录 gives the message 没有保险记录. The list view is hidden so
            // that only this layout shows.
            mNoDataLayout.setVisibility(View.VISIBLE);
            ((TextView)mNoDataLayout.findViewById(R.id.id_select_nodata_textview)).setText("没有"+msgTitle);
            mListView.setVisibility(View.GONE);
        }
         // Called after either branch, so the dialog from loadData is closed in both cases.
         stopProgress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
