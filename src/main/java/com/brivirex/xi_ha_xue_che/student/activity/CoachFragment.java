/*
 * Shows a pageable, pull-to-refresh list of coaches loaded by HTTP POST. onViewCreated binds the
 * views and starts the first load at page 1, onRefresh reloads page 1, and onLoadMore asks for the
 * next page. initData builds the request from the location, license filters, city and school id,
 * then parses the reply into listDataCache. ShowData either replaces coachList (flag 1) or appends
 * to it (flag 2), then ends the list's refresh and load-more states. The progress dialog and the
 * empty-list image are used only during the first load, while blInit is true.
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

@SuppressLint("ValidFragment")
public class CoachFragment extends Fragment implements AdapterView.OnItemClickListener,
        XListView.IXListViewListener {
    public static final String ARG = "arg";
    private XListView mListView;
    private CoachAdapter coachAdapter;
    private Dialog progressdialog = null;
    /**
     * Both coordinates start at -1 and are replaced by the argument constructor; with the no-arg
     * constructor they are sent as -1.
     */
    public double mLatitude = -1;
    public double mLongitude = -1;
    public int cityId = 340100;
    /**
     * A value above 0 switches initData to the school coach endpoint, and the value is sent as
     * "id".
     */
    public int shcoolId = 0;
    /**
     * The page number starts at 1, is reset to 1 on refresh and is stepped back when a load-more
     * returns nothing.
     */
    private int pageid = 1;
    /**
     * Set in onViewCreated and cleared in the first response callback, so only the first load
     * shows the dialog and the empty-state image.
     */
    private boolean blInit = false;

    /**
     * The adapter is built over this same list instance, so rows appended here show up after
     * notifyDataSetChanged.
     */
    ArrayList<Coach> coachList = new ArrayList<Coach>();

    /**
     * Holds only the latest page. It is cleared before each request and replaced by the parsed
     * list on a 200 reply.
     */
    ArrayList<Coach> listDataCache = new ArrayList<Coach>();
    private ImageView nocoachImageView;
    public Context mContext;

    public CoachFragment() {

    }

    /**
     * Android does not call this constructor when it recreates the fragment; it uses the no-arg
     * one, so the filters fall back to the field defaults and mContext is filled in onViewCreated.
     */
    public CoachFragment(Context mContext, int alicenseType,
                         int alicenseSubject, double latitude, double longitude, int aCityid, int aShcoolId, int alicenseCarType) {
        this.mContext = mContext;
        this.licenseType = alicenseType;
        this.licenseSubject = alicenseSubject;
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.cityId = aCityid;
        this.shcoolId = aShcoolId;
        this.licenseCarType = alicenseCarType;
    }

    private String msgCode = null;
    private String msgData = null;

    //教练选择条件
    private int licenseType;    //科目类型
    private int licenseSubject; //科目
    private int licenseCarType;

    /**
     * Each call creates and shows a new loading dialog, which stopProgress later dismisses.
     */
    public void startProgress(String aSConent, int aIType) {
        if (this != null) {
            progressdialog = UIHelper.createLoadingDialog(
                    this.getActivity(), aSConent, 1);
            progressdialog.show();
        }
    }

    public void stopProgress() {
        if (progressdialog != null && progressdialog.isShowing()) {
            progressdialog.dismiss();
        }
        // The reference is cleared even when no dialog was showing, so the next startProgress
        // begins fresh.
        progressdialog = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (!UIHelper.hasInternetConnected(this.getActivity())) {
            UIHelper.ToastMessage(this.getActivity(), "网络异常，请检查");
        } else {
            Intent intent = new Intent(this.getActivity(), CoachDetailActivity.class);
            Bundle bundle = new Bundle();
            // The click position is one ahead of the coachList index, so position 1 opens
            // coachList.get(0).
            bundle.putInt("coachId", coachList.get(position - 1).getCoachId());
            bundle.putDouble("coachDistance", coachList.get(position - 1)
                    .getDistance());
            bundle.putString("shcoolname", coachList.get(position - 1).getSchoolName());
            intent.putExtras(bundle);
            this.getActivity().startActivity(intent);
        }

    }

    private void initView() {
        mListView = (XListView) getView().findViewById(
                R.id.coach_fragment_list);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);

        nocoachImageView = (ImageView) getView().findViewById(R.id.nocoachblackimageview);
    }

    /**
     * A flag of 1 replaces the shown list and a flag of 2 appends the result to it.
     */
    private void initData(final int aIFlag) {
        if (blInit) startProgress("正在加载数据....", 0);
        // Because the cache is emptied first, a failed or non-200 reply gives ShowData nothing.
        // With flag 1 the list becomes empty, and with flag 2 nothing is appended.
        listDataCache.clear();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lat", mLatitude);
        params.put("lng", mLongitude);
        params.put("lisence_id", licenseType);
        params.put("lesson_id", licenseSubject);
        params.put("city_id", cityId);
        params.put("type", "default");
        params.put("page", pageid);
        params.put("id", shcoolId);
        Logging.i(params.toString() + "");
        String postUrl = NetInterface.getNewCoachList();
        if (shcoolId > 0) {
            postUrl = NetInterface.getMapCoachList();
        }
        HttpUtil.post(postUrl, params, new HttpJsonCallBack() {
            @Override
            public void onComplete(int success, JSONObject json,
                                   String sError) {
                if (json != null) {
                    msgCode = JsonUtils.parseResultCode(json.toString());
                    msgData = JsonUtils.parseResultData(json.toString());
                    if (msgCode != null) {
                        if (msgCode.equals("200")) {
                            listDataCache = JsonUtils
                                    .parseCoachList(json.toString());
                            Logging.i("获取重新数量：" + listDataCache.size());
                        } else {
                            // A non-200 code shows the server's message text as a toast.
                            Toast.makeText(mContext, msgData, Toast.LENGTH_SHORT)
                                    .show();

                        }
                    }
                } else {
                    Logging.i("获取教练信息错误：" + sError);
                    Toast.makeText(mContext, "抱歉，服务异常", Toast.LENGTH_SHORT).show();
                }
                // The page is rolled back so a later load-more asks for the same page again. For
                // example, if page 3 returns no coaches, pageid drops back to 2 and the next
                // onLoadMore requests 3 again.
                if (aIFlag == 2 && (listDataCache == null || listDataCache.size() == 0) && pageid > 1) {
                    pageid--;
                }
                // This is reached on success and on failure alike, so the header and footer
                // spinners always stop.
                ShowData(listDataCache, aIFlag);
                if (blInit) {
                    stopProgress();
                    blInit = false;
                    // The empty-state image replaces the list only after the first load, when the
                    // result is null or has no coaches.
                    if (listDataCache == null) {
                        mListView.setVisibility(View.GONE);
                        nocoachImageView.setVisibility(View.VISIBLE);
                    }
                    if ((listDataCache != null)
                            && (listDataCache.size() == 0)) {
                        mListView.setVisibility(View.GONE);
                        nocoachImageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Flag 2 calls notifyDataSetChanged on coachAdapter, which only exists after a flag 1 call has
     * created it.
     */
    public void ShowData(ArrayList<Coach> itemsCache, int aIFlag) {
        if (aIFlag == 1) {
            coachList.clear();
            coachList.addAll(itemsCache);
            coachAdapter = new CoachAdapter(this.getActivity(), coachList);
            mListView.setAdapter(coachAdapter);
        }
        if (aIFlag == 2) {
            Logging.i("当前教练总数钱:" + coachList.size());
            coachList.addAll(itemsCache);
            Logging.i("当前教练总数后:" + coachList.size());
            coachAdapter.notifyDataSetChanged();
        }
        onLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_coach_list_selectbyzonghe,
                container, false);
        return v;
    }

    @SuppressLint("ShowToast")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This covers the no-arg constructor, which leaves mContext null.
        if (mContext == null) mContext = getActivity();
        initView();
        pageid = 1;
        blInit = true;
        // The first load uses flag 1 so the adapter is created before any load-more.
        initData(1);
    }

    @Override
    public void onRefresh() {
        pageid = 1;
        initData(1);
        Logging.i("CoachFragment-onRefresh+刷新啦");
    }

    private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime("刚刚");
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, and initData lowers it again if that page comes
        // back empty.
        pageid++;
        initData(2);
        Logging.i("CoachFragment-onLoadMore+加载更多啦");
    }
}
