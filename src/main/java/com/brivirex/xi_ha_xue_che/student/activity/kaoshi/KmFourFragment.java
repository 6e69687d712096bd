/*
 * Builds the subject-four exam home screen and routes each of its buttons to a practice or test
 * screen. onCreateView inflates the layout, wraps it in a ViewFinder and calls initview, which
 * registers this fragment as the click listener for seven buttons and sizes the header image from
 * the screen width. onClick maps each button id to an Intent for KaoShiActivity, HtmlActivity or
 * SimulationActivity; each of these carries "subject_activty_type" 4 plus one mode key. Only the
 * simulation test checks saved user info through IsLogin first, sending the user to LoginActivity
 * when it fails.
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

//科目四
public class KmFourFragment extends Fragment implements View.OnClickListener {

    private View view;
    private WebView webViewTiKu;
    private ViewFinder viewFinder;
    private int carType;//车型
    private SaveLocalUserInfo saveLocalUserInfo;
    private ImageView mheaderimg;
    /**
     * Holds the last uid read by getUserId; nothing else in this class sets it.
     */
    private int userId;


    /**
     * Reads the saved user info fresh on every call, so it reflects the latest login; unlike
     * IsLogin it does not check for null and expects info to have been saved.
     */
    public int getUserId() {
        SaveLocalUserInfo saveLocalUserInfo = new SaveLocalUserInfo(getActivity());
        Mine mine = saveLocalUserInfo.getUserInfo();
        userId = mine.getUid();
        return userId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view to the container
        // itself.
        view = inflater.inflate(R.layout.fragment_home_subject_four, container, false);
        // Must exist before initview, which looks up children and binds listeners through it.
        viewFinder = new ViewFinder(view);
        initview();
        return view;
    }

    private void initview() {
        // Every id bound here is handled in onClick; a button left out of this list would never
        // reach it.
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
        // Reads the default display's metrics in pixels, so getActivity() must already be
        // attached, as it is during onCreateView.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        ViewGroup.LayoutParams lp = mheaderimg.getLayoutParams();
        lp.width=screenWidth; //设置图片宽度
        // Keeps a 2:1 banner with integer division, e.g. a 1080 px wide screen gives 540 px, and
        // 1081 px also gives 540 px.
        lp.height= screenWidth*1/2; //设置图片高度
        //重新设置布局
        mheaderimg.setLayoutParams(lp);
        //设置imageView的最大宽度
        mheaderimg.setMaxWidth(screenWidth);

    }

    /**
     * Random practice: KaoShiActivity is told the mode through the "suiji" extra with value 2.
     */
    private void gotoAnserActivity(int mode, String title) {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 4);
        intent.putExtra("suiji", 2);
        getActivity().startActivity(intent);
    }


    /**
     * Chapter practice: same target, with the "zhangjie" extra set to 3.
     */
    private void gotoChapterActvitiy() {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 4);
        intent.putExtra("zhangjie", 3);
        getActivity().startActivity(intent);

    }

    /**
     * Opens the explanation page with the caller's title and "html_type" 1.
     */
    private void gotoHtmlActivity(String title) {
        Intent intent = new Intent(getActivity(), HtmlActivity.class);
        intent.putExtra("subject_activty_type", 4);
        intent.putExtra("activty_title", title);
        intent.putExtra("html_type", 1);
        startActivity(intent);
    }

    /**
     * Collected-questions view: KaoShiActivity with "shoucang" 7.
     */
    private void gotoSelectActivity(int type) {
        Intent intent = new Intent(getActivity(), KaoShiActivity.class);
        intent.putExtra("subject_activty_type", 4);
        intent.putExtra("shoucang", 7);
        startActivity(intent);
    }

    /**
     * The only entry point that requires a login; the other modes open without one.
     */
    private void gotoSimulationActivity(String answerTitle) {
        //判断是用户的登录状态
        if (IsLogin()) {
            Intent intent = new Intent(getActivity(), SimulationActivity.class);
            intent.putExtra("subject_activty_type", 4);
            intent.putExtra("answer_title", answerTitle);
            intent.putExtra("monikaoshi", 6);
            startActivity(intent);
        } else {
            // Nothing here waits for the login result, so the user must tap the simulation button
            // again afterwards.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; unknown ids fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.id_btn_simulation_test:
                gotoSimulationActivity(getString(R.string.simulation_test));
                break;
            case R.id.id_btn_order_training:
                // Sequential practice is built inline with the "shunxu" extra set to 1.
                Intent intent = new Intent(getActivity(), KaoShiActivity.class);
                intent.putExtra("subject_activty_type", 4);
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
                // Wrong-question review uses the "cuoti" extra set to 5 and needs no login.
                Intent cuotiintent = new Intent(getActivity(), KaoShiActivity.class);
                cuotiintent.putExtra("subject_activty_type", 4);
                cuotiintent.putExtra("cuoti", 5);
                startActivity(cuotiintent);
                break;
            default:
                break;
        }
    }

    /**
     * Counts the user as logged in when saved info exists and its phone is not the empty string; a
     * null phone also passes, since "".equals(null) is false.
     */
    public Boolean IsLogin(){
        //读取本地保存的用户信息
        SaveLocalUserInfo loadLocalUserInfo = new SaveLocalUserInfo(getActivity());
        Mine mine = loadLocalUserInfo.getUserInfo();
        // Calling equals on the literal keeps a null phone from throwing.
        if (mine!=null&&!"".equals(mine.getTelphone()))
            return true;
        else
            return false;
    }
}
