/*
 * Shows the logged-in student's profile and lets each field be edited in a popup, submitting the
 * whole profile after every change. onCreate binds the views, then loadGrxxModifyData requests the
 * profile for the locally stored user, and userInfoCallBack fills the text views from the
 * response. Each row click opens a popup that writes the new value into its text view and calls
 * saveUserInfo. saveUserInfo rebuilds the submit object from the text views and sends it, and
 * editUserInfoCallBack copies some fields back into local storage on success. The text views are
 * the shared state, holding the values that are both displayed and submitted, while
 * mShowPopupWindow holds whichever popup was opened last.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.EditUserInfoSubmit;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.BaseResult;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkCallBack;
import com.brivirex.xi_ha_xue_che.student.udview.XCRoundImageView;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.ViewFinder;
import com.brivirex.xi_ha_xue_che.student.view.timewheel.StrericWheelAdapter;
import com.brivirex.xi_ha_xue_che.student.view.timewheel.WheelView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the popup opened most recently. Each Show...PoupuWindow method replaces it, and the
     * button handlers, UpdateUserImage and onKeyDown dismiss whatever it refers to at that moment.
     */
    private PopupWindow mShowPopupWindow;
    /**
     * Anchor view passed to showAtLocation by every popup, so all popups are centred over this
     * layout.
     */
    private LinearLayout mParentLinearLayout;
    private XCRoundImageView headerImageView;

    // 头部
    private ImageView mBackImageView;
    private TextView mTitleTextView;

    // view查找器
    private ViewFinder viewFinder;
    //头像id
    private int UserHeaderPhoneId = 0;
    // 数据显示
    private TextView txtUserNametView;
    /**
     * These text views are both the display and the data source for saveUserInfo: whatever text
     * they hold when it runs is what gets submitted.
     */
    private TextView txtUserRealNameView;
    private TextView txtUserSexView;
    private TextView txtUserSMobilePhoneView;
    private TextView txtUserAgeView;
    private TextView txtUserCredentView;
    private TextView txtUserSfzhmView;
    private TextView txtUserAddressView;
    
    /**
     * Profile parsed from the last successful query; only userInfoCallBack writes or reads it.
     */
    private Mine myuserinfo;

    /**
     * A single submit object created in initView and reused for every save. A setter that
     * saveUserInfo skips, such as sex when the view holds neither 男 nor 女, leaves the value from
     * the previous save in place.
     */
    private EditUserInfoSubmit mUserInfo;
    //选择年龄用到
    public static String[] ageContent = null;
    //更新用户信息返回数据用到
    private String msgCode = null;
    /**
     * msgCode and msgData are shared by both network callbacks; each response overwrites them
     * before they are read, and msgData becomes the toast text when the code is not 200.
     */
    private String msgData = null;

    /**
     * 界面初始化.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_new);
        viewFinder = new ViewFinder(this);
        initView();
        // initView must run first, because the load callback writes into the text views it binds.
        loadGrxxModifyData();
    }

    private void initView() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mBackImageView.setVisibility(View.VISIBLE);
        mTitleTextView.setText("个人资料");
        mBackImageView.setOnClickListener(this);

        mParentLinearLayout = (LinearLayout) viewFinder.find(R.id.userinfoparent);
        headerImageView = (XCRoundImageView)viewFinder.find(R.id.id_header_image);
        // Every row is routed through viewFinder to this activity's onClick, which dispatches on
        // the clicked view's id.
        viewFinder.onClick(R.id.user_layout_nicheng, this);
        viewFinder.onClick(R.id.linelayout_realname,this);
        viewFinder.onClick(R.id.linelayout_sex, this);
        viewFinder.onClick(R.id.linelayout_nianling, this);
        viewFinder.onClick(R.id.linelayout_credenttype, this);
        viewFinder.onClick(R.id.linelayout_sfzhmhm, this);
        viewFinder.onClick(R.id.linelayout_address, this);
        viewFinder.onClick(R.id.linelayout_headimage,this);

        txtUserNametView = (TextView) viewFinder.find(R.id.id_nicheng_name);
        txtUserRealNameView = (TextView) viewFinder.find(R.id.id_real_name);
        txtUserSMobilePhoneView = (TextView) viewFinder.find(R.id.id_phone_tel);
        txtUserSexView = (TextView) viewFinder.find(R.id.id_user_sex);
        txtUserAgeView = (TextView) viewFinder.find(R.id.id_user_nianling);
        txtUserCredentView = (TextView) viewFinder.find(R.id.id_user_ningzhen);
        txtUserSfzhmView = (TextView) viewFinder.find(R.id.id_user_sfzhhm);
        txtUserAddressView = (TextView) viewFinder.find(R.id.id_user_address);

        mUserInfo = new EditUserInfoSubmit();
    }

    //加载用户个人数据
    public void loadGrxxModifyData(){
        SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(this);
        Mine userInfo = mLoadLocalUserInfo.getUserInfo();
        // A request is sent only when a user is stored locally with a non-empty telephone and a
        // non-zero uid; otherwise nothing is requested and the views keep their initial text.
        if ((userInfo != null) && (!"".equals(userInfo.getTelphone())) && (userInfo.getUid()!=0)) {
            networkutils.work(NetInterface.getInstance().queryUserInfo(2, userInfo.getUid()),userInfoCallBack);
        }
    }
    
    /**
     * Handles the profile query response. An empty string only stops the progress indicator, and a
     * code of 200 fills the views. Any other code toasts msgData, and a response with no parsable
     * code shows the generic interface error.
     */
    private NetWorkCallBack<BaseResult> userInfoCallBack = new  NetWorkCallBack<BaseResult>() {    		
    @Override
    public void onComplete(String result) {
        if (result.equalsIgnoreCase(""))
                stopProgress();
            else {
                // The listed character sequence is removed from the raw text before any of the
                // JSON helpers parse it.
                result = result.replace("ï»¿", "");
                msgCode = JsonUtils.parseResultCode(result);
                msgData = JsonUtils.parseResultData(result);
                if (msgCode != null) {
                    if (msgCode.equals("200")) {
                        myuserinfo = JsonUtils.parseUserInfodetail(result);
                        txtUserNametView.setText(myuserinfo.getName());
                        // A null name is replaced with an empty string so the trim below cannot
                        // throw; a blank name then shows the default display name, while
                        // myuserinfo keeps the empty one.
                        if (myuserinfo.getName() == null)
                            myuserinfo.setName("");
                        if (myuserinfo.getName().trim().length() == 0) {
                            txtUserNametView.setText("嘻哈学员");
                        }
                        txtUserRealNameView.setText(myuserinfo.getRealname());
                        txtUserSMobilePhoneView.setText(myuserinfo.getTelphone());
                        txtUserSexView.setText(myuserinfo.getSex());
                        // Appending an empty string turns the numeric age into text, which the age
                        // row later parses back with Integer.parseInt.
                        txtUserAgeView.setText(myuserinfo.getAge()+"");
                        txtUserAddressView.setText(myuserinfo.getAdress());
                        txtUserSfzhmView.setText(myuserinfo.getUserIdNumber());
                        // Values of 1 or less show 初次领证 and larger values show 增驾领证. saveUserInfo
                        // maps these back to 1 and 2, so a stored 3 is displayed as 增驾领证 and
                        // submitted as 2.
                        if ((myuserinfo.getUserPssNum() <= 1))
                            txtUserCredentView.setText("初次领证");
                        else
                            txtUserCredentView.setText("增驾领证");
                        //获取id传给头像显示
                        if (myuserinfo.getPhotoid() > 0) {
                        	// Only positive ids are kept; with 0 or less, UserHeaderPhoneId stays
                        	// as it was and the header keeps the image it already shows.
                        	UserHeaderPhoneId = myuserinfo.getPhotoid();
                        	DisplayUserHeadImage(myuserinfo.getPhotoid());
                        }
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
     * Handles the update response with the same branching as the load callback. On 200 it copies
     * the nickname, photo id, ID number and real name from the views into the locally stored user.
     * Sex, age, credential type and address are sent to the server but not written locally here.
     */
    private NetWorkCallBack<BaseResult> editUserInfoCallBack = new NetWorkCallBack<BaseResult>() {
	    @Override
	    public void onComplete(String result) {
	        if (result.equalsIgnoreCase(""))
	            stopProgress();
	        else {
	            result = result.replace("ï»¿", "");
	            msgCode = JsonUtils.parseResultCode(result);
	            msgData = JsonUtils.parseResultData(result);
	            if (msgCode != null) {
	                if (msgCode.equals("200")) {
	                	SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(UserInfoEditActivity.this);// 存储用户信息对象
	                    Mine userInfo = mLoadLocalUserInfo.getUserInfo();
	                    userInfo.setName(txtUserNametView.getText().toString());
	                    userInfo.setPhotoid(UserHeaderPhoneId);
	                    userInfo.setUserIdNumber(txtUserSfzhmView.getText().toString());
	                    userInfo.setRealname(txtUserRealNameView.getText().toString());
	                    mLoadLocalUserInfo.setUserInfo(userInfo);
	                    ToastMessage("用户信息更新完成");		         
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
	
    //更新数据
    public void saveUserInfo(){
		// Every field is read back from the text views, so a caller must update its view before
		// calling this, as all callers in this class do.
		mUserInfo.setmUserName(txtUserNametView.getText().toString());
		mUserInfo.setmUserRealName(txtUserRealNameView.getText().toString());
		// Sex is sent as 1 for 男 and 2 for 女; any other text calls neither setter.
		if (txtUserSexView.getText().toString().equalsIgnoreCase("男"))
			mUserInfo.setmUserSex(1);
		if (txtUserSexView.getText().toString().equalsIgnoreCase("女"))
			mUserInfo.setmUserSex(2);
		mUserInfo.setmUserAge(txtUserAgeView.getText().toString());
		// The credential type text maps to 2 or 1, the inverse of the mapping applied in
		// userInfoCallBack.
		if (txtUserCredentView.getText().toString().equals("增驾领证"))
			mUserInfo.setmUserPssNum(2);
		if (txtUserCredentView.getText().toString().equals("初次领证"))
			mUserInfo.setmUserPssNum(1);
		mUserInfo.setmUserIDNumber(txtUserSfzhmView.getText().toString());
		mUserInfo.setmUserAddress(txtUserAddressView.getText().toString());		
		
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(this);
		Mine userInfo = mLoadLocalUserInfo.getUserInfo();
		// Phone and uid come from local storage under the same condition as loadGrxxModifyData.
		// Without such a user the login screen is started and these two setters are not called.
		if ((userInfo != null) && (!"".equals(userInfo.getTelphone())) && (userInfo.getUid()!=0)) {
			mUserInfo.setmUserPhone(userInfo.getTelphone());
			mUserInfo.setmUserId(userInfo.getUid());
		}else {
			Intent localIntent = new Intent(this,LoginActivity.class);
			startActivity(localIntent);
		}
		// The header id is 0 until a profile with a positive photo id loads or an image is picked
		// in the avatar popup.
		mUserInfo.setmPhotoId(UserHeaderPhoneId);
		
	    // The server's reply is handled by editUserInfoCallBack.
	    networkutils.work(NetInterface.getInstance().submitUserInfo(mUserInfo),editUserInfoCallBack);		
	}

    @Override
    public void onClick(View v) {
        // Each profile row opens the editor for its field and passes the current view text, so the
        // popup starts from the value on screen.
        switch (v.getId()) {
            //退出
            case R.id.titlebar_back:
                finish();
                break;
            //修改用户昵称、真实姓名、年龄、头像、性别、证件类型、身份证、地址等
            case R.id.user_layout_nicheng:
            	ShowPoupuWindow(1,"请填写您的昵称",txtUserNametView.getText().toString());
                break;
            case R.id.linelayout_realname:
            	ShowPoupuWindow(2,"请填写您的姓名",txtUserRealNameView.getText().toString());
            	break;
            case R.id.linelayout_address:
                // The address is edited in a separate activity started for a result.
                // onActivityResult applies the returned address and saves it.
                Intent localIntent = new Intent(mContext, SelectUserAddressActivity.class);
                localIntent.putExtra("address",txtUserAddressView.getText().toString());
                startActivityForResult(localIntent, 2);
                break;
            case R.id.linelayout_sex:
            	ShowSexPoupuWindow(txtUserSexView.getText().toString());
            	break;
            case R.id.linelayout_nianling:
            	// Integer.parseInt throws if the age view is empty or not a plain integer, for
            	// example before the profile has loaded. No popup opens then.
            	try {
            		ShowAgePoupuWindow(Integer.parseInt(txtUserAgeView.getText().toString()));
            	} catch (NumberFormatException e) {
            		// The age is not loaded yet.
            	}
            	break; 
            case R.id.linelayout_credenttype:
            	ShowlingzhengPoupuWindow(txtUserCredentView.getText().toString());
            	break;
            case R.id.linelayout_headimage:
            	ShowUserHeaderImagePoupuWindow();
            	break;
            case R.id.linelayout_sfzhmhm:
            	// Type 7 is the ID-number editor, whose confirm button checks the text with
            	// personIdValidation before applying it.
            	ShowPoupuWindow(7,"请填写您的身份证",txtUserSfzhmView.getText().toString());
            	break;
        }
    }
    
    /**
     * 正则匹配是否为数字方法
     */
    public static boolean isNumeric1(String str){
        
        // The pattern uses *, so an empty string also matches; ShowPoupuWindow rejects empty input
        // before calling this. Only ASCII digits count, so 25 passes while 25.5 or -3 fail.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    
    /**
     * Accepts exactly 15 digits, 18 digits, or 17 digits followed by a lowercase x or an uppercase
     * X. Surrounding spaces do not match.
     */
    public boolean personIdValidation(String text){
    	
        // String.matches requires the whole text to match, so no anchors are needed. Three
        // separate checks replace one alternation; 16 digits, for example, match none of them.
        String regx = "[0-9]{17}[xX]";
        String reg1 = "[0-9]{15}";
        String regex = "[0-9]{18}";
        return text.matches(regx)||text.matches(reg1) || text.matches(regex);
     }
    
    
    /**
     * General single-text editor. aIType picks which view receives the confirmed text (1 nickname,
     * 2 real name, 5 age, 7 ID number, 8 address), aStitle is the heading and aSContent the
     * starting text. onClick in this class passes 1, 2 or 7.
     */
    public void ShowPoupuWindow(final int aIType,String aStitle,String aSContent){
    	RelativeLayout localLinearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_style_two, null);
    	// The window is created non-focusable and made focusable just before it is shown.
    	mShowPopupWindow = new PopupWindow(localLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
    	final EditText contentEditText =  (EditText) localLinearLayout.findViewById(R.id.etMsg);
    	contentEditText.setText(aSContent);
    	TextView titleView = (TextView) localLinearLayout.findViewById(R.id.tvTitle);
    	titleView.setText(aStitle);
    	Button btncancel = (Button) localLinearLayout.findViewById(R.id.btnDismiss);
		btncancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mShowPopupWindow.dismiss();
			}
		});
		Button btnsure = (Button)(localLinearLayout.findViewById(R.id.btnCommit));
		 btnsure.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Empty input is refused with a toast, and the popup stays open for another
					// try.
					if (contentEditText.getText().length() == 0) {
						ToastMessage("内容不能为空");
						return;
					}	
					if (aIType == 1)
						txtUserNametView.setText(contentEditText.getText());
					if (aIType == 2)
						txtUserRealNameView.setText(contentEditText.getText());
					// For types 5 and 7, a failed check only skips updating the view. saveUserInfo
					// still runs below and submits the text that view already held.
					if (aIType == 5){
						if (!isNumeric1(contentEditText.getText().toString())){
							ToastMessage("请输入正确的年龄");
						}else	
					        txtUserAgeView.setText(contentEditText.getText());
					}
					if (aIType == 7){
						if (!personIdValidation(contentEditText.getText().toString())){
							ToastMessage("请输入合法的身份证");
						}else
							txtUserSfzhmView.setText(contentEditText.getText());
					}
					if (aIType == 8)
						txtUserAddressView.setText(contentEditText.getText());
					
					// Every accepted confirmation saves and closes, which submits the whole
					// profile rather than only the edited field.
					saveUserInfo();
					mShowPopupWindow.dismiss();
					
				}
			});

		 contentEditText.setFocusable(true);
		 contentEditText.setFocusableInTouchMode(true);
		 contentEditText.requestFocus();
		 // Only type 8 lets the text span several lines; the other types stay single-line.
		 if (aIType == 8)
			 contentEditText.setSingleLine(false);
		 else
			 contentEditText.setSingleLine(true);
		 
		 // The keyboard toggle is delayed 100 ms on a Timer so that it runs after showAtLocation
		 // below has displayed the popup and the EditText holds focus.
		 Timer timer = new Timer();  
         timer.schedule(new TimerTask() {  
             public void run() {  
                 InputMethodManager inputManager = (InputMethodManager)contentEditText.getContext().getSystemService(INPUT_METHOD_SERVICE);  
                 inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);  
             }             
         }, 100);  
		 
        // The background drawable and the later setFocusable(true) let the popup receive input and
        // key events. The same setup is repeated in every popup method in this class.
        mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
        mShowPopupWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
    }
    
    /**
     * Sex picker: the radio matching aSex is pre-checked, and any text other than 男, including
     * empty, checks 女. Tapping either radio applies the value, saves and closes at once.
     */
    public void ShowSexPoupuWindow(String aSex){
    	RelativeLayout localLinearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_style_user_sex, null);
    	mShowPopupWindow = new PopupWindow(localLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
    	RadioButton btnman = (RadioButton) localLinearLayout.findViewById(R.id.rbman);
    	btnman.setChecked(false);
    	RadioButton btnwoman = (RadioButton) localLinearLayout.findViewById(R.id.rbwoman);
    	btnwoman.setChecked(false);
    	if (aSex.equalsIgnoreCase("男"))
    		btnman.setChecked(true);
    	else
    		btnwoman.setChecked(true);
    	// tvBack here closes without changing anything.
    	TextView btnback = (TextView) localLinearLayout.findViewById(R.id.tvBack);
		btnback.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mShowPopupWindow.dismiss();
			}
		});
    	
		btnman.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){    			
    			txtUserSexView.setText("男");
    			saveUserInfo();
    			mShowPopupWindow.dismiss();
    		}
    	}); 
		
		btnwoman.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			txtUserSexView.setText("女");
    			saveUserInfo();
    			mShowPopupWindow.dismiss();
    		}
    	});
		
		mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
        mShowPopupWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
    	
    }
    
    /**
     * Age picker on a cyclic wheel of 53 entries holding 18 through 70. The starting position is
     * aAge - 18, so an age of 25 starts at index 7.
     */
    public void ShowAgePoupuWindow(int aAge){
    	RelativeLayout localLinearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_style_user_age, null);
    	mShowPopupWindow = new PopupWindow(localLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
    	// The array is rebuilt on every open and kept in the static field that the wheel adapter
    	// is given.
    	ageContent = new String[53];
    	for (int i=0; i<ageContent.length; i++) {
    		ageContent[i] = new StringBuilder().append(i+18).toString();
    	}
    	final WheelView agevWheelView = (WheelView) localLinearLayout.findViewById(R.id.agewheelview);
    	agevWheelView.setAdapter(new StrericWheelAdapter(ageContent));
    	agevWheelView.setCurrentItem(aAge-18);
    	agevWheelView.setCyclic(true);
    	agevWheelView.setInterpolator(new AnticipateOvershootInterpolator());
    	// Here tvBack confirms rather than cancels: it writes the wheel's current value into the
    	// age view and saves, so closing this way always submits.
    	TextView btnback = (TextView) localLinearLayout.findViewById(R.id.tvBack);
		btnback.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				txtUserAgeView.setText(agevWheelView.getCurrentItemValue());
				saveUserInfo();
    			mShowPopupWindow.dismiss();				
			}
		});
    	
    	mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
        mShowPopupWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
    	
    }
    
    /**
     * Avatar picker: image views f1 to f16 call UpdateUserImage with ids 1 to 16, matching
     * drawables h1 to h16 in DisplayUserHeadImage, while tvBack closes without a change.
     */
    public void ShowUserHeaderImagePoupuWindow(){
    	RelativeLayout localLinearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_style_user_face, null);
    	mShowPopupWindow = new PopupWindow(localLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
    	ImageView btnback = (ImageView)(localLinearLayout.findViewById(R.id.tvBack));
    	btnback.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			mShowPopupWindow.dismiss();
    		}
    	});
    	ImageView headerImage1 = (ImageView) localLinearLayout.findViewById(R.id.f1);
    	headerImage1.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(1);
    		}
    	});
    	ImageView headerImage2 = (ImageView) localLinearLayout.findViewById(R.id.f2);
    	headerImage2.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(2);
    		}
    	});
    	ImageView headerImage3 = (ImageView) localLinearLayout.findViewById(R.id.f3);
    	headerImage3.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(3);
    		}
    	});
    	ImageView headerImage4 = (ImageView) localLinearLayout.findViewById(R.id.f4);
    	headerImage4.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(4);
    		}
    	});
    	ImageView headerImage5 = (ImageView) localLinearLayout.findViewById(R.id.f5);
    	headerImage5.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(5);
    		}
    	});
    	ImageView headerImage6 = (ImageView) localLinearLayout.findViewById(R.id.f6);
    	headerImage6.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(6);
    		}
    	});
    	ImageView headerImage7 = (ImageView) localLinearLayout.findViewById(R.id.f7);
    	headerImage7.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(7);
    		}
    	});
    	ImageView headerImage8 = (ImageView) localLinearLayout.findViewById(R.id.f8);
    	headerImage8.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(8);
    		}
    	});
    	ImageView headerImage9 = (ImageView) localLinearLayout.findViewById(R.id.f9);
    	headerImage9.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(9);
    		}
    	});
    	ImageView headerImage10 = (ImageView) localLinearLayout.findViewById(R.id.f10);
    	headerImage10.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(10);
    		}
    	});
    	ImageView headerImage11 = (ImageView) localLinearLayout.findViewById(R.id.f11);
    	headerImage11.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(11);
    		}
    	});
    	ImageView headerImage12 = (ImageView) localLinearLayout.findViewById(R.id.f12);
    	headerImage12.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(12);
    		}
    	});
    	ImageView headerImage13 = (ImageView) localLinearLayout.findViewById(R.id.f13);
    	headerImage13.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(13);
    		}
    	});
    	ImageView headerImage14 = (ImageView) localLinearLayout.findViewById(R.id.f14);
    	headerImage14.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(14);
    		}
    	});
    	ImageView headerImage15 = (ImageView) localLinearLayout.findViewById(R.id.f15);
    	headerImage15.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			UpdateUserImage(15);
    		}
    	});
    	ImageView headerImage16 = (ImageView) localLinearLayout.findViewById(R.id.f16);
    	headerImage16.setOnClickListener(new OnClickListener() {
    		public void onClick(View v) {
    			UpdateUserImage(16);
    		}
    	});
    	
        mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
        mShowPopupWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
    	
    }
    
    /**
     * Maps ids 1 to 16 onto drawables h1 to h16, and any other id leaves the current image
     * untouched. Each id is tested separately, so at most one branch sets the image.
     */
    public void DisplayUserHeadImage(int aUserImageId){
    	if (aUserImageId == 1)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h1));
    	if (aUserImageId == 2)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h2));
    	if (aUserImageId == 3)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h3));
    	if (aUserImageId == 4)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h4));
    	if (aUserImageId == 5)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h5));
    	if (aUserImageId == 6)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h6));
    	if (aUserImageId == 7)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h7));
    	if (aUserImageId == 8)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h8));
    	if (aUserImageId == 9)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h9));
    	if (aUserImageId == 10)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h10));
    	if (aUserImageId == 11)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h11));
    	if (aUserImageId == 12)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h12));
    	if (aUserImageId == 13)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h13));
    	if (aUserImageId == 14)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h14));
    	if (aUserImageId == 15)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h15));
    	if (aUserImageId == 16)
    		headerImageView.setImageDrawable(getResources().getDrawable(R.drawable.h16));
    }
    
    /**
     * Order matters: UserHeaderPhoneId must be set before saveUserInfo, which copies it into the
     * submit object, and the popup is dismissed last.
     */
    public void UpdateUserImage(int aUserImageId){
    	DisplayUserHeadImage(aUserImageId);
    	UserHeaderPhoneId = aUserImageId;
    	saveUserInfo();
		mShowPopupWindow.dismiss();
    }     
    
    
    /**
     * Credential-type picker following the sex picker's pattern. It pre-checks 初次领证 only for that
     * exact text and 增驾领证 otherwise, and a radio tap applies the value, saves and closes.
     */
    public void ShowlingzhengPoupuWindow(String aSLingzheng){
    	RelativeLayout localLinearLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_style_user_lingzhen, null);
    	mShowPopupWindow = new PopupWindow(localLinearLayout, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT, false);
    	
    	RadioButton btnchuci = (RadioButton) localLinearLayout.findViewById(R.id.rbchucisq);
    	btnchuci.setChecked(false);
    	RadioButton btnzhengjia = (RadioButton) localLinearLayout.findViewById(R.id.rbzhengjiasq);
    	btnzhengjia.setChecked(false);
    	if (aSLingzheng.equalsIgnoreCase("初次领证"))
    		btnchuci.setChecked(true);
    	else
    		btnzhengjia.setChecked(true);
    	
    	TextView btnback = (TextView) localLinearLayout.findViewById(R.id.tvBack);
		btnback.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				mShowPopupWindow.dismiss();
			}
		});
    	
		btnchuci.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			txtUserCredentView.setText("初次领证");    			
    			saveUserInfo();
    			mShowPopupWindow.dismiss();
    		}
    	});
		
		btnzhengjia.setOnClickListener(new OnClickListener() {
    		public void onClick(View v){
    			txtUserCredentView.setText("增驾领证");
    			saveUserInfo();
    			mShowPopupWindow.dismiss();
    		}
    	});
    	
		mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
        mShowPopupWindow.setOnDismissListener(new OnDismissListener() {
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
    	
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a popup is showing, any key, not only back, dismisses it and is reported as
        // handled; otherwise the key goes to the default handling.
        boolean result = false;
        if (mShowPopupWindow != null && mShowPopupWindow.isShowing()) {
        	mShowPopupWindow.dismiss();
        	result = true;
        }
        else {
        	result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

	/**
	 * 得到填写的地址回调函数
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode, not requestCode. A result code of 11 carries the edited
		// address in the address extra, which is applied and submitted, and any other result
		// changes nothing.
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case 11:
			String address = data.getStringExtra("address");
			if (txtUserAddressView != null)
				txtUserAddressView.setText(address);
			saveUserInfo();
			break;

		default:
			break;
		}
	}
}
