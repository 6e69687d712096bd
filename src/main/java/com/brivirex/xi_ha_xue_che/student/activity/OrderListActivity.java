/*
 * Hosts four order-list pages in a ViewPager, with a row of four clickable tab labels and a
 * sliding indicator image beneath them. The intent's "position" extra is read before the views are
 * built and picks the starting page. Label clicks switch pages, and PageListener recolors the
 * labels and shifts the indicator on every page change. The waiting-order fragment gets this
 * activity as its callback, so onOrderComplete can jump to the first page and make the
 * finished-order fragment reload. The order of fragmentList fixes the page indices that onClick,
 * PageListener and onOrderComplete all rely on.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class OrderListActivity extends FragmentActivity implements
		View.OnClickListener, OrderWaitFragment.OrderFinshedCallBack {
	/** 已完成订单 */
	private TextView finishedOrderTxt;
	/** 已取消订单 */
	private TextView canceledOrderTxt;
	/** 等待的订单 */
	private TextView waitedOrderTxt;
	private TextView noPayOrderText;
	/** 上下文 */
	public Context mContext = OrderListActivity.this;
	/** 返回按钮 */
	private ImageView mLeftImageView;
	/** 标题栏 */
	private TextView mTitleTextView;
	private ImageView mBackImageView;
	/** 标题栏右侧按钮 */
	private ImageView mRightImageView;
	private ViewPager pager;
	private DisplayMetrics dm = new DisplayMetrics();
	private ImageView tabLine;
	/**
	 * A quarter of the display width in pixels, set in initView. It sizes the indicator bitmap and
	 * steps its offset; on a 1080 px wide screen it is 270, giving offsets 0, 270, 540 and 810.
	 */
	private static int tabWidth;
	/**
	 * Starting-page code from the intent: 3 opens page 2, 4 opens page 3, 1 opens page 0, and any
	 * other value leaves the pager on its first page.
	 */
	private int position = 0;
	public static final String ARG = "arg";
	private ArrayList<Fragment> fragmentList;
	private LinearLayout waitorderLayout;
	private LayoutInflater layoutInflater;
	private ImageView xialaImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);

		// initData must run first because initView reads position to choose the starting page.
		initData();
		initView();
        // This is the same object the field initializer already stored, so the fragments built in
        // initView got this activity as their context.
        mContext = this;
	}

	private void initData() {
		// The caller must put an Integer under "position": a missing extra gives null, and
		// unboxing null throws NullPointerException.
		position = (Integer) getIntent().getSerializableExtra("position");
	}

	private void initView() {

		fragmentList = new ArrayList<Fragment>();
		Fragment OrderFinishedFragment1 = new OrderFinishedFragment(mContext,0);
		Fragment OrderCancelFragment1 = new OrderCancelFragment(mContext,1);
		Fragment orderNopayFragment = new OrderNopayFragment(mContext, 3);
		//把回调方法传递给待上课订单fragment，订单完成时会回调此处方法
		OrderWaitFragment OrderWaitedFragment = new OrderWaitFragment(mContext,2);
		OrderWaitedFragment.myorderFinshedCallBack = this;

		// Add order defines the page indices: 0 finished, 1 canceled, 2 waiting, 3 unpaid.
		fragmentList.add(OrderFinishedFragment1);
		fragmentList.add(OrderCancelFragment1);
		fragmentList.add(OrderWaitedFragment);
		fragmentList.add(orderNopayFragment);
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		tabWidth = dm.widthPixels / 4;

		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),
				fragmentList));
		// The listener is attached before the setCurrentItem calls below, so a starting-page jump
		// also recolors a label and moves the indicator.
		pager.setOnPageChangeListener(new PageListener());
		tabLine = (ImageView) findViewById(R.id.tabLine);
		// Crops the top-left tabWidth by 8 pixel area of the tab_line drawable; createBitmap
		// throws if the decoded image is narrower than tabWidth or shorter than 8 pixels.
		Bitmap bitmap = Bitmap
				.createBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.tab_line), 0, 0, tabWidth, 8);
		tabLine.setImageBitmap(bitmap);
		// 已完成订单
		finishedOrderTxt = (TextView) findViewById(R.id.orderlist_finished_order);
		finishedOrderTxt.setOnClickListener(this);
		// 已取消订单
		canceledOrderTxt = (TextView) findViewById(R.id.orderlist_canceled_order);
		canceledOrderTxt.setOnClickListener(this);
		// 待上课订单
		waitedOrderTxt = (TextView) findViewById(R.id.orderlist_waited_order);
		waitedOrderTxt.setOnClickListener(this);
		noPayOrderText = (TextView) findViewById(R.id.orderlist_nopay_order);
		noPayOrderText.setOnClickListener(this);

		mLeftImageView = (ImageView) findViewById(R.id.titlebar_back);
		mLeftImageView.setOnClickListener(this);
		mLeftImageView.setVisibility(View.VISIBLE);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mTitleTextView.setText("学车订单");
		
		//改变文字颜色
		waitedOrderTxt.setTextColor(getResources().getColor(R.color.black));
		canceledOrderTxt.setTextColor(getResources().getColor(R.color.black));
		finishedOrderTxt.setTextColor(getResources().getColor(R.color.black));
		noPayOrderText.setTextColor(getResources().getColor(R.color.black));
		if (position == 3) {
			position = 0;
			pager.setCurrentItem(2);//待上课页面
		}else if (position ==4) {
			pager.setCurrentItem(3);//待支付页面
		}else if (position == 1) {
			pager.setCurrentItem(0);//已完成
		}
		// Keeps up to two pages on each side of the current one alive, so with four pages at most
		// one page is ever released.
		pager.setOffscreenPageLimit(2);
		pager.setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);

	}

	@Override
	public void onClick(View v) {

		// Each label id maps to the same index its fragment has in fragmentList.
		switch (v.getId()) {
		case R.id.titlebar_back:
			// 返回按钮
			finish();
			break;
		case R.id.orderlist_finished_order:
			pager.setCurrentItem(0);
			break;
		case R.id.orderlist_canceled_order:
			pager.setCurrentItem(1);
			break;
		case R.id.orderlist_waited_order:
			pager.setCurrentItem(2);
			break;
		case R.id.orderlist_nopay_order:
			pager.setCurrentItem(3);
			break;

		default:
			break;
		}
	}

	public class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			finishedOrderTxt.setTextColor(getResources().getColor(R.color.black));
			canceledOrderTxt.setTextColor(getResources().getColor(R.color.black));
			waitedOrderTxt.setTextColor(getResources().getColor(R.color.black));
			noPayOrderText.setTextColor(getResources().getColor(R.color.black));
			switch (arg0) {
			case 0:
				finishedOrderTxt.setTextColor(getResources().getColor(R.color.main_title_button));
				Matrix matrix = new Matrix();
				matrix.setTranslate(0, 0);
				tabLine.setImageMatrix(matrix);
				break;
			case 1:
				canceledOrderTxt.setTextColor(getResources().getColor(R.color.main_title_button));
				Matrix matrix1 = new Matrix();
				matrix1.setTranslate(tabWidth, 0);
				tabLine.setImageMatrix(matrix1);
				break;
			case 2:
				waitedOrderTxt.setTextColor(getResources().getColor(R.color.main_title_button));
				Matrix matrix2 = new Matrix();
				matrix2.setTranslate(tabWidth * 2, 0);
				tabLine.setImageMatrix(matrix2);
				break;
			case 3:
				noPayOrderText.setTextColor(getResources().getColor(R.color.main_title_button));
				Matrix matrix3 = new Matrix();
				matrix3.setTranslate(tabWidth * 3, 0);
				tabLine.setImageMatrix(matrix3);
				break;

			default:
				break;
			}
		}
	}

	/**
	 * Returns the already-built fragment instances by index instead of creating new ones, so the
	 * callback and the cast in onOrderComplete act on the same objects the pager shows.
	 */
	public class FragmentAdapter extends FragmentPagerAdapter {
		ArrayList<Fragment> list;

		public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> list) {
			super(fm);
			this.list = list;
		}

		@Override
		public int getCount() {
			return this.list.size();
		}

		@Override
		public Fragment getItem(int position) {
			return list.get(position);
		}
	}

	/**
	 * Inflates item_pop into a focusable popup sized to its content and anchors it below v. Each
	 * option shows a short toast.
	 */
	private void showPopupWindow(View v) {

		View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop,
				null, false);
		view.setFocusable(true);
		view.setFocusableInTouchMode(true);

		LinearLayout finishorder_ll = (LinearLayout) view
				.findViewById(R.id.finishorder_ll);
		LinearLayout noLinearLayout_ll = (LinearLayout) view
				.findViewById(R.id.nofinishedorder_ll);
		ImageView view1 = (ImageView) view.findViewById(R.id.yesorderImage);
		ImageView view2 = (ImageView) view.findViewById(R.id.noorderImage);
		
		// The final true makes the popup focusable, so it takes key events such as back while it
		// is shown.
		final PopupWindow popupWindow = new PopupWindow(view,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
		// 动画效果
		popupWindow.setTouchable(true);

		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
				// 这里如果返回true的话，touch事件将被拦截
				// 拦截后 PopupWindow的onTouchEvent不被调用，更没有back key的事件了
				// 如果PopupWindow里有ListView，ListView将不会收到任何事件
			}
		});
		// 要为popupWindow设置一个背景才有效
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		// The offsets are raw pixels: 270 to the left and 20 down from the anchor's bottom-left
		// corner, not scaled for screen density.
		popupWindow.showAsDropDown(v, -270, 20);
		finishorder_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both options dismiss the popup after showing their message.
				Toast.makeText(mContext, "你点击了已付款订单", Toast.LENGTH_SHORT).show();
				popupWindow.dismiss();
			}
		});
		noLinearLayout_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(mContext, "你点击了未完成付款", Toast.LENGTH_SHORT).show();
				popupWindow.dismiss();
			}
		});

	}

	/**
	 * Callback from the waiting-order fragment. It moves to the finished page and reloads it.
	 */
	@Override
	public void onOrderComplete() {
		// The cast relies on index 0 of fragmentList holding the OrderFinishedFragment added in
		// initView.
		pager.setCurrentItem(0);
		((OrderFinishedFragment) fragmentList.get(0)).getListData(5004);
	}
}
