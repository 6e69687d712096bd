/*
 * Lists the articles of the category at index 2 of the hosting HomeFriendActivity's
 * taxonomyIdList. It supports pull-down refresh, pull-up paging and tap-to-open detail, and it
 * reloads when a launched screen returns result code 11. onViewCreated binds the views, fires the
 * first page request and registers the pull listeners, and only then builds the adapter over
 * commonData. beautifulgirl builds the request for one of three modes and passes the response to
 * showdata. showdata merges the page into commonData, resets the busy flags and stops both pull
 * indicators.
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

public class HomeMediaFragmentGirl extends Fragment implements
            PullToRefreshView.OnHeaderRefreshListener,PullToRefreshView.OnFooterRefreshListener {

    //view
    private PullToRefreshView mPullToRefreshView;
    //data
    private HaoWaiCommonAdapter commonadapter;
    private ListView commonlist;
    /**
     * The adapter is built over this same list, so showdata changes it in place rather than
     * replacing it; item clicks look rows up here by position.
     */
    ArrayList<HaoWaiShouYe> commonData = new ArrayList<HaoWaiShouYe>();
    /**
     * Receives only the latest page; it is emptied before every request and replaced when a 200
     * response is parsed.
     */
    ArrayList<HaoWaiShouYe> commonDataCache = new ArrayList<HaoWaiShouYe>();
    /**
     * Page to request; set to 1 for the first load and for a refresh, incremented for a footer
     * load and decremented again if that load fails.
     */
    private int PageId = 1;
    // 返回数据
    private String msgCode = null;
    private String msgData = null;
    // 加载表示
    private boolean flag_is_load = false;
    /**
     * Busy markers for a footer load and a header refresh; beautifulgirl ignores every call while
     * either is true, until showdata resets them.
     */
    private boolean flag_is_refresh = false;
    private Context mContext;
    private int position;

    public HomeMediaFragmentGirl(){

    }
    /**
     * The context is stored for the toasts shown in the response callback; if it is null,
     * onViewCreated substitutes getActivity().
     */
    public HomeMediaFragmentGirl(Context context, int position) {
        mContext=context;
        this.position=position;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_haowai_hot,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = getActivity();
        }
        // initView has to come before the request, because the no-category path calls showdata
        // directly, and showdata uses mPullToRefreshView.
        initView();
        beautifulgirl(5004);
        setLinstener();
        fillData();
        super.onViewCreated(view, savedInstanceState);
    }

    private void fillData() {
        commonadapter = new HaoWaiCommonAdapter(getActivity(), commonData);
        commonlist.setAdapter(commonadapter);
    }

    private void setLinstener() {
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
    }

    private void initView() {
        commonlist = (ListView) getView().findViewById(R.id.common_listview);
        mPullToRefreshView = (PullToRefreshView)getView().findViewById(R.id.main_pull_refresh_view);

        commonlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the launch when no rows are loaded; otherwise the ListView position
                // indexes commonData directly.
                if (commonData.size() > 0) {
                    Intent intent = new Intent(getActivity(),HaoWaiArticleDetailActivity.class);
                    intent.putExtra("article_id", commonData.get(position).getArticle_id());
                    intent.putExtra("title",commonData.get(position).getPost_title());
                    intent.putExtra("time", commonData.get(position).getPost_date());
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 5004 loads page 1 without setting a busy flag, 5005 reloads page 1 and marks a refresh, and
     * 5006 asks for PageId + 1 and marks a load; any other value keeps PageId.
     */
    private void beautifulgirl(int aIFlag) {

            // A second pull while one is pending is dropped, which keeps PageId from being
            // incremented twice.
            if (!flag_is_load && !flag_is_refresh) {
                commonDataCache.clear();
                //首次加载数据
                if (aIFlag == 5004) {
                    Logging.i("OrderCancelFragement 初始化");
                    PageId = 1;
                } else if (aIFlag == 5006) {
                    flag_is_load = true;
                    PageId++;
                    Logging.i("OrderCancelFragement 加载新数据");
                } else if (aIFlag == 5005) {
                    flag_is_refresh = true;
                    Logging.i("OrderCancelFragement 刷新数据");
                    PageId = 1;
                }

                // Needs at least three entries so that index 2 exists; the cast fails if the host
                // is not HomeFriendActivity.
                if (((HomeFriendActivity) getActivity()).taxonomyIdList.size() > 2) {
                    final Map<String, Object> params = new HashMap<>();
                    params.put("cid",((HomeFriendActivity) getActivity()).taxonomyIdList.get(2));
                    params.put("page", PageId);

                    HttpUtil.post(NetInterface.getcatelist(), params, new HttpJsonCallBack() {
                        @Override
                        public void onComplete(int id, JSONObject json, String msg) {
                            if (json != null) {

                                // A null code counts as a failure, the same as a code other than
                                // 200.
                                msgCode = JsonUtils.parseResultCode(json.toString());
                                msgData = JsonUtils.parseResultData(json.toString());
                                if (msgCode != null) {
                                    if (msgCode.equals("200")) {
                                        Log.i("数据", msgData);
                                        // On every failure branch the cache stays empty from the
                                        // clear above, so showdata changes no rows.
                                        commonDataCache = JsonUtils.parsenxihashouyefirst(msgData);
                                        Logging.i("MyError", commonDataCache.size() + "");
                                    }  else {
                                        Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();


                                }
                            } else {
                                Toast.makeText(mContext, "网络异常", Toast.LENGTH_SHORT).show();
                            }
                            // Example: with PageId at 2, a footer pull sends 3; a null json or a
                            // code other than 200 sets it back to 2, so a retry asks for 3 again.
                            if (aIFlag == 5006 && (json == null || !"200".equals(msgCode))) PageId--;
                            showdata(commonDataCache, aIFlag);
                        }

                    });
                }else{
                    // Without a category id nothing is sent; showdata still runs with the empty
                    // cache so the flags and the pull indicators are released.
                    if (aIFlag == 5006) PageId--;
                    Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
                    showdata(commonDataCache, aIFlag);

                }


        }
    }

    /**
     * Replaces the rows for 5004 and 5005 and appends them for 5006; with a null or empty page, no
     * row changes.
     */
    public void showdata(ArrayList<HaoWaiShouYe> itemsCache, int aIFlag) {

        if (itemsCache != null && itemsCache.size() > 0) {
            Logging.i("OrderCancelFragement itemsCache != null && itemsCache.size() > 0");
            Logging.i("OrderCancelFragement tag= " + aIFlag);
            if (aIFlag == 5004) {
                //如果是刷新或者加载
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

        //  刷新结束
        flag_is_refresh = false;
        // Runs for success, failure and empty results alike, so a failed pull does not leave the
        // busy flags set and block later pulls.
        flag_is_load = false;
        mPullToRefreshView.onFooterRefreshComplete();
        mPullToRefreshView.onHeaderRefreshComplete();
        Logging.i("执行了嘛");
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        beautifulgirl(5006);
        Logging.i("加载最新的数据....");
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        beautifulgirl(5005);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 from a launched screen starts a fresh page-1 load; 5004 replaces
        // commonData only if the page is non-empty, and the call is still dropped while a pull is
        // pending.
        if(resultCode==11){
            beautifulgirl(5004);
            Logging.i("OrderFinishded执行了更新");
        }
    }
}
