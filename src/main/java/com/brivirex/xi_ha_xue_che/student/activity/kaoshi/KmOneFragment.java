/*
 * Subject-one counterpart of the exam home screen, with every exam Intent tagged
 * "subject_activty_type" 1. onCreateView inflates the subject-one layout, creates the ViewFinder
 * and runs initview, which binds seven buttons to this fragment and makes the header image full
 * screen width at half that height. onClick turns the tapped button into an Intent carrying one
 * mode key: "shunxu", "suiji", "zhangjie", "cuoti", "monikaoshi" or "shoucang" for KaoShiActivity
 * or SimulationActivity, or "html_type" for HtmlActivity. The simulation test alone is gated by
 * IsLogin, which reads the locally saved user info.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

//科目一
public class KmOneFragment extends Fragment implements View.OnClickListener {

    private View view;
    private WebView webViewTiKu;
    private ViewFinder viewFinder;
    private int carType;//车型
    private SaveLocalUserInfo saveLocalUserInfo;
    private ImageView mheaderimg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment host attaches the returned root, so it is not attached here.
        view = inflater.inflate(R.layout.fragment_home_subject_one, container, false);
        // initview relies on this finder, so it has to be created first.
        viewFinder = new ViewFinder(view);
        initview();
        return view;
    }

    private void initview() {
        // Registration order is irrelevant; onClick tells buttons apart only by id.
        viewFinder.onClick(R.id.id_btn_order_training, this);
        viewFinder.onClick(R.id.id_btn_random_training, this);
        viewFinder.onClick(R.id.id_btn_chapter_training, this);
        viewFinder.onClick(R.id.id_btn_simulation_test, this);
        viewFinder.onClick(R.id.id_btn_test_explain, this);
        viewFinder.onClick(R.id.id_btn_my_wrong, this);
        viewFinder.onClick(R.id.id_btn_my_collect, this);
        mheaderimg  = (ImageView) viewFinder.find(R.id.headerimg);
        //得到屏幕宽度
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Pixel metrics of the default display of the attached activity.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams lp = mheaderimg.getLayoutParams();
        lp.width=screenWidth; //设置图片宽度
        // Height is half the width after integer division, e.g. 720 px wide yields 360 px high.
        lp.height= screenWidth*1/2; //设置图片高度
        //重新设置布局
        mheaderimg.setLayoutParams(lp);
        //设置imageView的最大宽度
        mheaderimg.setMaxWidth(screenWidth);
    }

    /**
     * Starts random practice for subject one via "suiji" 2.
     */
    private void gotoAnserActivity(int mode, String title) {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 1);
        intent.putExtra("suiji", 2);
        getActivity().startActivity(intent);
    }


    /**
     * Starts chapter practice for subject one via "zhangjie" 3.
     */
    private void gotoChapterActvitiy() {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 1);
        intent.putExtra("zhangjie", 3);
        getActivity().startActivity(intent);

    }

    /**
     * Shows the explanation HTML screen, passing the title and "html_type" 1.
     */
    private void gotoHtmlActivity(String title) {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        intent.putExtra("subject_activty_type", 1);
        intent.putExtra("activty_title", title);
        intent.putExtra("html_type", 1);
        startActivity(intent);
    }

    /**
     * Opens collected questions for subject one via "shoucang" 7.
     */
    private void gotoSelectActivity(int type) {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 1);
        intent.putExtra("shoucang", 7);
        startActivity(intent);
    }

    /**
     * Opens SimulationActivity only for a logged-in user, passing the title and "monikaoshi" 6;
     * otherwise it starts LoginActivity with no extras.
     */
    private void gotoSimulationActivity(String answerTitle) {
        //判断是用户的登录状态
        if (IsLogin()) {
            Intent intent = new Intent(getActivity(), SimulationActivity.class);
            intent.putExtra("subject_activty_type", 1);
            intent.putExtra("answer_title", answerTitle);
            intent.putExtra("monikaoshi", 6);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        // Each case launches one screen; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.id_btn_simulation_test:
                gotoSimulationActivity(getString(R.string.simulation_test));
                break;
            case R.id.id_btn_order_training:
                // Sequential practice, "shunxu" 1, is created directly in the handler.
                Intent intent = new Intent(getActivity(), KaoShiActivity.class);
                intent.putExtra("subject_activty_type", 1);
                intent.putExtra("shunxu", 1);
                getActivity().startActivity(intent);
                break;
            case R.id.id_btn_random_training:
                gotoAnserActivity(3, getString(R.string.random_training));
                break;
            case R.id.id_btn_chapter_training:
                gotoChapterActvitiy();
                break;
            case R.id.id_btn_test_explain:
                gotoHtmlActivity(getString(R.string.test_explain));
                break;
            case R.id.id_btn_my_collect:
                gotoSelectActivity(1);
                break;
            case R.id.id_btn_my_wrong:
                // Wrong-question review, "cuoti" 5, launched without a login check.
                Intent cuotiintent = new Intent(getActivity(), KaoShiActivity.class);
                cuotiintent.putExtra("subject_activty_type", 1);
                cuotiintent.putExtra("cuoti", 5);
                startActivity(cuotiintent);
                break;
            default:
                break;
        }
    }

    /**
     * True when user info is saved and its phone differs from the empty string; a missing info
     * object returns false.
     */
    public Boolean IsLogin(){
        //读取本地保存的用户信息
        SaveLocalUserInfo loadLocalUserInfo = new SaveLocalUserInfo(getActivity());
        Mine mine = loadLocalUserInfo.getUserInfo();
        // The literal-first equals means a null phone number counts as logged in rather than
        // throwing.
        if (mine!=null&&!"".equals(mine.getTelphone()))
            return true;
        else
            return false;
    }
}
