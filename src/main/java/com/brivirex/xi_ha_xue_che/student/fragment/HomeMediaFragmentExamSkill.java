/*
 * Shows a paged list of articles for one category taken from the hosting activity, with pull-down
 * refresh and pull-up load-more, and opens an article detail screen when a row is tapped.
 * onViewCreated finds the views, registers the pull listeners, binds one adapter to commonData and
 * requests page 1. The header and footer listeners call getListData with tags 5005 and 5006.
 * getListData posts the category id and PageId, and its callback parses the reply into
 * commonDataCache and passes it to showData. showData replaces or extends commonData, clears the
 * busy flags and ends both pull animations. The flags stop a new request from starting while a
 * refresh or load-more is still pending.
 */
package com.brivirex.xi_ha_xue_che.student.fragment;

import android.annotation.SuppressLint;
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

/**
 * This fragment must be hosted by HomeFriendActivity, because getListData casts getActivity() to
 * it. mContext, used for the error toasts, is set by the two-argument constructor, or from the
 * host activity in onViewCreated when the system recreates the fragment through the no-arg constructor.
 */
@SuppressLint("ValidFragment")
public class HomeMediaFragmentExamSkill extends Fragment implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    public static final String ARG = "arg";
    private HaoWaiCommonAdapter commonadapter;
    /**
     * Rows bound to the adapter and indexed by item clicks. commonDataCache holds only the most
     * recent reply's parsed items.
     */
    ArrayList<HaoWaiShouYe> commonData = new ArrayList<HaoWaiShouYe>();
    ArrayList<HaoWaiShouYe> commonDataCache = new ArrayList<HaoWaiShouYe>();
    private ListView dataListView;
    private PullToRefreshView mPullToRefreshView;
    /**
     * 1-based page sent as "page". It resets to 1 on initial load and refresh, and rises by one
     * per load-more.
     */
    private int PageId = 1;
    /**
     * Set by tags 5006 and 5005 only. While either is true, getListData ignores every call,
     * including tag 5004.
     */
    private boolean flag_is_load = false;
    private boolean flag_is_refresh = false;
    private String msgCode = null;
    private String msgData = null;
    public Context mContext;
    private int position;
    public HomeMediaFragmentExamSkill() {

    }
    public HomeMediaFragmentExamSkill(Context aContext,int position) {
   this.position=position;
        this.mContext=aContext;
}
    private void initView() {
        dataListView= (ListView) getView().findViewById(R.id.common_listview);
        mPullToRefreshView = (PullToRefreshView) getView().findViewById(
                R.id.main_pull_refresh_view);
        dataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HaoWaiArticleDetailActivity.class);
                // The click position is used directly as the commonData index, with no offset.
                intent.putExtra("article_id", commonData.get(position).getArticle_id());
                intent.putExtra("title", commonData.get(position).getPost_title());
                intent.putExtra("time", commonData.get(position).getPost_date());
                startActivity(intent);
            }
        });

    }

    /**
     * The adapter is built once over commonData. Later updates change commonData in place and call
     * notifyDataSetChanged instead of creating a new adapter.
     */
    private void fillData() {
        commonadapter = new HaoWaiCommonAdapter(getActivity(),
                commonData);
        dataListView.setAdapter(commonadapter);

    }

    private void setLinstener() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View localView = paramLayoutInflater.inflate(R.layout.fragment_home_haowai_hot, paramViewGroup, false);
        return localView;
    }

    public void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        if (mContext == null) {
            mContext = getActivity();
        }
        initView();
        setLinstener();
        fillData();
        // The initial load sets neither busy flag, yet it is still refused if a refresh or
        // load-more is pending.
        getListData(5004);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        getListData(5006);
        Logging.i("加载最新的数据....");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getListData(5005);
        Logging.i("显示初始化数据");
    }

    // tag: 5004 initial load, 5005 refresh, 5006 load more
    public void getListData(int tag) {
        // A call made while another refresh or load-more is outstanding returns at once, without
        // clearing the cache or changing PageId.
        if (!flag_is_load && !flag_is_refresh) {
            // Emptied first so a failed reply hands showData an empty list, which leaves the
            // displayed rows untouched.
            commonDataCache.clear();
            if (tag == 5004) {
                Logging.i("HomeMediaFragmentExamSkill 初始化");
                PageId = 1;
            } else if (tag == 5006) {
                flag_is_load = true;
                // Raised before the request. If page 3 fails, PageId drops back to 2, and the next
                // pull asks for page 3 again.
                PageId++;
                Logging.i("HomeMediaFragmentExamSkill 加载新数据");
            } else if (tag == 5005) {
                flag_is_refresh = true;
                Logging.i("HomeMediaFragmentExamSkill 刷新数据");
                PageId = 1;
            }
            // No request is sent until the activity's taxonomy id list has an entry at index 4,
            // which is read as cid.
            if (((HomeFriendActivity) getActivity()).taxonomyIdList.size() > 4) {
                Map<String, Object> localHashMap = new HashMap<String, Object>();
                localHashMap.put("cid", ((HomeFriendActivity) getActivity()).taxonomyIdList.get(4));
                localHashMap.put("page", PageId);
                HttpUtil.post(NetInterface.getcatelist(), localHashMap,
                        new HttpJsonCallBack() {

                            @Override
                            public void onComplete(int success,
                                                   JSONObject paramJson, String sError) {

                                if (paramJson != null) {

                                    msgCode = JsonUtils.parseResultCode(paramJson
                                            .toString());
                                    msgData = JsonUtils.parseResultData(paramJson
                                            .toString());
                                    if (msgCode != null) {
                                        if (msgCode.equals("200")) {
                                            Log.i("数据",msgData);
                                            // Parses msgData, the data part of the reply, rather
                                            // than the whole JSON text.
                                            commonDataCache = JsonUtils
                                                    .parsenxihashouyefirst(msgData);
                                        } else {
                                            // A non-200 code, a missing code and a missing reply
                                            // all show the same toast through mContext.
                                            Toast.makeText(
                                                    mContext,
                                                    "服务异常",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(
                                                mContext,
                                                "服务异常",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, "服务异常",
                                            Toast.LENGTH_SHORT).show();
                                }
                                // Rollback of the load-more increment when the page did not
                                // arrive; refresh and initial load keep PageId at 1.
                                if (tag == 5006 && (paramJson == null || !"200".equals(msgCode))) PageId--;
                                showData(commonDataCache, tag);
                            }

                        });
            } else {
                // No request is sent, but showData still runs so the busy flags set above are
                // cleared and the pull animations stop; otherwise later pulls would stay blocked.
                if (tag == 5006) PageId--;
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                showData(commonDataCache, tag);

            }
        }
    }

    private void showData(ArrayList<HaoWaiShouYe> itemsCache, int tag) {
        // A null or empty result leaves commonData unchanged, so a failed refresh keeps the old
        // rows on screen.
        if (itemsCache != null && itemsCache.size() > 0) {
            Logging.i("HomeMediaFragmentExamSkill itemsCache != null && itemsCache.size() > 0");
            Logging.i("HomeMediaFragmentExamSkill tag= " + tag);
            // Tags 5004 and 5005 both replace every row; 5006 appends to the existing ones.
            if (tag == 5004) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_LOAD");
                commonData.clear();
                commonData.addAll(itemsCache);
            } else if (tag == 5005) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_REFRESH");
                commonData.clear();
                commonData.addAll(itemsCache);
            } else if (tag == 5006) {
                Logging.i("HomeMediaFragmentExamSkill  showData==ON_LOAD");
                commonData.addAll(itemsCache);
            }
            commonadapter.notifyDataSetChanged();

        } else {
            Logging.i("HomeMediaFragmentExamSkill No Data");
        }
        // Cleared on every path, including empty results, so the next pull can start a request.
        flag_is_refresh = false;
        flag_is_load = false;
        // Both animations are ended whichever one started the request, since a single method
        // serves both.
        mPullToRefreshView.onFooterRefreshComplete();
        mPullToRefreshView.onHeaderRefreshComplete();
        Logging.i("执行了嘛");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 11 from a launched activity reloads page 1 as an initial load.
        if (resultCode == 11) {
            getListData(5004);

            Logging.i("HomeMediaFragmentExamSkill执行了更新");

        }
    }


}
