/*
 * Lets a student pick a vehicle category (car, bus, truck or motorcycle), a licence class within
 * it, and exam subject 2 or 3, then submit the choice. The three picks live in mSelectcartype,
 * lisenceType and lisence. initData restores them from SaveLocalUserInfo, and onClick changes them
 * and repaints the icons through the reset helpers. On submit the picks are saved, then either
 * CoachListActivity is opened or they are returned to the caller as result 11, depending on the
 * "cartype" extra. initViews must run before initData, since initData writes to the view fields
 * that initViews fills.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

/**
 * 选择车型
 * 
 */
public class SelectCarActivity extends BaseActivity implements View.OnClickListener {
	private ViewFinder viewFinder;
	/**
	 * Mode flag read from the "cartype" extra, defaulting to 0 when the extra is absent. At 0,
	 * submit opens the coach list; any other value sends the picks back to the calling screen with
	 * setResult.
	 */
	private int mcartype = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_car);
		// Installs the custom title layout before initHeader runs, so the back button and title
		// text it looks up are in place.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.activity_routeplan);
		viewFinder=new ViewFinder(this);
		mcartype = getIntent().getIntExtra("cartype", 0);
		initHeader();
		initViews();
		initData();
	}
	
	/**
	 * Restores the last saved picks and highlights them. Only listed category/licence pairs
	 * repaint anything. For example, car type 2 with licence type 6 shows the bus row with B1
	 * selected. An unlisted pair such as car type 1 with licence type 4 leaves the views as the
	 * layout inflated them, while the fields still hold the stored values.
	 */
	private void initData() {
		SaveLocalUserInfo localUserInfo=new SaveLocalUserInfo(SelectCarActivity.this);
		int temp = localUserInfo.getCarType();
		mSelectcartype = temp;
		int temp2 = localUserInfo.getLienceType();
		lisenceType = temp2;
		int temp3 = localUserInfo.getLienceSubject();
		lisence = temp3;
		
		if(temp == 1 && temp2 == 1) {//小车、C1
			defaultImage();
			// White marks the selected category against the selectcardefault colour that
			// setCarDefaultColorAndImage uses for the others.
			lisencetype_car.setBackgroundColor(Color.WHITE);
			lisencetype_car.setImageResource(R.drawable.car_select);
			showCar.setVisibility(View.VISIBLE);
			lisencetype_car_c1.setImageResource(R.drawable.c1_select);
		} else if(temp == 1 && temp2 == 2) {//小车、C2
			defaultImage();
			lisencetype_car.setBackgroundColor(Color.WHITE);
			lisencetype_car.setImageResource(R.drawable.car_select);
			showCar.setVisibility(View.VISIBLE);
			lisencetype_car_c2.setImageResource(R.drawable.c2_select);
		} else if(temp == 1 && temp2 == 3) {//小车、C5
			defaultImage();
			lisencetype_car.setBackgroundColor(Color.WHITE);
			lisencetype_car.setImageResource(R.drawable.car_select);
			showCar.setVisibility(View.VISIBLE);
			lisencetype_car_c5.setImageResource(R.drawable.c5_select);
		}
		// These are separate if chains rather than else branches of the car chain, but the car
		// type can match only one of them, so at most one highlight is applied.
		if(temp == 2 && temp2 == 4) {//大车/客车、A1
			defaultImage();
			lisencetype_bus.setBackgroundColor(Color.WHITE);
			lisencetype_bus.setImageResource(R.drawable.bus_select);
			showBus.setVisibility(View.VISIBLE);
			lisencetype_bus_a1.setImageResource(R.drawable.a1_select);
		} else if(temp == 2 && temp2 == 6) {//大车/客车、B1
			defaultImage();
			lisencetype_bus.setBackgroundColor(Color.WHITE);
			lisencetype_bus.setImageResource(R.drawable.bus_select);
			showBus.setVisibility(View.VISIBLE);
			lisencetype_bus_b1.setImageResource(R.drawable.b1_select);
		} else if(temp == 2 && temp2 == 11) {//大车/客车、A3
			defaultImage();
			lisencetype_bus.setBackgroundColor(Color.WHITE);
			lisencetype_bus.setImageResource(R.drawable.bus_select);
			showBus.setVisibility(View.VISIBLE);
			lisencetype_bus_a3.setImageResource(R.drawable.a3_select);
		}
		if(temp == 3 && temp2 == 5) {//货车、A2
			defaultImage();
			lisencetype_truck.setBackgroundColor(Color.WHITE);
			lisencetype_truck.setImageResource(R.drawable.truck_select);
			showTruck.setVisibility(View.VISIBLE);
			lisencetype_truck_a2.setImageResource(R.drawable.a2_select);
		} else if(temp == 3 && temp2 == 7) {//货车、B2
			defaultImage();
			lisencetype_truck.setBackgroundColor(Color.WHITE);
			lisencetype_truck.setImageResource(R.drawable.truck_select);
			showTruck.setVisibility(View.VISIBLE);
			lisencetype_truck_b2.setImageResource(R.drawable.b2_select);
		}
		if(temp == 4 && temp2 == 8) {//摩托车、D
			defaultImage();
			lisencetype_moto.setBackgroundColor(Color.WHITE);
			lisencetype_moto.setImageResource(R.drawable.moto_select);
			showMoto.setVisibility(View.VISIBLE);
			lisencetype_moto_d.setImageResource(R.drawable.d_select);
		} else if(temp == 4 && temp2 == 9) {//摩托车、E
			defaultImage();
			lisencetype_moto.setBackgroundColor(Color.WHITE);
			lisencetype_moto.setImageResource(R.drawable.moto_select);
			showMoto.setVisibility(View.VISIBLE);
			lisencetype_moto_e.setImageResource(R.drawable.e_select);
		} else if(temp == 4 && temp2 == 10) {//摩托车、F
			defaultImage();
			lisencetype_moto.setBackgroundColor(Color.WHITE);
			lisencetype_moto.setImageResource(R.drawable.moto_select);
			showMoto.setVisibility(View.VISIBLE);
			lisencetype_moto_f.setImageResource(R.drawable.f_select);
		}
		// The subject highlight must come after the category branches, because defaultImage resets
		// the subject icons and would otherwise erase it. A stored subject other than 2 or 3
		// highlights nothing.
		if(temp3 == 2){//科目2
			SetLisenceDefaultImage();
			selecttype_km2.setImageResource(R.drawable.ke2_select);
		} else if(temp3 == 3){//科目3
			SetLisenceDefaultImage();
			selecttype_km3.setImageResource(R.drawable.ke3_select);
		}
	}

	private ImageView lisencetype_car;
	private ImageView lisencetype_bus;
	private ImageView lisencetype_truck;
	private ImageView lisencetype_moto;
	private ImageView lisencetype_car_c1;//小车C1
	private ImageView lisencetype_car_c2;//小车C2
	private ImageView lisencetype_car_c5;//小车C5
	private ImageView lisencetype_bus_a1;//大客车A1
	private ImageView lisencetype_bus_a3;//大客车A3
	private ImageView lisencetype_bus_b1;//大客车B1
	private ImageView lisencetype_truck_a2;//货车A2
	private ImageView lisencetype_truck_b2;//货车B2
	private ImageView lisencetype_moto_d;//摩托车D
	private ImageView lisencetype_moto_e;//摩托车E
	private ImageView lisencetype_moto_f;//摩托车F
	private ImageView selecttype_km2;//科目2
	private ImageView selecttype_km3;//科目3
	private TextView submit;//提交
	/**
	 * Category code: 1 car, 2 bus, 3 truck, 4 motorcycle. The initial 1 is replaced by the stored
	 * value in initData.
	 */
	private int mSelectcartype = 1;//车型
	/**
	 * Licence class code set by onClick: C1=1, C2=2, C5=3, A1=4, A2=5, B1=6, B2=7, D=8, E=9, F=10,
	 * A3=11. A value of 0 means none is chosen, which blocks submit.
	 */
	private int lisenceType = 0;//车型对应的驾照类型
	/**
	 * Subject code: 2 or 3 once chosen, 0 when unset. A 0 blocks submit.
	 */
	private int lisence = 0;//驾照科目 
	private LinearLayout showCar;
	private LinearLayout showBus;
	private LinearLayout showMoto;
	private LinearLayout showTruck;
	
	/**
	 * Returns the whole screen to its unselected state. All four category icons get the default
	 * colour, every licence row is hidden, and every licence and subject icon shows its unselect
	 * image. Callers then highlight exactly one category, so only one licence row is ever visible.
	 */
	private void defaultImage() {
		setCarDefaultColorAndImage();
		SetcarLienseTypeDefaultImage();//小车
		SetbusLienseTypeDefaultImage();//客车
		SettruckLienseTypeDefaultImage();//货车
		SetmotoLienseTypeDefaultImage();//摩托车
		SetLisenceDefaultImage();//科目
	}

	/**
	 * Every clickable view shares this activity as its listener, and onClick tells them apart by
	 * view id. Because of that, any view added here also needs a case in onClick.
	 */
	private void initViews() {
		lisencetype_car = (ImageView) viewFinder.find(R.id.iv_select_car_car); //小车
		lisencetype_bus = (ImageView) viewFinder.find(R.id.iv_select_car_bus);//大客车
		lisencetype_truck = (ImageView) viewFinder.find(R.id.iv_select_car_truck);//货车
		lisencetype_moto = (ImageView) viewFinder.find(R.id.iv_select_car_moto);//摩托车
		
		showCar = (LinearLayout) viewFinder.find(R.id.layout_car_select);	//大项的选中范围-小车
		showBus = (LinearLayout) viewFinder.find(R.id.layout_bus_select);	//大项的选中范围-客车
		showTruck = (LinearLayout) viewFinder.find(R.id.layout_truck_select);	//大项的选中范围-货车
		showMoto = (LinearLayout) viewFinder.find(R.id.layout_moto_select);	//大项的选中范围-摩托车
		
		//小车
		lisencetype_car_c1 = (ImageView) viewFinder.find(R.id.iv_select_car_car_c1);//C1
		lisencetype_car_c2 = (ImageView) viewFinder.find(R.id.iv_select_car_car_c2);//C2
		lisencetype_car_c5 = (ImageView) viewFinder.find(R.id.iv_select_car_car_c5);//C5
		//大客车
		lisencetype_bus_a1 = (ImageView) viewFinder.find(R.id.iv_select_car_bus_a1);//A1
		lisencetype_bus_a3 = (ImageView) viewFinder.find(R.id.iv_select_car_bus_a3);//A3
		lisencetype_bus_b1 = (ImageView) viewFinder.find(R.id.iv_select_car_bus_b1);//B1
		//货车
		lisencetype_truck_a2 = (ImageView) viewFinder.find(R.id.iv_select_car_truck_a2);//A2
		lisencetype_truck_b2 = (ImageView) viewFinder.find(R.id.iv_select_car_truck_b2);//B2
		//摩托车
		lisencetype_moto_d = (ImageView) viewFinder.find(R.id.iv_select_car_moto_d);//D
		lisencetype_moto_e = (ImageView) viewFinder.find(R.id.iv_select_car_moto_e);//E
		lisencetype_moto_f = (ImageView) viewFinder.find(R.id.iv_select_car_moto_f);//F
		
		selecttype_km2 = (ImageView) viewFinder.find(R.id.iv_select_car_ke2);//科目2
		selecttype_km3 = (ImageView) viewFinder.find(R.id.iv_select_car_ke3);//科目3
		submit = (TextView) viewFinder.find(R.id.iv_select_car_submit);//提交

		lisencetype_car.setOnClickListener(this); //小车，选中车型
		lisencetype_bus.setOnClickListener(this); //大客车，选中车型
		lisencetype_truck.setOnClickListener(this); //货车，选中车型
		lisencetype_moto.setOnClickListener(this); //摩托车，选中车型
		//小车，选中驾照类型
		lisencetype_car_c1.setOnClickListener(this); //C1，选中驾照类型
		lisencetype_car_c2.setOnClickListener(this); //C2，选中驾照类型
		lisencetype_car_c5.setOnClickListener(this); //C5，选中驾照类型
		//大客车，选中驾照类型
		lisencetype_bus_a1.setOnClickListener(this); //A1，选中驾照类型
		lisencetype_bus_a3.setOnClickListener(this); //A3，选中驾照类型
		lisencetype_bus_b1.setOnClickListener(this); //B1，选中驾照类型
		//货车，选中驾照类型
		lisencetype_truck_a2.setOnClickListener(this); //A2，选中驾照类型
		lisencetype_truck_b2.setOnClickListener(this); //B2，选中驾照类型
		//摩托车，选中驾照类型
		lisencetype_moto_d.setOnClickListener(this); //D，选中驾照类型
		lisencetype_moto_e.setOnClickListener(this); //E，选中驾照类型
		lisencetype_moto_f.setOnClickListener(this); //F，选中驾照类型
		//选中科目
		selecttype_km2.setOnClickListener(this); //科目2，选中科目
		selecttype_km3.setOnClickListener(this); //科目3，选中科目
		submit.setOnClickListener(this); //提交
		//提交
		viewFinder.find(R.id.iv_select_car_submit).setOnClickListener(this);
	}
	/**
	 * 初始化标题栏
	 */
	private void initHeader() {
		// The back button is routed to onClick, whose titlebar_back case finishes the activity.
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(this);
		mTitleTextView.setText("驾照与科目");
	}	
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	/**
	 * Also hides all four licence rows, so hiding a row happens only here and showing one happens
	 * only in the category highlight code.
	 */
	private void setCarDefaultColorAndImage() {//总体碗车子的背景色
		lisencetype_car.setBackgroundColor(getResources().getColor(R.color.selectcardefault));
		lisencetype_bus.setBackgroundColor(getResources().getColor(R.color.selectcardefault));
		lisencetype_moto.setBackgroundColor(getResources().getColor(R.color.selectcardefault));
		lisencetype_truck.setBackgroundColor(getResources().getColor(R.color.selectcardefault));
		lisencetype_car.setImageResource(R.drawable.car_unselect);
		lisencetype_bus.setImageResource(R.drawable.bus_unselect);
		lisencetype_truck.setImageResource(R.drawable.truck_unselect);
		lisencetype_moto.setImageResource(R.drawable.moto_unselect);
		showCar.setVisibility(View.GONE);
		showBus.setVisibility(View.GONE);
		showMoto.setVisibility(View.GONE);
		showTruck.setVisibility(View.GONE);//大项的选中范围-货车
	}
	private void SetcarLienseTypeDefaultImage() {//小车
		lisencetype_car_c1.setImageResource(R.drawable.c1_unselect);
		lisencetype_car_c2.setImageResource(R.drawable.c2_unselect);
		lisencetype_car_c5.setImageResource(R.drawable.c5_unselect);
	}
	private void SetbusLienseTypeDefaultImage() {//客车
		lisencetype_bus_a1.setImageResource(R.drawable.a1_unselect);
		lisencetype_bus_a3.setImageResource(R.drawable.a3_unselect);
		lisencetype_bus_b1.setImageResource(R.drawable.b1_unselect);
	}
	private void SettruckLienseTypeDefaultImage() {//货车
		lisencetype_truck_a2.setImageResource(R.drawable.a2_unselect);
		lisencetype_truck_b2.setImageResource(R.drawable.b2_unselect);
	}
	private void SetmotoLienseTypeDefaultImage() {//摩托车
		lisencetype_moto_d.setImageResource(R.drawable.d_unselect);
		lisencetype_moto_e.setImageResource(R.drawable.e_unselect);
		lisencetype_moto_f.setImageResource(R.drawable.f_unselect);
	}
	private void SetLisenceDefaultImage() {//驾照科目默认样式
		selecttype_km2.setImageResource(R.drawable.ke2_unselect);
		selecttype_km3.setImageResource(R.drawable.ke3_unselect);
	}

	/**
	 * Dispatches on the clicked view's id. A category tap resets everything and clears both the
	 * licence class and the subject. A licence tap resets only its own row and the subjects, and
	 * clears the subject. A subject tap only switches the subject. Each earlier choice therefore
	 * invalidates the later ones, and the user must re-pick them before submitting.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
	        case R.id.titlebar_back://返回按钮
	            finish();
	            break;
            case R.id.iv_select_car_car://小车
            	mSelectcartype = 1;
            	// defaultImage runs before the new category is highlighted, so the previously
            	// chosen row is hidden and its icons are unselected.
            	defaultImage();
            	// Both later picks are cleared because licence classes from the old category no
            	// longer apply. Without this, submit could pair the new category with a stale
            	// class.
            	lisence=0;
            	lisenceType=0;//车型对应的驾照类型
            	lisencetype_car.setBackgroundColor(Color.WHITE);
    			lisencetype_car.setImageResource(R.drawable.car_select);
    			showCar.setVisibility(View.VISIBLE);//小车
                break;
            case R.id.iv_select_car_bus://大客车
            	mSelectcartype = 2;
            	defaultImage();
            	lisence=0;
            	lisenceType=0;//车型对应的驾照类型
            	lisencetype_bus.setBackgroundColor(Color.WHITE);
    			lisencetype_bus.setImageResource(R.drawable.bus_select);
    			showBus.setVisibility(View.VISIBLE);//大客车
                break;
            case R.id.iv_select_car_truck://货车
            	mSelectcartype = 3;
            	defaultImage();
            	lisence=0;
            	lisenceType=0;//车型对应的驾照类型
            	lisencetype_truck.setBackgroundColor(Color.WHITE);
    			lisencetype_truck.setImageResource(R.drawable.truck_select);
    			showTruck.setVisibility(View.VISIBLE);//货车
                break;
            case R.id.iv_select_car_moto://摩托车
            	mSelectcartype = 4;
            	defaultImage();
            	lisence=0;
            	lisenceType=0;//车型对应的驾照类型
            	lisencetype_moto.setBackgroundColor(Color.WHITE);
    			lisencetype_moto.setImageResource(R.drawable.moto_select);
    			showMoto.setVisibility(View.VISIBLE);
                break;
        //小车
            case R.id.iv_select_car_car_c1://C1
            	// Only the car row and the subjects are reset. The other rows stay hidden from the
            	// category switch, so their icons need no repaint here.
            	SetcarLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_car_c1.setImageResource(R.drawable.c1_select);
    			lisenceType=1;
    			// Changing the licence class forces the subject to be chosen again. This matches
    			// the subject icons that were just reset to unselected.
    			lisence=0;
                break;
            case R.id.iv_select_car_car_c2://C2
            	SetcarLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_car_c2.setImageResource(R.drawable.c2_select);
    			lisenceType=2;
    			lisence=0;
                break;
            case R.id.iv_select_car_car_c5://C5
            	SetcarLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_car_c5.setImageResource(R.drawable.c5_select);
    			lisenceType=3;
    			lisence=0;
                break;
		//大客车
            case R.id.iv_select_car_bus_a1://A1
            	SetbusLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_bus_a1.setImageResource(R.drawable.a1_select);
    			lisenceType=4;
    			lisence=0;
                break;
            case R.id.iv_select_car_bus_b1://B1
            	SetbusLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_bus_b1.setImageResource(R.drawable.b1_select);
    			lisenceType=6;
    			lisence=0;
                break;
            case R.id.iv_select_car_bus_a3://A3
            	SetbusLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_bus_a3.setImageResource(R.drawable.a3_select);
    			lisenceType=11;
    			lisence=0;
                break;
		//货车
            case R.id.iv_select_car_truck_a2://A2
            	SettruckLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_truck_a2.setImageResource(R.drawable.a2_select);
    			lisenceType=5;
    			lisence=0;
                break;
            case R.id.iv_select_car_truck_b2://B2
            	SettruckLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisenceType=7;
    			lisence=0;
    			lisencetype_truck_b2.setImageResource(R.drawable.b2_select);
                break;
		//摩托车
            case R.id.iv_select_car_moto_d://D
            	SetmotoLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_moto_d.setImageResource(R.drawable.d_select);
    			lisenceType=8;
    			lisence=0;
                break;
            case R.id.iv_select_car_moto_e://E
            	SetmotoLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_moto_e.setImageResource(R.drawable.e_select);
    			lisenceType=9;
    			lisence=0;
                break;
            case R.id.iv_select_car_moto_f://F
            	SetmotoLienseTypeDefaultImage();
    			SetLisenceDefaultImage();
    			lisencetype_moto_f.setImageResource(R.drawable.f_select);
    			lisenceType=10;
    			lisence=0;
                break;
		//科目2、科目3
            case R.id.iv_select_car_ke2://科目2
            	// The subject is the last pick, so it leaves the category and licence class
            	// untouched.
            	lisence = 2;
            	SetLisenceDefaultImage();
    			selecttype_km2.setImageResource(R.drawable.ke2_select);
    			selecttype_km3.setImageResource(R.drawable.ke3_unselect);
                break;
            case R.id.iv_select_car_ke3://科目3
            	lisence = 3;
            	SetLisenceDefaultImage();
    			selecttype_km2.setImageResource(R.drawable.ke2_unselect);
    			selecttype_km3.setImageResource(R.drawable.ke3_select);
                break;
            case R.id.iv_select_car_submit://提交
            	// Submit needs all three picks to be non-zero. For example, tapping bus and then
            	// A1 gives mSelectcartype=2 and lisenceType=4 but lisence=0, so the toast appears
            	// and nothing is saved. The category can be 0 only if the stored value was.
            	if(mSelectcartype != 0 && lisence != 0 && lisenceType != 0){ //科目和选中驾照的车型和对应的驾照类型
            		SaveLocalUserInfo userLocalUserInfo=new SaveLocalUserInfo(SelectCarActivity.this);
            		// Saving happens before the mode branch, so both outcomes persist the same
            		// three values.
            		userLocalUserInfo.SaveLienceTypeandSubject(lisenceType,lisence,mSelectcartype);			
            		// Also records the category in Settings, alongside the per-user storage above.
            		Settings.setCarType(mSelectcartype);
            		if(mcartype == 0){
            			// In coach-list mode, the next screen receives the subject, licence class
            			// and category. It also gets the current city's latitude, longitude and id
            			// from loadCityInfo, and the fixed values type 2 and schoolid 0.
            			Intent localIntent = new Intent(mContext, CoachListActivity.class);
		    			Bundle localBundle = new Bundle();
		    			localBundle.putInt("licenseSubject", this.lisence);//科目
		        		localBundle.putInt("licenseType", this.lisenceType);// 车型对应的驾照类型
		    			loadCityInfo localloadCitylifo=new loadCityInfo(mContext);
		    			localBundle.putDouble("latitude", localloadCitylifo.getCityInfo().getLat());
		    			localBundle.putDouble("longitude", localloadCitylifo.getCityInfo().getLng());
		    			localBundle.putInt("cityId", localloadCitylifo.getCityInfo().getCityid());
			    		localBundle.putInt("type", 2); 
			    		localBundle.putInt("schoolid", 0);
			    		localBundle.putInt("CarType", this.mSelectcartype);
			    		localIntent.putExtras(localBundle);
			    		mContext.startActivity(localIntent);
			    		// Finishing here means pressing back on the coach list does not return to
			    		// this picker.
			    		finish();
            		}else{
            			// In return mode, the three picks go back under the same extra keys used
            			// for the coach list, with result code 11, for the caller's
            			// onActivityResult.
            			Intent intent = new Intent();
            			intent.putExtra("licenseSubject", this.lisence);
        				intent.putExtra("licenseType", this.lisenceType);
        				intent.putExtra("CarType", this.mSelectcartype);
        				setResult(11, intent);
        				finish();
            		}
                }else{
                	ToastMessage("请选择驾照类型或科目");
                }
                break;
        }
		
    }
}
