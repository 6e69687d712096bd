/*
 * Edits an address held as a region part and a street part, and returns the joined text under
 * result code 11 with an "address" extra. initData splits the incoming "address" extra and writes
 * the region into SaveLocalUserInfo and into both fields. onResume reloads the region from
 * SaveLocalUserInfo each time the screen is shown, so any region stored while another screen was
 * on top replaces the one here. Tapping the region row opens SelectProvinceActivity, and the title
 * bar's right text checks both parts before finishing.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;

public class SelectUserAddressActivity extends BaseActivity {

    private TextView userAddressArea;
    private TextView userAddressDetail;

    private String address = "";

    private ViewFinder viewFinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_address);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
        viewFinder = new ViewFinder(this);
        mContext = this;
        initHeader();
        initData();
    }

    private void initHeader() {
        viewFinder.setText(R.id.titlebar_tv, "地址");
        viewFinder.find(R.id.titlebar_back).setVisibility(View.VISIBLE);
        viewFinder.onClick(R.id.titlebar_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewFinder.find(R.id.titlebar_right_text).setVisibility(View.VISIBLE);
        viewFinder.setText(R.id.titlebar_right_text, "完成");
        viewFinder.onClick(R.id.titlebar_right_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass before a result is set; an empty field shows a toast and
                // keeps the screen open.
                if (userAddressArea.getText().toString().length() == 0) {
                    ToastMessage("请选择所在地区信息");
                    return;
                }
                if (userAddressDetail.getText().toString().length() == 0) {
                    ToastMessage("请输入街道门牌信息");
                    return;
                }
                Intent intent = new Intent();
                // Region and street are joined with no separator, e.g. "北京市朝阳区" + "建国路1号".
                intent.putExtra("address", userAddressArea.getText().toString() + userAddressDetail.getText().toString());
                setResult(11, intent);
                finish();
            }
        });

        // These lookups run inside initHeader, before initData and onResume use the two fields, so
        // the call order in onCreate matters.
        userAddressArea = (TextView) viewFinder.find(R.id.userinfo_edit_area);
        userAddressDetail = (TextView) viewFinder.find(R.id.userinfo_edit_addr);
        viewFinder.onClick(R.id.selectuseraddress, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent(mContext, SelectProvinceActivity.class);
                startActivity(localIntent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        SaveLocalUserInfo userInfo = new SaveLocalUserInfo(this);
        if (userAddressArea != null) {
            userAddressArea.setText(userInfo.getProvinceCityArea());
        }
    }

    private void initData() {
        SaveLocalUserInfo userInfo = new SaveLocalUserInfo(this);
        address = getIntent().getStringExtra("address");
        // The last "区" marks the end of the region: for "北京市朝阳区建国路1号" it is at index 5, giving
        // region "北京市朝阳区" and street "建国路1号". A match at index 0 is handled the same as no match.
        int indexaddress = address.lastIndexOf("区");
        if (indexaddress > 0) {
            // Storing the region here means the first onResume, which runs right after onCreate,
            // shows this same text rather than an older stored value.
            userInfo.setProvinceCityArea(address.substring(0, indexaddress + 1));
            userAddressDetail.setText(address.substring(indexaddress + 1));
            userAddressArea.setText(address.substring(0, indexaddress + 1));
        } else {
            // Falls back to the last "县", split the same way.
            indexaddress = address.lastIndexOf("县");
            if (indexaddress > 0) {
                userInfo.setProvinceCityArea(address.substring(0, indexaddress + 1));
                userAddressDetail.setText(address.substring(indexaddress + 1));
                userAddressArea.setText(address.substring(0, indexaddress + 1));
            } else {
                // With neither marker, the stored region is cleared and the whole text goes into
                // the street field, so onResume then shows an empty region.
                userInfo.setProvinceCityArea("");
                userAddressDetail.setText(address);
            }
        }
    }
}
