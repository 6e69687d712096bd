/*
 * Shows a driving-school enrollment form and hands the completed form on to
 * SchoolOrderPayActivity. The form is prefilled from intent extras and the locally saved user, and
 * the student picks a licence class from a popup. onCreate builds the image options and then calls
 * initView, initData and loadGrxxModifyData; the last of these asks the server for the user's real
 * name and ID number, which userInfoCallBack writes into the form. The popup helpers share
 * mShowPopupWindow, dim the window while it is shown and restore it on dismiss.
 * schoolOrderSubmitData posts an order directly and, on code "200", opens MySchoolOrderActivity
 * and closes this screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.IdcardUtils;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.model.OrderDetail;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SchoolOrderActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Shared by both response callbacks; each response overwrites the code and data left by the
	 * previous one.
	 */
	private String msgCode = null;
	private String msgData = null;
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	private LinearLayout mParentlayout;

	private ImageView schoolPhoto;
	private TextView  schoolName;
	private EditText userName;
	private EditText userPhone;
	/**
	 * Read from the "schoolbanzhi" extra, forwarded to the pay screen as "banzhiId" and posted as
	 * "id" when submitting.
	 */
	private String  banZhiId;
	/**
	 * Defaults to 0 when the launching intent has no "schoolId" extra.
	 */
	private int schoolId;
    private  TextView basicCharge;
    
    private TextView orderType;
    
    private TextView licenceView;
    private TextView submitorderView;
    private LinearLayout drivingTypelayout;
    private OrderDetail orderDetail;
    private  EditText cardId;
    
    //弹窗属性
   	private  PopupWindow mShowPopupWindow;
	//后台参数
   	private int userId;
   	/**
   	 * Set to 2 just before submitting, matching the "zhifutype" value forwarded to the pay screen.
   	 */
   	private int payType;
   	
   	private Mine myuserinfo;
	/**
	 * Changes the alpha of the whole activity window: the popups pass 0.5 to dim the screen behind
	 * them and 1 to restore it on dismiss.
	 */
	private void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
   	
   	/**
   	 * Always set to 1 in schoolOrderSubmitData before it is posted.
   	 */
   	private int order_type;
	/*
	 * 加载网络图片，使用开源的UniversalImageLoader框架
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private  DisplayImageOptions options;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_schoolorder);
		// The logo drawable stands in while loading, for an empty URI and on failure; RGB_565 uses
		// 2 bytes per pixel instead of ARGB_8888's 4, and each image fades in over 300 ms.
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.logo)
		.showImageForEmptyUri(R.drawable.logo)
		.showImageOnFail(R.drawable.logo)
		.resetViewBeforeLoading(true) 
		.cacheOnDisk(true) 
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
		// loadGrxxModifyData runs after initView because its callback writes into the userName and
		// cardId views that initView looks up.
		initView();
		initData();
		//加载个人信息
		loadGrxxModifyData();
		
	}
	/**
	 * 初始数据
	 */
	private  void initData(){
		// The "schoolbanzhi" extra is a string while "schoolId" is read as an int, so the
		// launching intent must supply them with those types.
		banZhiId  = getIntent().getStringExtra("schoolbanzhi");
		schoolId = getIntent().getIntExtra("schoolId", 0);
	}
	/**
	 * 初始化控件
	 */
	private void initView(){
		//初始化用户信息
		SaveLocalUserInfo mLoadLocalUserInfo= new SaveLocalUserInfo(mContext);
		mLoadLocalUserInfo.getUserInfo();
		
		mParentlayout=(LinearLayout)findViewById(R.id.layout_activity_apply);
		schoolPhoto= (ImageView)findViewById(R.id.jiaxiaoheaderimage);
		schoolName=(TextView)findViewById(R.id.tv_apply_school_schoolname);
		userName=(EditText)findViewById(R.id.et_apply_school_username);
		userPhone=(EditText)findViewById(R.id.et_apply_school_userphone);
		cardId=(EditText)findViewById(R.id.et_apply_school_cardid);
		basicCharge=(TextView)findViewById(R.id.tv_apply_school_basic_charge);
		drivingTypelayout=(LinearLayout)findViewById(R.id.layout_apply_school_driving_type);
		orderType=(TextView)findViewById(R.id.et_apply_school_order_type);
		licenceView = (TextView)findViewById(R.id.et_apply_school_driving_type);
		submitorderView=(TextView)findViewById(R.id.btn_apply_school_next);
		//初始化顶部标题栏
		mBackImageView=(ImageView)findViewById(R.id.titlebar_back);
		mTitleTextView=(TextView)findViewById(R.id.titlebar_tv);
		//填充数据 控件赋值
		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("驾校报名");
		String schoolIConUrl	= getIntent().getStringExtra("schoolurl");
		// The school icon is requested only when the trimmed URL is non-empty; otherwise the
		// layout's own image stays.
		if(schoolIConUrl.trim().length() > 0){
			imageLoader.displayImage(schoolIConUrl, schoolPhoto,options);
		}
		// The "元" suffix becomes part of the text, so the price forwarded as "baomingpiice"
		// carries it too.
		basicCharge.setText(getIntent().getStringExtra("price")+"元");
		orderType.setText(getIntent().getStringExtra("orderType"));
		schoolName.setText(getIntent().getStringExtra("schoolName"));
		
		userPhone.setText(getUserPhone());
		//控件事件的绑定
		mBackImageView.setOnClickListener(this);
		drivingTypelayout.setOnClickListener(this);
		submitorderView.setOnClickListener(this);
	}
	/**
	 * 加载网络数据
	 */
	public void loadGrxxModifyData() {	
		SaveLocalUserInfo mLoadLocalUserInfo= new SaveLocalUserInfo(SchoolOrderActivity.this);
		Mine userinfo=mLoadLocalUserInfo.getUserInfo();
		// The profile request is sent only when a saved user exists with a non-empty phone and a
		// non-zero uid; otherwise name and ID number are left for the user to type.
		if(userinfo!=null&&!"".equals(userinfo.getTelphone())&&userinfo.getUid()!=0){
			networkutils.work(NetInterface.getInstance().queryUserInfo(2, userinfo.getUid()),userInfoCallBack);
		}

	}
	private NetWorkCallBack<BaseResult> userInfoCallBack = new NetWorkCallBack<BaseResult>(){
		
		@Override
		public void onComplete(String result) {
			// An empty response only stops the progress indicator and leaves the form unchanged.
			if(result.equalsIgnoreCase("")){
				stopProgress();
				return;
			}else{
				// Removes that literal character sequence from anywhere in the response before the
				// code and data are parsed.
				result = result.replace("\u00ef\u00bb\u00bf", "");
				msgCode = JsonUtils.parseResultCode(result);
				msgData= JsonUtils.parseResultData(result);
				// Only code "200" fills in the real name and ID number; any other code leaves the
				// fields as they are.
				if(msgCode!=null&&msgCode.equals("200")){
					myuserinfo=JsonUtils.parseUserInfodetail(result);
					userName.setText(myuserinfo.getRealname());
					cardId.setText(myuserinfo.getUserIdNumber());
				}
			}
			

		};
		
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.titlebar_back:
			finish();
			break;
		//驾照类型
		case R.id.layout_apply_school_driving_type:
			showSelectCarType(1);
			break;
		//提交订单
		case R.id.btn_apply_school_next:
			// Checks run in this order: licence class, then real name, then the ID number; the
			// phone field is not checked here.
			if(licenceView.getText().toString().equals("")){
				ToastMessage("请选择驾照类型");
			}else if(userName.getText().toString().equals("")){
				ToastMessage("请输入真实姓名");
			}else{

	            //检测用户输入的身份证号是否正确
	            if(IdcardUtils.validateCard(cardId.getText().toString())){
				    Intent intent = new Intent();
					intent.setClass(SchoolOrderActivity.this,
							SchoolOrderPayActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("userName", userName.getText().toString());
					bundle.putString("schoolName", schoolName.getText().toString());
					bundle.putString("userPhone", userPhone.getText().toString());
					bundle.putString("licenceView", licenceView.getText().toString());

                    // The bundle keys must match what SchoolOrderPayActivity reads, spelling
                    // included.
                    bundle.putString("baomingpiice", basicCharge.getText().toString());

                    bundle.putString("schoolOrderType", orderType.getText().toString());
					bundle.putString("banzhiId", banZhiId);
					bundle.putInt("schoolId", schoolId);
                    //增加用户输入的身份证号
                    bundle.putString("cardId", cardId.getText().toString());
					// Payment type 2 is passed on, the same value schoolOrderSubmitData posts as
					// "ptype".
					bundle.putInt("zhifutype", 2);
					intent.putExtras(bundle);
					startActivity(intent);

                }else{
                    ToastMessage("您输入的身份证号有误，请检查后重新输入");
                }
			}
			break;
		default:
			break;
		}
		
	}
	
	
	
	/**
	 * 选择驾照类型,支付类型
	 */
	private void showSelectCarType(final int type){
		// With type 1 the two rows offer C1 and C2 and the tapped one is copied into licenceView.
		// With type 2 the second row is hidden and the first row, labelled for offline payment,
		// submits the order directly.
		LinearLayout popupView = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.activity_selectcaritem, null);
		final TextView txtItemViewOne = (TextView)popupView.findViewById(R.id.txtitem1);
		final TextView txtItemViewTwo = (TextView)popupView.findViewById(R.id.txtitem2);
		TextView txtItemTitle=(TextView)popupView.findViewById(R.id.selectcartitle);
		RelativeLayout layout = (RelativeLayout)popupView.findViewById(R.id.linelayout_selectitemone);
		
		final RelativeLayout itemTwoLayout = (RelativeLayout)popupView.findViewById(R.id.linelayout_selectitetwo);
		if(type ==1){
			txtItemTitle.setText("选择驾照类型");
			txtItemViewOne.setText("C1");
			txtItemViewTwo.setText("C2");
		}
		if(type == 2){
		        itemTwoLayout.setVisibility(View.GONE); 
                txtItemTitle.setText("选择支付方式");
                txtItemViewOne.setText("线下支付");
		}
		((RelativeLayout)popupView.findViewById(R.id.linelayout_selectitemone)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(type ==1){
					licenceView.setText(txtItemViewOne.getText());
				}
				if(type==2){
					schoolOrderSubmitData();
				}
				// Dismissing fires the listener set below, which restores full window alpha.
				mShowPopupWindow.dismiss();
			}
		});
		
		((RelativeLayout)popupView.findViewById(R.id.linelayout_selectitetwo)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(type ==1){
					licenceView.setText(txtItemViewTwo.getText());
				}
				mShowPopupWindow.dismiss();
			}
		});
		((RelativeLayout)popupView.findViewById(R.id.linelayout_btncancel)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mShowPopupWindow.dismiss();
			}
		});
		// The popup fills the screen. Anchoring below mParentlayout with a y offset of minus the
		// screen height shifts it up so it covers the activity instead of hanging below the
		// anchor.
		mShowPopupWindow = new PopupWindow(popupView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		mShowPopupWindow.showAsDropDown(mParentlayout, 0, -EnvironmentUtils.getScreenHeight(this));
				mShowPopupWindow.setFocusable(true);
				mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

					@Override
					public void onDismiss() {
						mShowPopupWindow.dismiss();
						backgroundAlpha(1f);
					}
				});
				// Dims the activity behind the popup; the dismiss listener sets it back to 1.
				backgroundAlpha(0.5f);	
	}
	
    /**
     * 支付方式
     */
    private void payTypeShow(){
        // Builds the same full-screen, dimming popup from the submit_order layout. Its offline-pay
        // button submits the order and closes the popup; the cancel button only closes it.
        LayoutInflater mLayoutInflater = getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.submit_order, null);
        Button payOffline=(Button)view.findViewById(R.id.btn_submit_order_pay_offline);
             payOffline.setOnClickListener(new View.OnClickListener() {

                 @Override
                 public void onClick(View v) {
                     schoolOrderSubmitData();
                     mShowPopupWindow.dismiss();
                 }
             });
        Button cancle=(Button)view.findViewById(R.id.btn_submit_order_cancel);
        cancle.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                mShowPopupWindow.dismiss();
            }
        });
        mShowPopupWindow = new PopupWindow(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        mShowPopupWindow.showAsDropDown(mParentlayout, 0, -EnvironmentUtils.getScreenHeight(this));
                mShowPopupWindow.setFocusable(true);
                mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        mShowPopupWindow.dismiss();
                        backgroundAlpha(1f);
                    }
                });
                backgroundAlpha(0.5f);
    }
	
	
	
	//提交驾校订单
	public  void  schoolOrderSubmitData(){
		// Progress is stopped on the error paths below; on success the activity finishes instead.
		startProgress("正在提交中...",1);
		Map<String, Object> params = new HashMap<String, Object>();
		userId=getUserId();
		// School and class ids are re-read from the intent here, so the posted values always match
		// those the screen was launched with.
		schoolId=getIntent().getIntExtra("schoolId", 0);
		banZhiId=getIntent().getStringExtra("schoolbanzhi");
		payType=2;
		order_type=1;
		params.put("id", banZhiId);
		params.put("sid", schoolId);
		params.put("uid", userId);
		params.put("ptype", payType);
		params.put("user_name", userName.getText().toString());
		params.put("user_phone", userPhone.getText().toString());
		params.put("user_identify_id", cardId.getText().toString());
		params.put("licence",licenceView.getText().toString());
		params.put("order_type", order_type);
		params.put("access_token", "YOUR_ACCESS_TOKEN");
		// Logs only the parameter names, not their values.
		Logging.i("下单参数:"+params.keySet().toString());
		Logging.i("下单Url:"+NetInterface.getApplySchoolOrder());
		HttpUtil.post(NetInterface.getApplySchoolOrder(), params,new HttpJsonCallBack() {
			
			@Override
			public void onComplete(int success, JSONObject json, String error) {
				// A null JSON body shows the generic interface error, stops progress and closes
				// this screen.
				if(json != null){
					msgCode = JsonUtils.parseResultCode(json.toString());
					msgData = JsonUtils.parseResultData(json.toString());
					if(msgCode!=null){
						if(msgCode.equals("200")){
							//存储订单信息
							orderDetail= JsonUtils.paserOrderDetail(json.toString());
								startActivity(new Intent(mContext, MySchoolOrderActivity.class));
								finish();
								// SchoolIntroduceActivity is also finished through AppManager, so
								// leaving the order list does not return to the school
								// introduction.
								AppManager.getAppManager().finishActivity(SchoolIntroduceActivity.class);
						}else{
							// Any code other than "200" shows the server's message and stops
							// progress, keeping the form open for another try.
							ToastMessage("系统提示:"+msgData);
							stopProgress();
						}
					}
				}else{
					ToastMessageInterfaceError();
					stopProgress();
					finish();
				}
			}
		});
	}

}
