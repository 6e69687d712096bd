/*
 * Fills a list of cancelled lesson orders, one row per OrderNew, and wires each row's arrow,
 * avatar, rebook label and phone icon to start other screens. The constructor keeps the context
 * and the list, sets up the shared ImageLoader and builds one DisplayImageOptions that every
 * avatar uses. getView inflates a row only when the list supplies no recycled view, keeps the
 * looked-up child views in a ViewHolder stored as the row's tag, and then on every call rebinds
 * the listeners and texts for the current position. The constructor sets these fields only for a
 * non-null context; with a null context they all stay null.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.CoachDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.CoachListActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderCancelDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.udview.XCRoundImageView;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.utils.loadCityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单取消列表适配器
 */
public class OrderCancelAdapter extends BaseAdapter{
    
    private List<String> timeList;
	/**
	 * Backing data, kept as the caller's own list reference, so rows reflect later changes to that
	 * list once the adapter is told to refresh.
	 */
	private ArrayList<OrderNew> orderList;
	private LayoutInflater inflater;
	/**
	 * Holder of the row currently being bound; getView reassigns it on every call, so it refers to
	 * the right row only while getView runs.
	 */
	private ViewHolder viewHolder;
	private Context context ; //当前上下文
	/**
	 * The image loader's process-wide singleton, shared with any other adapter that calls
	 * getInstance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
    private DisplayImageOptions options;
	
    /**
     * 订单取消列表适配器
     * @param ctx	上下文
     * @param paramArrayList 订单数据集合
     */
	public OrderCancelAdapter(Context ctx,ArrayList<OrderNew> paramArrayList) {

		if (null != ctx) {
			this.context = ctx;
			this.orderList = paramArrayList;
			inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// displayImage needs a configured loader, so this runs before any getView call can
			// load an avatar.
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
			 // One options object serves every row: the same placeholder drawable appears while
			 // loading, for an empty URI and on failure, so a missing avatar looks like one still
			 // loading, and resetting before loading clears a recycled view's previous avatar.
			 options = new DisplayImageOptions.Builder()
             .showImageOnLoading(R.drawable.coach_detail_img) //设置下载过程中显示的图片
             .showImageForEmptyUri(R.drawable.coach_detail_img)
             .showImageOnFail(R.drawable.coach_detail_img)
             .cacheInMemory(true)//是否緩存都內存中   
             .resetViewBeforeLoading(true)//在加载之前是否重置ImageView
             .cacheOnDisk(true)//是否緩存都sd卡  
             .imageScaleType(ImageScaleType.EXACTLY)//圖片按目標尺寸縮放解碼
             .bitmapConfig(Bitmap.Config.RGB_565)//圖片的解碼類型
             .considerExifParams(true)
             .displayer(new FadeInBitmapDisplayer(20))//圖片淡入顯示，時長20毫秒
             .build();
		}
	}
	
