/*
 * Pages through the comments of the article given by the "article_id" intent extra. getListData
 * builds a request for one of three modes: 5004 for the initial load, 5005 for a pull-down refresh
 * and 5006 for the next page. It passes every response to showData. showData merges the page into
 * discussData, resets the busy flags and both pull indicators, and points the ListView at
 * discussData. The pull view's header and footer listeners call the refresh and next-page modes,
 * and a child activity that returns result code 11 triggers a fresh initial load.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.adapter.MediaDiscussMoreAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussMore;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HaoWaiMoreCommentActivity extends BaseActivity implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener, View.OnClickListener {
    private ImageView mTitleBack, nodaImageView;
    private TextView mTitleContent;
    private PullToRefreshView mPullToRefreshView;
    private ListView dataListView;
    private MediaDiscussMoreAdapter moreDiscussAdapter;
    public static final String ARG = "arg";
    public Context mContext = this;
    /**
     * One-based page number sent as "page". It rises for the next-page mode and is stepped back
     * when that page comes back empty.
     */
    private int PageId = 1;
    /**
     * flag_is_load and flag_is_refresh mark a next-page or refresh request in flight. While either
     * is set, getListData ignores new calls.
     */
    private boolean flag_is_load = false;
    private boolean flag_is_refresh = false;
    private String msgCode = null;
    private String msgData = null;
    ArrayList<MediaDiscussMore> discussData = new ArrayList<MediaDiscussMore>();
    /**
     * Holds only the most recent page's parsed result. discussData is the accumulated list the
     * adapter shows.
     */
    ArrayList<MediaDiscussMore> discussDataCache = new ArrayList<MediaDiscussMore>();
    public int user_id = 0;
    public int page = 1;
    public int id = 0;

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.fragment_haowai_morecomment);
        initView();
        getListData(5004);
        setLinstener();
        // Gives the ListView an adapter over discussData, which showData notifies when a page with
        // data arrives.
        initdata();
    }

    private void initView() {
        mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
        dataListView = (ListView) findViewById(R.id.order_fragment_list);
        mTitleBack = (ImageView) findViewById(R.id.titlebar_back_image);
        mTitleContent = (TextView) findViewById(R.id.titlebar_textview);
        nodaImageView = (ImageView)findViewById(R.id.nodataimage);
        mTitleContent.setText("评论");
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 5004: initial load, 5005: refresh, 5006: load next page
    private void getListData(int paramInt) {
        // A call made while a pull is pending sends nothing, and its indicator is cleared when the
        // pending response arrives. The initial-load mode sets no flag, so it never blocks pulls.
        if (!flag_is_load && !flag_is_refresh) {
            // Clearing the cache first means a non-"200" or unparseable reply reaches showData as
            // an empty page. For example, a next-page pull raises PageId from 2 to 3, and a failed
            // or empty reply sets it back to 2.
            discussDataCache.clear();
            if (paramInt == 5004) {
                Logging.i("HaoWaiMoreCommentActivity 初始化");
                PageId = 1;
            } else if (paramInt == 5006) {
                flag_is_load = true;
                PageId += 1;
                Logging.i("HaoWaiMoreCommentActivity 加载新数据");
            } else if (paramInt == 5005) {
                flag_is_refresh = true;
                Logging.i("HaoWaiMoreCommentActivity 刷新数据");
                PageId = 1;
            }
            int id = getIntent().getIntExtra("article_id", 0);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("user_id", getUserId());
            params.put("page",PageId);
            Logging.i("更多评论MORE:" + params);
            HttpUtil.post(NetInterface.gethaowaimorecomment(), params, new HttpJsonCallBack() {
                @Override
                public void onComplete(int code, JSONObject paramJson, String sError) {
                    if (paramJson != null) {//获取Json内容判断是否为空
                        msgCode = JsonUtils.parseResultCode(paramJson.toString());//解析code
                        msgData = JsonUtils.parseResultData(paramJson.toString());//解析data
                        if (msgCode != null) {
                            if (msgCode.equals("200")) {
                                discussDataCache = JsonUtils.parseMediaDiscussMore(msgData);//解析评论
                            } else {
                                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs even when paramJson is null, so the busy flags and pull indicators are
                    // reset after every response.
                    showData(discussDataCache, paramInt);
                }
            });

        }
    }

    // 填充数据
    private void fillData() {
        int i = 0;
        int j = discussData.size();
        while (i < j)//加载评论等
        {
            MediaDiscussMore desc = discussData.get(i);
            nodaImageView.setVisibility(View.VISIBLE);
            moreDiscussAdapter = new MediaDiscussMoreAdapter(this.mContext, discussData, this.getUserId(),
                    desc.getComment_id());
            ++i;
        }
        dataListView.setAdapter(moreDiscussAdapter);
        int k = 0;
        int l = discussData.size();
        while (k < l) {
            if (discussData.get(k).getUser_id() != null) {
                moreDiscussAdapter.notifyDataSetChanged();
                nodaImageView.setVisibility(View.GONE);
            }
            k++;
        }
    }

    private void initdata() {
        // Uses the two-argument constructor, without a user id or comment id. showData replaces
        // this adapter once discussData has items.
        moreDiscussAdapter = new MediaDiscussMoreAdapter(this ,discussData);
        dataListView.setAdapter(moreDiscussAdapter);
    }

    // 更新UI
    public void showData(ArrayList<MediaDiscussMore> commonDataCache, int paramInt) {
        // Initial load and refresh replace the list, and a next page is appended. An empty or null
        // page leaves discussData untouched and steps a next page's PageId back.
        if (commonDataCache != null && commonDataCache.size() > 0) {
            Logging.i("HomeMediaFragmentExamSkill itemsCache != null && itemsCache.size() > 0");
            Logging.i("HomeMediaFragmentExamSkill tag= " + paramInt);
            if (paramInt == 5004) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_LOAD");
                discussData.clear();
                discussData.addAll(commonDataCache);
            } else if (paramInt == 5005) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_REFRESH");
                discussData.clear();
                discussData.addAll(commonDataCache);
            } else if (paramInt == 5006) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_LOAD");
                discussData.addAll(commonDataCache);
            }
            moreDiscussAdapter.notifyDataSetChanged();
        } else {
            Logging.i("HomeMediaFragmentExamSkill No Data");
            if (paramInt == 5006) {
                PageId -= 1;
            }
        }
        // Both flags and both pull indicators are reset after every response, with or without
        // data, so the next pull is accepted.
        flag_is_refresh = false;
        flag_is_load = false;
        mPullToRefreshView.onFooterRefreshComplete();
        mPullToRefreshView.onHeaderRefreshComplete();
        Logging.i("执行了嘛");
        // Builds one adapter per item over the whole discussData list, and the last item's comment
        // id is the one kept. When discussData is empty the loop does not run, and the adapter
        // from initdata or an earlier page stays in place.
        int i = 0;
        int j = discussData.size();
        while (i < j)// 加载评论等
        {

                MediaDiscussMore desc = discussData.get(i);
                moreDiscussAdapter = new MediaDiscussMoreAdapter(this,
                        discussData, this.getUserId(),
                        desc.getComment_id());
            i++;

        }
        dataListView.setAdapter(moreDiscussAdapter);
        int k = 0;
        int l = discussData.size();
        while (k < l) {
            discussData.get(k).getUser_id();
            k++;
        }
        // The empty state is decided only on the initial load. With no comments the no-data image
        // is shown and the pull view is hidden, which also removes its refresh and next-page
        // gestures.
        if (paramInt == 5004) {
            if ((discussData == null)
                    || ((discussData != null) && (discussData.size() == 0))) {
                nodaImageView.setVisibility(View.VISIBLE);
                mPullToRefreshView.setVisibility(View.GONE);
            } else {
                nodaImageView.setVisibility(View.GONE);
                mPullToRefreshView.setVisibility(View.VISIBLE);
            }
        }
    }

    // 针对下拉刷新设置监听
    private void setLinstener() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.haowai_discuss_edit:
                if (!IsLogin()) {
                    Intent localIntent = new Intent(mContext,
                            LoginActivity.class);
                    mContext.startActivity(localIntent);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // A footer pull asks for the next page, appended to the current list.
        getListData(5006);
        Logging.i("加载最新的数据....");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull reloads page 1 and replaces the list.
        getListData(5005);
        Logging.i("显示初始化数据");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch reads the result code, not the request code, so any child activity that
        // returns 11 causes a reload.
        switch (resultCode) {
            case 11:
                getListData(5004);
                Logging.i("HaoWaiMoreCommentActivity执行了更新");
                break;
        }
    }
}
