/*
 * Lists the user's pending driving-lesson orders, one row per OrderNew, and lets each row act on
 * its order. A row shows the coach photo and the order details. Tapping the photo opens the coach
 * page, the arrow opens the order detail screen and the phone icon opens the dialer. The cancel
 * text hands the order to a cancel-comment screen. The finish text POSTs the order to the server
 * through doneOrder, which reports success to myfinWaitCallBack if the owning screen has set it
 * after construction.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.CoachDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderCancelCommentActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderWaitDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.network.NetWorkUtils;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.XCRoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OrderWaitAdapter extends BaseAdapter {
	/**
	 * Result code and data parsed from the latest finish-order reply; each reply overwrites them.
	 */
	private String msgCode=null;
	private String msgData=null;
	private Context context;
	private ArrayList<OrderNew> orderList;
	/**
	 * Holder of the row most recently bound; getView reassigns it on every call before reading it.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private List<String> timeList;
	private String timeString;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private NetWorkUtils localNetWorkUtils;
	/**
	 * Set by the owner; doneOrder calls it with (1, "") only when the server returns code "200",
	 * and skips it while it is null.
	 */
	public OrderWaitCallBack   myfinWaitCallBack;
	/**
	 * When ctx is null nothing is assigned, so orderList, inflater and options all stay null.
	 */
	public OrderWaitAdapter(Context ctx, ArrayList<OrderNew> orders) {
		if (ctx != null) {
			this.context = ctx;
			this.orderList = orders;
			inflater = (LayoutInflater) ctx.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
			
			localNetWorkUtils=NetWorkUtils.getInstance();
			localNetWorkUtils.setActivity(context);
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
      	  // The coach_detail_img placeholder shows while loading, for an empty URI and on failure.
      	  // Resetting before loading stops a recycled row from briefly showing the previous
      	  // coach's photo. RGB_565 uses two bytes per pixel instead of four, and the fade lasts 20
      	  // ms.
      	  options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.coach_detail_img)
			.showImageForEmptyUri(R.drawable.coach_detail_img)
			.showImageOnFail(R.drawable.coach_detail_img)
			.cacheInMemory(true)
			.resetViewBeforeLoading(true)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.considerExifParams(true)
			.displayer(new FadeInBitmapDisplayer(20))
			.build();
		}
	}

	public int getCount() {
		return orderList.size();
	}

	/**
	 * Returns the position boxed as an Integer, not the OrderNew; code that needs the order must
	 * index orderList itself.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Does not contact the server; the cancel screen receives orderId, orderNo and userid and
	 * carries out the cancellation from there.
	 */
	public void orderCancel(OrderNew order){
		
		Intent intent = new Intent(context,OrderCancelCommentActivity.class);
		Bundle bundle = new Bundle();

		bundle.putInt("orderId", order.getOrderId());
		bundle.putString("orderNo", order.getOrderNo());
		bundle.putInt("userid", order.getUserId());

		intent.putExtras(bundle);
		context.startActivity(intent);
		
		
	}
	//订单完成
	public void doneOrder(OrderNew order) {
		// The reply is handled in four ways: no JSON shows a failure toast and logs sError; code
		// "200" notifies the callback and then toasts success; any other code toasts msgData; a
		// missing code toasts a system error and logs msgData.
		HttpUtil.post(NetInterface.getFinishedOrder(), NetInterface.getDoneOrderMap(order.getOrderId(),order.getOrderNo(),order.getUserId()),new HttpJsonCallBack(){
			@Override
			public void onComplete(int code, JSONObject reciveMsg,String sError) {
				if(reciveMsg==null){
					Toast.makeText(context, "订单完成失败", Toast.LENGTH_SHORT).show();
					if(sError!=null){
						Logging.i(sError);
					}
					
				}else{
					msgCode=JsonUtils.parseResultCode(reciveMsg.toString());
					msgData=JsonUtils.parseResultData(reciveMsg.toString());
					
					if(msgCode!=null){
						if (msgCode.equals("200")) {
							if(myfinWaitCallBack!=null){
								myfinWaitCallBack.onComplete(1, "");
								Logging.i("完成订单成功");
							}				
							Toast.makeText(context, "完成订单成功", Toast.LENGTH_SHORT).show();
		
						} else {
							Toast.makeText(context, "完成订单失败:"+msgData, Toast.LENGTH_SHORT).show();						}
					}else{
						Toast.makeText(context, "完成订单系统异常", Toast.LENGTH_SHORT).show();
						Logging.i("完成订单系统异常:"+msgData);
	
					}
					}
				
				
			}
			
		});

	
	
	}
	/**
	 * Splits a count of seconds into days, hours and minutes and drops leftover seconds. For
	 * example, 90061 gives 90061/86400 = 1 day with 3661 left. Then 3661/3600 = 1 hour, and
	 * 90061%3600 = 61 gives 61/60 = 1 minute, so the result is "1 天 1 时 1 分 ".
	 */
	public static String formatDuringBysecond(long mss) {
		long days = mss / ( 60 * 60 * 24);
		long hours = (mss % ( 60 * 60 * 24)) / (60 * 60);
		long minutes = (mss % ( 60 * 60)) /60;
		return days + " 天 "
				+ hours + " 时 "
				+ minutes + " 分 "
				;

	}
	/**
	 * The row layout is inflated and its views looked up only for a new view; recycled views get
	 * their holder back from the tag. Listeners are set again on every call so a recycled row
	 * never acts on the order it showed before.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// Final so that every click listener below captures this row's order.
		final OrderNew order = orderList.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.order_list_item_wait, null);

			holder.coach_phoneImageView = (ImageView) convertView.findViewById(R.id.coach_phone);
			holder.orderbhTxt = (TextView) convertView.findViewById(R.id.item_orderfinish_bh);
			holder.iconImg = (XCRoundImageView) convertView
					.findViewById(R.id.orderfinish_item_img);
			holder.nameTxt = (TextView) convertView
					.findViewById(R.id.orderfinish_item_xueyuanname);
			holder.jiaxiaoTextView = (TextView) convertView
					.findViewById(R.id.jiaoxiaoorder_name);
			holder.priceTxt = (TextView) convertView
					.findViewById(R.id.item_orderfinish_price);
			holder.jiazhengTextView = (TextView) convertView
					.findViewById(R.id.jiazhao_type);
			holder.kemuTextView = (TextView) convertView
					.findViewById(R.id.kemu_name);

			holder.zhifutypeTextView = (TextView) convertView
					.findViewById(R.id.zhifu_type);

			holder.rightImageView = (ImageView) convertView
					.findViewById(R.id.right_arrow_orderdetail);
			holder.orderHanderTxt = (TextView) convertView
					.findViewById(R.id.item_order_finished);
			holder.orderCancelTxt = (TextView) convertView
					.findViewById(R.id.item_order_cancel);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.iconImg.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(context,CoachDetailActivity.class);
				intent.putExtra("coachId",order.getCoachId());
				intent.putExtra("shcoolname",order.getCoachSchoolName());
				context.startActivity(intent);

				
			}
		});
		

		holder.rightImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(context,
						OrderWaitDetailActivity.class);
				Bundle bundle = new Bundle();

				// The whole order is passed as a Serializable so the detail screen needs no
				// reload.
				bundle.putSerializable("localOrder",order);

				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		holder.coach_phoneImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// An empty number only shows a toast. Otherwise ACTION_VIEW with a tel: URI opens
				// the dialer with the number filled in, without placing the call.
				if (order.getCoachPhone().length()<1) {
					UIHelper.ToastMessage(context, "手机号码为空");
					
				}else {
					
					Intent phoneIntent = new Intent("android.intent.action.VIEW",Uri.parse("tel:"+ order.getCoachPhone()));
					context.startActivity(phoneIntent);
					
				}
				
			}
		});
		holder.orderHanderTxt.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				doneOrder(order);
			}
		});
		// findViewById returns null when the layout has no item_order_cancel view; the check lets
		// such rows bind without a cancel action.
		if (holder.orderCancelTxt!=null) {
			holder.orderCancelTxt.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					orderCancel(order);
				}
			});
		}



		// A URL needs more than one non-blank character. Otherwise null is passed, so the
		// empty-URI placeholder replaces whatever photo a recycled row still shows.
		if (order.getCoachHeadphoto() != null && order.getCoachHeadphoto().trim().length() > 1)
		{
			imageLoader.displayImage(order.getCoachHeadphoto(), holder.iconImg, options);
		} else {
			imageLoader.displayImage(null, holder.iconImg, options);
		}

		holder.zhifutypeTextView.setText(order.getPayTypetitle());
		holder.orderbhTxt.setText(order.getOrderNo());
		holder.nameTxt.setText(order.getCoachName());
		holder.jiaxiaoTextView.setText(order.getCoachSchoolName());
		// The price is prefixed with the yuan sign, so 120 is shown as ¥120.
		holder.priceTxt.setText("¥" + order.getPrice());
		holder.jiazhengTextView.setText(order.getLicence());
		holder.kemuTextView.setText(order.getLesson());
		
		return convertView;
	}

	/**
	 * getView fills only the views it binds; the remaining fields stay null.
	 */
	class ViewHolder {
		ImageView coach_phoneImageView,deleteImageView;
		TextView orderbhTxt;
		XCRoundImageView iconImg;
		TextView nameTxt;
		TextView jiaxiaoTextView;
		TextView priceTxt;
		TextView jiazhengTextView;
		TextView kemuTextView;
		TextView zhifutypeTextView;
		TextView coachCommentText;
		TextView StudentCommentTxt;
		TextView myorderpijiaTxt;
		
		TextView pingjiaTextView;
		TextView downtimeTxt;
		TextView orderTimeTxt;
		
		ImageView rightImageView;
		TextView orderHanderTxt;
		TextView orderCancelTxt;
		TextView payTypeTxt;
		TextView HeaernameTxt;
		TextView phoneTxt;
		TextView dateTxt;
		
		TextView orderpijiatitle;
		
		ImageView orderflagimage;
		
		RelativeLayout pjiaLayout;
		RelativeLayout phoneLayout;
		RelativeLayout coachDetailLayout;
		RelativeLayout caozuolayout;
	}
	/**
	 * Lets the owner learn that an order was finished, for example to reload the list; code 1
	 * means success and msg is empty.
	 */
	public interface OrderWaitCallBack{
		
		public void onComplete(int code, String msg);
	}
}