	@Override
	public int getCount() {
		// One row per order in the list.
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {

		
		// Each listener below captures this final order, so a tap acts on the order bound here;
		// the next bind of a recycled view replaces the listeners with ones for the new order.
		final OrderNew order = orderList.get(position);
		// Child views are looked up by id only once, when a row is inflated; recycled rows reuse
		// the holder taken from their tag.
		if(view == null){
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.order_list_item_cancel, null);
			viewHolder.coach_phoneImageView = (ImageView) view.findViewById(R.id.coach_phone);
			viewHolder.orderbhTxt = (TextView) view.findViewById(R.id.item_orderfinish_bh);
			viewHolder.iconImg = (XCRoundImageView) view.findViewById(R.id.orderfinish_item_img);
			viewHolder.nameTxt = (TextView) view.findViewById(R.id.orderfinish_item_xueyuanname);
			viewHolder.jiaxiaoTextView = (TextView) view.findViewById(R.id.jiaoxiaoorder_name);
			viewHolder.priceTxt = (TextView) view.findViewById(R.id.item_orderfinish_price);
			viewHolder.jiazhengTextView = (TextView) view.findViewById(R.id.jiazhao_type);
			viewHolder.kemuTextView = (TextView) view.findViewById(R.id.kemu_name);
			viewHolder.zhifutypeTextView = (TextView) view.findViewById(R.id.zhifu_type);
			viewHolder.rightImageView = (ImageView) view.findViewById(R.id.right_arrow_orderdetail);
			viewHolder.chongxinyuyueTextView = (TextView) view.findViewById(R.id.item_orderfinish_evaluate);
			view.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) view.getTag();
		}
		// 点击进入订单详情
		viewHolder.rightImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,OrderCancelDetailActivity.class);
				Bundle bundle = new Bundle();
				// OrderNew is passed whole as a Serializable extra under "localOrder", the key the
				// detail screen must read.
				bundle.putSerializable("localOrder", order);
				intent.putExtras(bundle);
				context.startActivity(intent);
				
			}
		});
		// 点击图像进入教练详情
		viewHolder.iconImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CoachDetailActivity.class);
				// The keys "coachId" and "shcoolname" are spelled as the coach detail screen must
				// read them.
				intent.putExtra("coachId", order.getCoachId());
				intent.putExtra("shcoolname", order.getCoachSchoolName());
				context.startActivity(intent);
			}
		});
		// 点击重新预约
		viewHolder.chongxinyuyueTextView.setOnClickListener(new View.OnClickListener() {
			// These helpers are created once per bind as fields of the listener, but their getters
			// run only at tap time, so the saved subject, licence type and city are read when the
			// user taps.
			SaveLocalUserInfo userInfo = new SaveLocalUserInfo(context);
			loadCityInfo info = new loadCityInfo(context);
			@Override
			public void onClick(View v) {
				// 点击重新预约，按本地保存的科目、驾照类型和城市进入教练列表
				Intent carIntent = new Intent(context,CoachListActivity.class);
				Bundle carBundle = new Bundle();
				carBundle.putInt("licenseSubject", userInfo.getLienceSubject());// 科目
				carBundle.putInt("licenseType", userInfo.getLienceType());// 驾照类型
				carBundle.putDouble("latitude", info.getCityInfo().getLat());// 纬度
				carBundle.putDouble("longitude", info.getCityInfo().getLng());// 经度
				carBundle.putInt("cityId", info.getCityInfo().getCityid());// 城市Id
				// These two extras are constants and do not depend on the cancelled order.
				carBundle.putInt("type", 2);
				carBundle.putInt("schoolid", 0);// 驾校id
				carIntent.putExtras(carBundle);
				context.startActivity(carIntent);
			
			}
		});
		
		// 点击教练手机号码可以拨打电话
		viewHolder.coach_phoneImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty phone string produces a toast instead of an intent; a non-empty one
				// becomes a tel: URI passed to whatever app handles the view action.
				if (order.getCoachPhone().length() < 1) {
					UIHelper.ToastMessage(context, "手机号码为空");
				} else {
					Intent phoneIntent = new Intent("android.intent.action.VIEW",
							Uri.parse("tel:" + order.getCoachPhone()));
					context.startActivity(phoneIntent);

				}
			}
		});
		// 教练头像
		if(order.getCoachHeadphoto() != null && order.getCoachHeadphoto().trim().length() > 1){
			// A null URL or a trimmed URL of one character or less starts no load, and the image
			// view shows the placeholder instead.
			imageLoader.displayImage(order.getCoachHeadphoto(), viewHolder.iconImg, options);
		}else{
			// Calling the loader with null instead of skipping it replaces the avatar, so a
			// recycled row never keeps the previous order's photo.
			imageLoader.displayImage(null, viewHolder.iconImg, options);
		}
		
		viewHolder.zhifutypeTextView.setText(order.getPayTypetitle());// 支付方式
		viewHolder.orderbhTxt.setText(order.getOrderNo());// 订单编号
		viewHolder.nameTxt.setText(order.getCoachName());// 教练姓名
		viewHolder.jiaxiaoTextView.setText(order.getCoachSchoolName());// 驾校名称
		// The price is prefixed by string concatenation, for example a price of 120 shows as
		// "¥120".
		viewHolder.priceTxt.setText("¥" + order.getPrice());// 费用
		viewHolder.jiazhengTextView.setText(order.getLicence());// 驾照类型
		viewHolder.kemuTextView.setText(order.getLesson());// 科目
		
		return view;
	}
	
	/**
	 * Caches a row's child views so repeated binds skip findViewById; getView assigns only the
	 * fields it binds.
	 */
	class ViewHolder {
		// 订单编号
		TextView orderbhTxt;
		XCRoundImageView iconImg;
		TextView nameTxt;
		// 驾校名称
		TextView jiaxiaoTextView;
		// 费用
		TextView priceTxt;
		// 驾照类型
		TextView jiazhengTextView;
		// 科目
		TextView kemuTextView;
		// 和教练联系的imageview
		ImageView coach_phoneImageView;
		TextView dateTxt;
		RelativeLayout coachDetailLayout, pjiaLayout, phoneLayout;
		TextView coachCommentText, StudentCommentTxt, orderHanderTxt,orderpijiatitle;
		ImageView deleteImageView;
		TextView HeaernameTxt, phoneTxt, payTypeTxt, orderCancelTxt,myorderpijiaTxt;
		// 支付方式
		TextView zhifutypeTextView;
		// 查看详情按钮和重新预约
		ImageView rightImageView;
		TextView chongxinyuyueTextView;
	}
	

	
}
