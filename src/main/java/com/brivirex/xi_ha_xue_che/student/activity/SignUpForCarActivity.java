/*
 * Shows a list of driving schools through SchoolAdapter. onCreate finds the views in initView, and
 * testData then fills the list with a single School named 八一驾校. Tapping a row only shows a short
 * toast, and back handling runs through the activity's own onClick.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.SchoolAdapter;
import com.brivirex.xi_ha_xue_che.student.model.School;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾校列表
 */
public class SignUpForCarActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackImageView;
    private TextView mTitleTextView;
    private ListView mSchoolListView;
    private SchoolAdapter mSchoolListAdapter;
    /**
     * This private field hides the inherited mContext inside this class. It already points at the
     * activity when field initialisers run at construction, before onCreate.
     */
    private Context mContext = this;

    private List<School> mSchoolList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        initView();
        testData();
    }

    /**
     * Builds a fresh list on each call and creates a new adapter on it, so calling it again
     * replaces the rows rather than appending to them.
     */
    public void testData() {
        mSchoolList = new ArrayList<>();
        School school = new School();
        school.setName("八一驾校");
        mSchoolList.add(school);
        mSchoolListAdapter = new SchoolAdapter(mContext,mSchoolList);
        mSchoolListView.setAdapter(mSchoolListAdapter);
        mSchoolListAdapter.notifyDataSetChanged();
    }

    public void initView() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mSchoolListView = (ListView) findViewById(R.id.sign_up_driver_list);

        mBackImageView.setVisibility(View.VISIBLE);
        // The later call wins, so the back image ends up hidden.
        mBackImageView.setVisibility(View.GONE);
        mTitleTextView.setText("选择驾校");

        mBackImageView.setOnClickListener(this);
        mSchoolListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(mContext,"紧急开发中。。。",Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only a view whose id is titlebar_tv finishes the screen; any other id falls through the
        // switch with no action.
        switch (v.getId()) {
            case R.id.titlebar_tv:
                finish();
                break;
        }
    }

}
