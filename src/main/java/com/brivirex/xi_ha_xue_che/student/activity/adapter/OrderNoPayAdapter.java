/*
 * Binds a list of unpaid driving-lesson orders to list rows and routes taps on each row to detail,
 * payment, coach, dialer and cancel screens, passing order fields in Bundles. Rows are recycled
 * through a ViewHolder kept in the view tag; the shared field localViewHolder points at the holder
 * of the row currently being bound. On every bind the code compares the time elapsed since the
 * order was placed with the order's pay time limit. Overdue rows get a disabled-looking pay button
 * and a timeout message, and a cancel request is posted. Other rows get back the default text and
 * backgrounds captured when the row view was first inflated.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.brivirex.xi_ha_xue_che.student.activity.OrderNoPayDetailActivity;
import com.brivirex.xi_ha_xue_che.student.activity.OrderNoPaySubmitActivity;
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
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * ListView adapter whose items are OrderNew objects.
 */
public class OrderNoPayAdapter extends BaseAdapter {
	/**
	 * Stored by reference as given, so changes made by the caller appear after
	 * notifyDataSetChanged; getCount and getView both read it.
	 */
	private List<OrderNew>  orderNewList;
	private Context mContext;
	private  int  coachId;
	public OrderNoPayCallBack  myfinNoPayCallBack;
	private int time = 3*60;
	/**
	 * Filled from the response of the timeout cancel request posted in getView.
	 */
	private  String msgCode = null;
	private  String msgData = null;
	/**
	 * Process-wide singleton shared with any other user of the image loader.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;
	private NetWorkUtils localNetWorkUtils;
	private LayoutInflater inflater;
	private List<String> timeList;
	public interface OrderNoPayCallBack {
		 
		void onComplete(int status,  String code);
	}
	/**
	 * Sets up the image loader and the display options used for coach avatars. It also hands the
	 * context to the NetWorkUtils singleton.
	 */
	public OrderNoPayAdapter(List<OrderNew> listall,Context mContext,int coachId) {
		this.orderNewList = listall;
		this.mContext = mContext;
		this.coachId = coachId;
		inflater = (LayoutInflater) mContext.getSystemService("layout_inflater");
		localNetWorkUtils = NetWorkUtils.getInstance();
		localNetWorkUtils.setActivity(mContext);
		 imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
			// The same placeholder covers loading, empty URI and failure. resetViewBeforeLoading
			// clears the image a recycled row still shows. RGB_565 uses 2 bytes per pixel instead
			// of 4, and the fade-in lasts 20 ms.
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
	
	/**
	 * Sets only the list and context, without the image options or network setup done by the
	 * three-argument constructor.
	 */
	public OrderNoPayAdapter(Context mContext,List<OrderNew> listall) {
		this.orderNewList = listall;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		return orderNewList.size();
	}

	/**
	 * Returns the index itself rather than the OrderNew at that index.
	 */
	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Declared final so the click listeners created below capture this row's order.
		final OrderNew  localOrder = orderNewList.get(position);
		// First use of a row view: look up each child once and record the countdown text and the
		// backgrounds as they come from the layout, so an overdue styling can be undone when the
		// view is reused.
		if(convertView==null){
			localViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.order_list_item_nopay, null);
			localViewHolder.coach_phoneImageView = (ImageView)convertView.findViewById(R.id.coach_phone);
			localViewHolder.orderbhTxt = (TextView)convertView.findViewById(R.id.item_orderfinish_bh);
			localViewHolder.iconImg = (XCRoundImageView)convertView.findViewById(R.id.orderfinish_item_img);
			localViewHolder.nameTxt = (TextView)convertView.findViewById(R.id.orderfinish_item_xueyuanname);
			localViewHolder.jiaxiaoTextView =  (TextView)convertView.findViewById(R.id.jiaoxiaoorder_name);
			localViewHolder.priceTxt = (TextView)convertView.findViewById(R.id.item_orderfinish_price);
			localViewHolder.jiazhengTextView = (TextView)convertView.findViewById(R.id.jiazhao_type);
			localViewHolder.kemuTextView = (TextView)convertView.findViewById(R.id.kemu_name);
			localViewHolder.zhifutypeTextView = (TextView)convertView.findViewById(R.id.zhifu_type);
			localViewHolder.rightImageView = (ImageView)convertView.findViewById(R.id.right_arrow_orderdetail);
			localViewHolder.downtimeTxt = (TextView)convertView.findViewById(R.id.nopayorderwaittime);
			localViewHolder.orderCancelTxt = (TextView)convertView.findViewById(R.id.item_nopayorder_cancel);
			localViewHolder.orderHanderTxt = (TextView)convertView.findViewById(R.id.item_nopayorder_finished);
			localViewHolder.defaultDowntimeText = localViewHolder.downtimeTxt.getText();
			localViewHolder.defaultDowntimeBg = localViewHolder.downtimeTxt.getBackground();
			localViewHolder.defaultHanderBg = localViewHolder.orderHanderTxt.getBackground();
			convertView.setTag(localViewHolder);
		}else{
			// Recycled view: reuse the holder stored in its tag.
			localViewHolder = (ViewHolder) convertView.getTag();
		}
		 // Listeners are set on every bind, replacing those left from the row's previous position,
		 // so each tap acts on the order now shown.
		 localViewHolder.rightImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent  intent2 = new  Intent(mContext,OrderNoPayDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("localOrder",  localOrder);
					intent2.putExtras(bundle);
					mContext.startActivity(intent2);
				}
			});
		
		 // A null, empty or one-character photo string skips loading and shows the placeholder.
		 if(localOrder.getCoachHeadphoto()!=null&&localOrder.getCoachHeadphoto().trim().length()>1){
			 imageLoader.displayImage(localOrder.getCoachHeadphoto(), localViewHolder.iconImg, options);
		 }else{
			 // Stops a still-pending load for an earlier row from landing on this reused image
			 // view.
			 imageLoader.cancelDisplayTask(localViewHolder.iconImg);
			 localViewHolder.iconImg.setImageResource(R.drawable.coach_detail_img);
		 }
		// The pay button opens the submit screen with coach, schedule, price and order fields.
		localViewHolder.orderHanderTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
					Intent  intent  = new Intent(mContext,OrderNoPaySubmitActivity.class);
					Bundle localBundle = new Bundle();
					localBundle.putInt("mCoachId", localOrder.getCoachId());
					localBundle.putString("date", localOrder.getAppointTime());
                    localBundle.putDouble("money", localOrder.getPrice());
                    localBundle.putString("zhifutype", localOrder.getPayTypetitle());
                    localBundle.putString("shcoolname", localOrder.getCoachSchoolName());
                    localBundle.putString("coachName", localOrder.getCoachName());
                    localBundle.putString("orderNo", localOrder.getOrderNo());
                    localBundle.putString("orderTime", localOrder.getOrderTime());
                    localBundle.putInt("userId", localOrder.getUserId());
                    // The shared field is overwritten on each tap. The cast requires
                    // getAppointPeriod to return an ArrayList, otherwise a ClassCastException is
                    // thrown.
                    timeList = localOrder.getAppointPeriod();
					localBundle.putStringArrayList("timeList", (ArrayList<String>) timeList);
					intent.putExtras(localBundle);
					mContext.startActivity(intent);
			 }
		});
		 // An empty phone string shows a toast and stops. Otherwise an ACTION_VIEW intent with a
		 // tel: URI opens the dialer with the number filled in, without placing the call.
		 localViewHolder.coach_phoneImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (localOrder.getCoachPhone().length()<1) {
		              UIHelper.ToastMessage(mContext, "手机号码为空");
		                return;
		            } 
				Intent phoneIntent = new Intent("android.intent.action.VIEW", Uri.parse("tel:"
					            + localOrder.getCoachPhone()));

		         mContext.startActivity(phoneIntent);
			}
		});
		 // Tapping the avatar opens the coach detail screen for this order's coach.
		 localViewHolder.iconImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Intent  intent = new Intent(mContext,CoachDetailActivity.class);
					intent.putExtra("coachId", localOrder.getCoachId());
					intent.putExtra("shcoolname", localOrder.getCoachSchoolName());
					mContext.startActivity(intent);
				}
			});
		 localViewHolder.zhifutypeTextView.setText(localOrder.getPayTypetitle());
		 localViewHolder.orderbhTxt.setText(localOrder.getOrderNo());
		 localViewHolder.nameTxt.setText(localOrder.getCoachName());
		 localViewHolder.jiaxiaoTextView.setText(localOrder.getCoachSchoolName());
		 // The yen sign is prefixed to the double as Java prints it, so a price of 120.0 shows as
		 // "¥120.0".
		 localViewHolder.priceTxt.setText("\u00a5"+localOrder.getPrice());
		 localViewHolder.jiazhengTextView.setText(localOrder.getLicence());
		 localViewHolder.kemuTextView.setText(localOrder.getLesson());
		 // Cancel goes through orderCancel, which opens the cancel-reason screen instead of
		 // cancelling directly.
		 localViewHolder.orderCancelTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				orderCancel(localOrder);
			}
		});
		 
		 
		 // seconds elapsed since the order was placed; past the pay limit the order is cancelled
		 Date date = new Date();
		 // The current time is formatted with the same pattern and passed to DateUtil together
		 // with the converted order time.
		 DateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String timeEnd = sdf.format(date);
		 String ordertimeString = DateUtil.timesOne(localOrder.getOrderTime());
	     int timeleft = DateUtil.countTimeSecond(ordertimeString,timeEnd);
	     Logging.i(timeleft+"");
	     // The comparison is strict. With a limit of 900 and 1200 seconds elapsed, the row takes
	     // the timeout branch; at exactly 900 it stays payable.
	     if(timeleft>localOrder.getPayTtimelimit()){
	    	// Timeout styling: the pay button stops taking clicks and takes the cancel background,
	    	// and the countdown area shows the timeout message.
	    	localViewHolder.orderHanderTxt.setClickable(false);
	    	localViewHolder.orderHanderTxt.setBackgroundResource(R.drawable.order_textview_cancel_style);
	    	localViewHolder.downtimeTxt.setText("\u652f\u4ed8\u65f6\u95f4\u8d85\u65f6\uff0c\n\u8bf7\u91cd\u65b0\u9884\u7ea6");
	    	localViewHolder.downtimeTxt.setBackgroundResource(R.drawable.order_textview_finish_style);
		    // The cancel request passes reason code 1 and a timeout reason text. It is posted from
		    // getView, so it goes out on each bind of an overdue row.
		    HttpUtil.post(NetInterface.cancelZaiXian(), NetInterface.getCancelOrderMap(localOrder.getOrderId(), localOrder.getOrderNo(), localOrder.getUserId(), 1, "\u9884\u7ea6\u8d85\u65f6"), new HttpJsonCallBack() {
				@Override
				public void onComplete(int iStatus,JSONObject jsonobject, String err_code) {
					// A null response is ignored. Only result code "200" triggers the timeout
					// toast.
					if(jsonobject!=null){
						msgCode = JsonUtils.parseResultCode(jsonobject.toString());
						msgData = JsonUtils.parseResultData(jsonobject.toString());
						if((msgCode!=null)&&msgCode.equals("200")){
						    Toast.makeText(mContext, "预约超时", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
	     }else{
	    	// Puts back the defaults captured at inflation, because a reused view may still carry
	    	// another row's timeout styling.
	    	localViewHolder.orderHanderTxt.setBackgroundDrawable(localViewHolder.defaultHanderBg);
	    	localViewHolder.downtimeTxt.setText(localViewHolder.defaultDowntimeText);
	    	localViewHolder.downtimeTxt.setBackgroundDrawable(localViewHolder.defaultDowntimeBg);
	     }
		return convertView;
	}
	
	/**
	 * Opens the cancel-comment screen. The user id goes under the key "userid", while the pay
	 * screen receives it as "userId".
	 */
	public void orderCancel(OrderNew localOrder){
		Intent localIntent = new Intent(mContext,OrderCancelCommentActivity.class);
		 Bundle localBundle = new Bundle();
		 localBundle .putInt("orderId", localOrder.getOrderId());
		 localBundle .putString("orderNo",localOrder.getOrderNo());
		 localBundle.putInt("userid", localOrder.getUserId());
		 localIntent.putExtras(localBundle);
		 mContext.startActivity(localIntent);
	}
	 /**
	  * Reassigned at the start of each getView call. The click listeners read only the captured
	  * order, never this field.
	  */
	 private ViewHolder localViewHolder;
	 /**
	  * Per-row cache of child views, filled once when a row is inflated and reused through the
	  * view tag.
	  */
	 class ViewHolder {
	    	
	    	RelativeLayout  phoneLayout;
	    	TextView  phoneTxt;
	    	TextView  payTypeTxt;
	    	TextView  dateTxt;
	    	TextView  HeaernameTxt;
	    	TextView  pingjiaTextView;
	    	ImageView  orderflagimage;
	    	TextView myorderpijiaTxt;
	    	TextView orderpijiatitle;
	    	 TextView StudentCommentTxt;
	    	ImageView deleteImageView;
	    	 TextView  coachCommentText;
	    	 
	    	 TextView orderTimeTxt;
			 RelativeLayout  coachLayout;
			 RelativeLayout  pjiaLayout;
			 RelativeLayout caozuolayout;
			 RelativeLayout  coachDetailLayout;

			 TextView orderbhTxt;
			 XCRoundImageView iconImg;
			 TextView nameTxt;
			 TextView jiaxiaoTextView;
			 TextView priceTxt;
			 TextView jiazhengTextView;
			 TextView kemuTextView;
			 TextView zhifutypeTextView;
			 ImageView  rightImageView;
			 TextView downtimeTxt;
			 TextView orderCancelTxt;
			 TextView orderHanderTxt;
			 ImageView  coach_phoneImageView;
			 /**
			  * Layout defaults recorded at inflation and restored for rows that are still within
			  * the pay limit.
			  */
			 CharSequence defaultDowntimeText;
			 Drawable defaultDowntimeBg;
			 Drawable defaultHanderBg;
	 }



	

}
