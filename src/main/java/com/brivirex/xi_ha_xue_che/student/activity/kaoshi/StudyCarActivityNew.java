/*
 * Switches among three fragments inside R.id.content from three text tabs, colouring the chosen
 * tab and turning the others black. The first tab comes from the "type" extra. Each fragment is
 * created on its first selection, added with a tag, and after that only hidden or shown, never
 * replaced, so it keeps its state. onCreate first looks the fragments up by tag, so ones the
 * fragment manager restored are reused and not added a second time.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.fragment.ComprehensiveFragment;
import com.brivirex.xi_ha_xue_che.student.fragment.DistanceFragment;
import com.brivirex.xi_ha_xue_che.student.fragment.PriceFragment;

public class StudyCarActivityNew extends FragmentActivity implements View.OnClickListener {

    /**
     * Tab labels; their ids decide the page in onClick.
     */
    private TextView comprehensive, price, distance;

    private FragmentManager fragmentManager;
    private DistanceFragment distanceFragment;
    private PriceFragment priceFragment;
    private ComprehensiveFragment comprehensiveFragment;

    private ImageView mBackImageView;
    private TextView mTitleTextView;
    /**
     * Index of the selected tab, 0 to 2, taken from the intent and updated on each tab click.
     */
    private int currentPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView or the window feature can no longer change.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_study_car_activity_new);
        initView();
        // Runs after initView because it registers listeners on the fields initView assigns.
        OnClick();

        currentPage = getIntent().getIntExtra("type", 0);

        fragmentManager = getSupportFragmentManager();
        // Null on a first launch; after a recreation these return the restored fragments, which
        // setTabSelection then shows instead of adding again.
        comprehensiveFragment = (ComprehensiveFragment) fragmentManager
                .findFragmentByTag("comprehensive");
        priceFragment = (PriceFragment) fragmentManager
                .findFragmentByTag("price");
        distanceFragment = (DistanceFragment) fragmentManager
                .findFragmentByTag("distance");
        // An index outside 0 to 2 leaves all tabs black and every existing fragment hidden.
        setTabSelection(currentPage);
    }

    /**
     * 初始化View
     */
    private void initView() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);

        comprehensive = (TextView) findViewById(R.id.tv_comprehensive);
        price = (TextView) findViewById(R.id.tv_price);
        distance = (TextView) findViewById(R.id.tv_distance);

        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        mTitleTextView.setText("报名驾校");
    }

    /**
     * 给标签添加事件
     */
    private void OnClick() {
        comprehensive.setOnClickListener(this);
        price.setOnClickListener(this);
        distance.setOnClickListener(this);
    }

    /**
     * 设置当前选中的标签
     */
    private void setTabSelection(int index) {
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏所有Fragment
        hideFragment(transaction);

        switch (index) {
            case 0:
                comprehensive.setTextColor(getResources().getColor(
                        R.color.main_title_button));
                // The first visit adds the fragment with the same tag onCreate searches for; later
                // visits only show it.
                if (comprehensiveFragment == null) {
                    comprehensiveFragment = new ComprehensiveFragment();
                    transaction.add(R.id.content, comprehensiveFragment, "comprehensive");
                } else {
                    transaction.show(comprehensiveFragment);
                }
                break;
            case 1:
                price.setTextColor(getResources().getColor(
                        R.color.main_title_button));
                if (priceFragment == null) {
                    priceFragment = new PriceFragment();
                    transaction.add(R.id.content, priceFragment, "price");
                } else {
                    transaction.show(priceFragment);
                }
                break;
            case 2:
                distance.setTextColor(getResources().getColor(
                        R.color.main_title_button));
                if (distanceFragment == null) {
                    distanceFragment = new DistanceFragment();
                    transaction.add(R.id.content, distanceFragment, "distance");
                } else {
                    transaction.show(distanceFragment);
                }
                break;
        }

        // The hide and show steps are committed together in one transaction, which the manager
        // carries out after this call returns.
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        comprehensive.setTextColor(Color.BLACK);
        price.setTextColor(Color.BLACK);
        distance.setTextColor(Color.BLACK);
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Null checks skip fragments that have not been created yet.
        if (comprehensiveFragment != null) {
            transaction.hide(comprehensiveFragment);
        }
        if (priceFragment != null) {
            transaction.hide(priceFragment);
        }
        if (distanceFragment != null) {
            transaction.hide(distanceFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // The back button shares this listener and only closes the activity.
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.tv_comprehensive:
                setTabSelection(0);
                currentPage = 0;
                break;
            case R.id.tv_price:
                setTabSelection(1);
                currentPage = 1;
                break;
            case R.id.tv_distance:
                setTabSelection(2);
                currentPage = 2;
                break;
            default:
                break;
        }
    }
}
