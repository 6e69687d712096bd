/*
 * Presents four screens as tabs of a TabHost driven by a custom bottom bar, and turns push
 * messages that arrive as a local broadcast into system notifications. onCreate sets the layout,
 * gets the NotificationManager and registers the receiver. It then binds the bar views and only
 * after that builds the tabs, because building ends with a performClick that runs onClick on those
 * views and on mTabHost. onClick switches the tab by tag and repaints the bar. The receiver reads
 * the message and its id and hands them to simNotification, whose tap action opens a reminder
 * screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.update.UmengUpdateAgent;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.app.AppManager;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.StringUtils;
import com.brivirex.xi_ha_xue_che.student.utils.JPushUtils;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import org.json.JSONObject;

public class HomeTabActivity extends TabActivity implements View.OnClickListener {

    private Context mContext = this;
    // 定义TabHost对象
    public TabHost mTabHost;
    //定位相关
    public double mLatitude = -1;
    public double mLongitude = -1;
    public loadCityInfo mLoadCity;
    public String mCityName;
    public Boolean cityIn;
    private ImageView homeImg, driverImg, orderImg, minetabImg;
    private LinearLayout homeLinear, driverLinear, orderLinear, mineLinear;
    private int type = 0;
    private int position = 0;
    private TextView homeTxt, driverTxt, orderTxt, minetabTxt;
    private long exitTime = 0;
	private NotificationManager manager;
	public int licenseSubject;
	public int licenseType;

    public static final String TAG = HomeTabActivity.class.getSimpleName();
    public static final String TAB_ORDER = "ORDER_ACTIVITY";
    public static final String TAB_STUDENT = "STUDENT_ACTIVITY";
    public static final String TAB_PRICE = "PRICE_ACTIVITY";
    public static final String TAB_MINE = "MINE_ACTIVITY";
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.brivirex.xi_ha_xue_che.teacher.activity.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    public static final String KEY_TITLE = "title";
    /**
     * Static so it can be read without an instance; onResume sets it true and onPause sets it
     * false.
     */
    public static boolean isForeground = false;
    NotificationCompat.Builder notifyBuilder;
    /**
     * 初始化控件
     */
    private void findViewById() {

        //一组
        homeImg = (ImageView) findViewById(R.id.home_tab_home_img);
        // Both the icon and its surrounding layout get this activity as listener, and onClick
        // treats the two ids of each pair as the same tab.
        homeImg.setOnClickListener(this);
        homeTxt = (TextView) findViewById(R.id.home_tab_home_txt);
        homeLinear = (LinearLayout) findViewById(R.id.home_tab_home_linear);
        homeLinear.setOnClickListener(this);

        //二组
        orderImg = (ImageView) findViewById(R.id.home_tab_friend_img);
        orderImg.setOnClickListener(this);
        orderTxt = (TextView) findViewById(R.id.home_tab_order_txt);
        orderLinear = (LinearLayout) findViewById(R.id.home_tab_order_linear);
        orderLinear.setOnClickListener(this);
        //三组

        driverImg = (ImageView) findViewById(R.id.home_tab_message_img);
        driverImg.setOnClickListener(this);
        driverTxt = (TextView)findViewById(R.id.home_tab_driver_txt);
        driverLinear = (LinearLayout) findViewById(R.id.home_tab_driver_linear);
        driverLinear.setOnClickListener(this);

        //四组
        minetabImg = (ImageView) findViewById(R.id.home_tab_mine_img);
        minetabImg.setOnClickListener(this);
        minetabTxt = (TextView) findViewById(R.id.home_tab_mine_txt);
        mineLinear = (LinearLayout) findViewById(R.id.home_tab_mine_linear);
        mineLinear.setOnClickListener(this);
    }

    /**
     * 恢复默认字体颜色
     */
    @SuppressLint("ResourceAsColor")
    public void defaultTextColor() {
        homeTxt.setTextColor(getResources().getColor(R.color.home_tab_default_color));
        orderTxt.setTextColor(getResources().getColor(R.color.home_tab_default_color));
        driverTxt.setTextColor(getResources().getColor(R.color.home_tab_default_color));
        minetabTxt.setTextColor(getResources().getColor(R.color.home_tab_default_color));
    }

    /**
     * 恢复默认的背景图片
     */
    public void defaultImageBackground() {
    	homeImg.setImageResource(R.drawable.home_tab_home_default);
    	orderImg.setImageResource(R.drawable.home_tab_zimeiti_default);
    	driverImg.setImageResource(R.drawable.home_tab_driver_default);
    	minetabImg.setImageResource(R.drawable.home_tab_mine_default);
    }

    /**
     * 初始化组件
     */
    private void initView() {

    	mTabHost = getTabHost();
    	Intent homeActivityIntent = new Intent(this,HomeActivity.class);
        Intent friendIntent = new Intent(this, HomeFriendActivity.class);
        // Tabs are found later by tag, not by indicator text. onClick uses the tags
        // ORDER_ACTIVITY, SIGNUP_ACTIVITY, HOME_ACTIVITY and MINE_ACTIVITY (the last through
        // TAB_MINE), so renaming a tag here must be matched there.
        mTabHost.addTab(mTabHost.newTabSpec(TAB_ORDER)
                .setIndicator(TAB_ORDER).setContent(friendIntent));

        Intent messageIntent = new Intent(this, HomeMessageTwoActivity.class);
        Intent mineIntent = new Intent(this, HomeMineActivity.class);
        mTabHost.addTab(mTabHost.newTabSpec("SIGNUP_ACTIVITY")
                .setIndicator("SIGN_ACTIVITY").setContent(messageIntent));
        mTabHost.addTab(mTabHost.newTabSpec("HOME_ACTIVITY")
                .setIndicator("HOME_ACTIVITY").setContent(homeActivityIntent));
        mTabHost.addTab(mTabHost.newTabSpec("MINE_ACTIVITY")
                .setIndicator("MINE_ACTIVITY").setContent(mineIntent));

        // Going through onClick sets the current tab and the bar highlight together: type 1
        // selects the order tab, 2 the driver tab, and any other value, including the initial 0,
        // the home tab.
        if (type == 1) {
        	orderLinear.performClick();
        } else if (type == 2) {
           driverLinear.performClick();
        } else {
        	homeLinear.performClick();
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
	public void onClick(View v) {
        // Every case first resets all four texts and icons to their defaults and then highlights
        // its own pair, so only one pair shows as pressed. The driver pair opens the tab tagged
        // SIGNUP_ACTIVITY, which hosts HomeMessageTwoActivity.
        switch (v.getId()) {

        case R.id.home_tab_home_linear:
    	case R.id.home_tab_home_img:
            mTabHost.setCurrentTabByTag("HOME_ACTIVITY");
            defaultTextColor();
            defaultImageBackground();
            homeTxt.setTextColor(getResources().getColor(R.color.home_tab_color));
            homeImg.setImageResource(R.drawable.home_tab_home_pressed);
            break;
        case R.id.home_tab_driver_linear:
        case R.id.home_tab_message_img:
            mTabHost.setCurrentTabByTag("SIGNUP_ACTIVITY");
            defaultTextColor();
            defaultImageBackground();
            driverTxt.setTextColor(getResources().getColor(R.color.home_tab_color));
            driverImg.setImageResource(R.drawable.home_tab_driver_pressed);
            break;
        case R.id.home_tab_order_linear:
		case R.id.home_tab_friend_img:
            mTabHost.setCurrentTabByTag(TAB_ORDER);
            defaultTextColor();
            defaultImageBackground();
            orderTxt.setTextColor(getResources().getColor(R.color.home_tab_color));
            orderImg.setImageResource(R.drawable.home_tab_zimeiti_pressed);

            break;
        case R.id.home_tab_mine_linear:
		case R.id.home_tab_mine_img:
			 mTabHost.setCurrentTabByTag(TAB_MINE);
	         defaultTextColor();
	         defaultImageBackground();
	         minetabTxt.setTextColor(getResources().getColor(R.color.home_tab_color));
	         minetabImg.setImageResource(R.drawable.home_tab_mine_pressed);
			break;
        default:
            break;
        }
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
		JPushUtils.JPushStartAliab(this);
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate. The receiver stays live for the whole life of
        // the activity, so messages still become notifications while it is paused.
        unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 ranks this receiver for ordered broadcasts; only intents with
        // MESSAGE_RECEIVED_ACTION are delivered.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String messge = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("message" + " : " + messge + "\n");
                if (!StringUtils.isEmpty(extras)) {
                    showMsg.append("extras" + " : " + extras + "\n");

                }
                Logging.i("最小化也显示执行了");
                // The message text and the message's id (key "messageid" of the extras JSON)
                // reach the notification; a missing extra passes through as null.
                String messageid = null;
                // Extras is read as a JSON object: for {"messageid":"42"} the id becomes "42", and
                // a valid object without that key gives an empty string. If parsing fails, the
                // failure is logged and the id stays null.
                try {
                    messageid = new JSONObject(extras).optString("messageid");
                } catch (Exception e) {
                    Logging.i("推送消息没有消息ID：" + extras);
                }
                simNotification(messge, messageid);
            }
        }
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checks for an app update on any network, not only Wi-Fi, and allows delta downloads.
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setDeltaUpdate(true);
        UmengUpdateAgent.update(this);
        // The window feature must be requested before setContentView, otherwise Android throws
        // when content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home_tabs);
        AppManager.getAppManager().addActivity(this);
        // manager must be set before the receiver is registered, since every received message
        // calls simNotification, which uses it.
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        registerMessageReceiver();  // used for receive msg
        // Views must be bound before initView, whose performClick reaches onClick and these views.
        findViewById();
        initView();
    }

    /**
     * Builds the tap action that opens MesageReminderActivity with an empty title, the message
     * text as alert and the message id, in a new task with CLEAR_TOP. Request code 0 is shared by
     * all calls, so with FLAG_UPDATE_CURRENT each new message overwrites the extras of the same
     * PendingIntent.
     */
    public PendingIntent getDefalutIntent(int flags, String Content, String messageid){
        Intent notificationIntent = new Intent(this, MesageReminderActivity.class);
        notificationIntent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE,"");
        notificationIntent.putExtra(JPushInterface.EXTRA_ALERT, Content);
        notificationIntent.putExtra("messageid", messageid);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);
        return pendingIntent;
    }

    /**
     * DEFAULT_ALL adds the default sound, vibration and lights, and auto-cancel removes the
     * notification when it is tapped.
     */
    public void simNotification(String Content, String messageid){
        notifyBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle("嘻哈学车")
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT, Content, messageid))
                .setContentText(Content);
        // 用NotificationCompat.Builder.build()方法
        manager.notify(100, notifyBuilder.build());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on key down and consumed here, so it never reaches the default handling
        // that would close the activity.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)&& event.getAction() == KeyEvent.ACTION_DOWN) {
            // The app exits only on a second press within 2000 ms. With presses at 10000 ms and
            // 11500 ms the gap of 1500 is not over 2000, so it exits. A second press at 12500 ms
            // shows the toast again and restarts the window. exitTime starts at 0, so the first
            // press always shows the toast.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
            	AppManager.getAppManager().finishActivity();
                System.exit(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
