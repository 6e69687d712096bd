/*
 * Shows details of a coach's vehicle passed in as a serialized CoachDetail extra, then asks the
 * server for that vehicle's insurance, inspection and fuel records. onCreate runs initView, then
 * loadData, which fills the plate, type and image strip from the first CarInfo and stores its id
 * in CarID. Only then does DisplayCarJilvData send that id. The response callback stores the three
 * record lists in fields and closes the progress dialog. Tapping a record section opens
 * CarDetailListActivity with the matching list and a title.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.HorizontalListViewAdapter;
import com.brivirex.xi_ha_xue_che.student.model.CarInfo;
import com.brivirex.xi_ha_xue_che.student.model.CoachDetail;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkStringCallBack;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.view.HorizontalListView;

import java.util.ArrayList;

/**
 * 类名: 教练车详情
 */
public class CarDetailActivity extends BaseActivity implements
		View.OnClickListener {

	// 标题栏
	private ImageView mBackImageView;
	private TextView mTitleTextView;
    private TextView                mCoachCarNo;                    //车牌号
    private TextView                mCoachCarType;                //车辆类型
    private RelativeLayout         baoxianImageView;   
    private RelativeLayout         nianjianImageView;
    private RelativeLayout           jiayouImageView ;
    private CoachDetail             coachDetail;        
    private HorizontalListViewAdapter hListViewAdapter;   
    private HorizontalListView      hListView;                          // 底部横向滚动的listview
    
    ArrayList<CarInfo>              carInfoList;
    ArrayList<String>               carUrlList;
    private CarInfo newCarInfo;
    /**
     * These three lists stay null until the records request answers with code "200". Until then a
     * tapped section passes null, and the list screen shows its empty layout.
     */
    ArrayList<String>               baoxianList;
    ArrayList<String>               nianjianList;
    ArrayList<String>               jiayouList;
    
    /**
     * Stays 0 unless showData runs, so the records request in onCreate uses 0 when no CoachDetail
     * extra was passed.
     */
    private int CarID=0;
    private String msgCode = null;
    private String msgData = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_detail);
		initView();
		loadData();
		this.DisplayCarJilvData();
	}

	/**
	 * 设置页面数据
	 */
	public void showData() {
		carInfoList = (ArrayList<CarInfo>) coachDetail.getCarInfo();
		
        // Only the first vehicle of the coach is shown, and get(0) requires the list to hold at
        // least one entry.
        CarInfo mCarInfo = carInfoList.get(0);
        if(mCarInfo!=null){
            mCoachCarNo.setText(mCarInfo.getCarnumber());
            mCoachCarType.setText(mCarInfo.getCarname()+mCarInfo.getCarType());
            this.CarID=mCarInfo.getId();
        }
        
        
		carUrlList=(ArrayList<String>) carInfoList.get(0).getCarImgUrl();
		// Both branches build the same adapter, so the strip gets an adapter even when the URL
		// list is null or empty.
		if(carUrlList!=null&&carUrlList.size()>0){
			hListViewAdapter = new HorizontalListViewAdapter(getApplicationContext(),
					carUrlList);
			hListView.setAdapter(hListViewAdapter);
			hListViewAdapter.notifyDataSetChanged();
		}else{
			hListViewAdapter = new HorizontalListViewAdapter(getApplicationContext(),
					carUrlList);
			hListView.setAdapter(hListViewAdapter);
			hListViewAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取教练信息，展示在页面上
	 */
	public void loadData() {
		
		coachDetail = (CoachDetail) getIntent().getSerializableExtra(
				"CoachDetail");

		// Without the extra nothing is shown and no progress dialog is opened here, though the
		// records callback still calls stopProgress.
		if (coachDetail != null) {
			// 显示加载窗口
			startProgress("正在加载数据,请稍后...", 1);

			showData();
		}
	}

	private  NetWorkStringCallBack carJiluCallBack = new NetWorkStringCallBack() {
	        @Override
	        public void onComplete(boolean isError, String jsonstr) {
	            // Removes this character sequence wherever it occurs before the code and data
	            // fields are parsed.
	            String str = jsonstr.replace("\u00ef\u00bb\u00bf","");
	            msgCode = JsonUtils.parseResultCode(str);
	            msgData = JsonUtils.parseResultData(str);
	            // A null code leaves the lists untouched and shows no toast. Any code other than
	            // "200" shows the server's data text as a toast.
	            if(msgCode != null){
	                if(msgCode.equals("200")){
	                	newCarInfo = JsonUtils.parseCarJilu(str);
	                	
	                	baoxianList=(ArrayList<String>) newCarInfo.getCarbaoxianList();
	                	jiayouList=(ArrayList<String>) newCarInfo.getCarjiayouList();
	                	nianjianList=(ArrayList<String>) newCarInfo.getCarnianjianList();
	                } else {
	                   Toast.makeText(CarDetailActivity.this, msgData, Toast.LENGTH_SHORT).show();
	                }
	            }
	             // Runs on every completion, closing the dialog opened in loadData whether or not
	             // parsing succeeded.
	             stopProgress();
	        }
	    };
	   public void DisplayCarJilvData() {
	    	// Must run after showData, because CarID is read here when the request is built.
	    	networkutils.work(NetInterface.getInstance().queryCarJilulist(CarID), carJiluCallBack);
		}
	/**
	 * 初始化页面
	 */
	public void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mCoachCarNo = (TextView)findViewById(R.id.car_info_chepaihao);
        mCoachCarType = (TextView) findViewById(R.id.car_info_type);
        hListView=(HorizontalListView) findViewById(R.id.cardetail_horizon_listview);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("车辆详情");
		
		baoxianImageView=(RelativeLayout) findViewById(R.id.part_car_insurance);
		nianjianImageView=(RelativeLayout) findViewById(R.id.part_car_inspection);
		jiayouImageView=(RelativeLayout) findViewById(R.id.part_car_oil);
		baoxianImageView.setOnClickListener(this);
		nianjianImageView.setOnClickListener(this);
		jiayouImageView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// Each section passes a display title under "title" and its list under "datalist", the two
		// keys CarDetailListActivity reads.
		case R.id.part_car_insurance:
			Intent intent = new Intent(CarDetailActivity.this,
					CarDetailListActivity.class);
			 Bundle bundle=new Bundle();
		        bundle.putString("title", "保险记录");
		        bundle.putStringArrayList("datalist", baoxianList);
		        intent.putExtras(bundle);
			startActivity(intent);
			break;
		case R.id.part_car_inspection:
			Intent intent1 = new Intent(CarDetailActivity.this,
					CarDetailListActivity.class);
			 Bundle bundle1=new Bundle();
		        bundle1.putString("title", "年检记录");
		        bundle1.putStringArrayList("datalist", nianjianList);
		        intent1.putExtras(bundle1);
			startActivity(intent1);
			break;
		case R.id.part_car_oil:
			Intent intent2 = new Intent(CarDetailActivity.this,
					CarDetailListActivity.class);
			 Bundle bundle2=new Bundle();
		        bundle2.putString("title", "加油记录");
		        bundle2.putStringArrayList("datalist", jiayouList);
		        intent2.putExtras(bundle2);
			startActivity(intent2);
			break;

		case R.id.titlebar_back:
			finish();
			break;

		default:
			break;
		}
	}
}
