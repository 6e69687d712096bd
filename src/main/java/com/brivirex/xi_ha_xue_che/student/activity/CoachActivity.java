/*
 * Shows one coach's profile and student evaluations. onCreate reads the coach id from the
 * "coachId" extra and binds the views. loadData then opens a progress dialog and requests the user
 * info for that id, and the callback parses the reply into a Coach and calls showData. showData
 * takes the name, phone and evaluations from the server reply, but the teaching age, rating and
 * avatar URL from intent extras, so the launching screen must supply those too.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.CoachEvaluateAdapter;
import com.brivirex.xi_ha_xue_che.student.model.Coach;
import com.brivirex.xi_ha_xue_che.student.model.CoachEvalution;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.InitVolley;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.view.CustomNetWorkImageView;

import java.util.ArrayList;

/**
 * 类名: 教练详情
 */
public class CoachActivity extends BaseActivity implements
        View.OnClickListener {

    // 标题栏
    private ImageView      mBackImageView;
    private ListView       mListView;
    private ImageView              nopingjiaImageView;
    /**
     * Set only by a "200" response, and showData reads it, so showData must not be called before
     * that.
     */
    private Coach   mCoachInfo;
    private int   mCoachId;
    private CustomNetWorkImageView      iconImg;                    //头像
    private TextView       mName;                      //姓名
    private TextView       mWorkYear;                 //教龄
    private RatingBar      mCoachRating;               //评价
    private TextView       mPhone;                      //电话
    private ArrayList<CoachEvalution> evaluteList;
    private CoachEvaluateAdapter mAdapter;
    private Context mContext = this;
    private String msgCode = null;
    private String msgData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach);
        evaluteList = new ArrayList<CoachEvalution>();
        // initData must precede loadData, because the request is built with mCoachId; a missing
        // extra gives 0.
        initData();
        initView();
        loadData();
    }
    private void initData() {
        mCoachId=getIntent().getIntExtra("coachId",0);
        }
    private void initView() {
        ((TextView) findViewById(R.id.titlebar_tv)).setText("教练详情");
        mListView = (ListView) findViewById(R.id.coach_evaluate_list);
        nopingjiaImageView=(ImageView) findViewById(R.id.nopingjiablack);
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        iconImg = (CustomNetWorkImageView) findViewById(R.id.coach_img);
        mName = (TextView)findViewById(R.id.coach_Name);
        mWorkYear = (TextView) findViewById(R.id.coach_age);
        mCoachRating = (RatingBar) findViewById(R.id.coachdetail_info_rating);
        mPhone=(TextView) findViewById(R.id.coach_mobile);
    }


    private NetWorkCallBack<BaseResult> userInfoCallBack = new NetWorkCallBack<BaseResult>() {
        @Override
        public void onComplete(String jsonstr) {
            // An empty reply just closes the dialog and shows no message.
            if (jsonstr.equalsIgnoreCase("")) {
                stopProgress();
            } else {
                // Strips this character sequence from the reply before the code and data fields
                // are parsed.
                String str = jsonstr.replace("\u00ef\u00bb\u00bf","");
                msgCode = JsonUtils.parseResultCode(str);
                msgData = JsonUtils.parseResultData(str);
                // Code "200" fills the screen, any other code toasts the server's data text, and a
                // missing code shows the generic interface error.
                if(msgCode != null){
                    if(msgCode.equals("200")){
                        mCoachInfo = JsonUtils.parseCoachInfodetail(str);
                        CoachActivity.this.showData();
                    } else {
                        ToastMessage(msgData);
                    }
                } else {
                    ToastMessageInterfaceError();
                }
                stopProgress();
            }
        }
    };

    /**
     * 获取教练评论信息
     */
    public void loadData() {

        // 显示加载窗口
        startProgress("正在加载数据,请稍后...", 1);
        // The dialog is closed in userInfoCallBack on every branch.
        networkutils.work(NetInterface.getInstance().queryUserInfo(1,mCoachId), userInfoCallBack);
    }

    private void showData() {
        mName.setText(mCoachInfo.getName());
        // These three values come from the launching intent, not from the server; a missing rating
        // extra gives 0 stars.
        mWorkYear.setText(getIntent().getStringExtra("teacherage"));
        mPhone.setText(mCoachInfo.getPhone());
        mCoachRating.setRating(getIntent().getFloatExtra("coachrating",0));
        String iconPathString=getIntent().getStringExtra("iconpath");
        // A path longer than one character is loaded through the shared Volley image loader, with
        // the default drawable shown while loading and on error. An empty path keeps just the
        // default image.
        if(iconPathString.length()>1) {
            iconImg.setDefaultImageResId(R.drawable.coach_detail_img);
            iconImg.setErrorImageResId(R.drawable.coach_detail_img);
            iconImg.setImageUrl(iconPathString, InitVolley.getInstance().getImageLoader());
        }else{
            iconImg.setDefaultImageResId(R.drawable.coach_detail_img);
            iconImg.setErrorImageResId(R.drawable.coach_detail_img);
        }
        evaluteList = mCoachInfo.getEvaluteList();
        // With no evaluations the placeholder image is shown and the list is hidden.
        if (evaluteList != null&& evaluteList.size() > 0) {
            mAdapter = new CoachEvaluateAdapter(mContext, evaluteList);
            mListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }else{
            nopingjiaImageView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

        // Only the back button is registered with this listener, so any other id falls to the
        // default case.
        switch (v.getId()) {

            case R.id.titlebar_back:
                finish();
                break;

            default:
                break;
        }
    }


}
