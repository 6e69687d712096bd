/*
 * Binds completed lesson orders to list rows, one row per OrderNew, and wires the arrow, evaluate
 * label, phone icon and avatar of each row. The constructor keeps the context and the list, sets
 * up the shared ImageLoader and builds one DisplayImageOptions used for every avatar. getView
 * inflates a row only when no recycled view is passed in, keeps its child views in a ViewHolder
 * tag, and on every call rebinds listeners, texts and the visibility of the evaluate area. A tap
 * on the evaluate label goes to the public OrderFinishedEvaluate callback, which the owner has to
 * assign for that tap to do anything.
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
import com.brivirex.xi_ha_xue_che.student.activity.OrderFinishedActivityDetail;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.model.OrderNew;
import com.brivirex.xi_ha_xue_che.student.udview.XCRoundImageView;

import java.util.ArrayList;

public class OrderFinishedAdapter extends BaseAdapter {

	/**
	 * Held by reference, so rows follow the caller's list after the adapter is refreshed.
	 */
	private ArrayList<OrderNew> orderList; // 订单数据的集合
	protected LayoutInflater inflater;  // 视图容器
	// 当前上下文
	private Context context;
	// 评价回调
	public OrderFinishedEvaluate myorderevaluate;

	private String msgCode = null;
	private String msgData = null;
	/**
	 * The image loader's process-wide singleton, shared with any other adapter that calls
	 * getInstance.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
	/**
	 * Reassigned at the start of each getView call, so it refers to the row being bound only while
	 * that call runs.
	 */
	private ViewHolder viewHolder;

	/**
	 * 我的订单已完成的列表数据的适配器
	 * @param ctx	上下文
	 * @param listData	订单的数据集合
	 */
	public OrderFinishedAdapter(Context ctx,ArrayList<OrderNew> listData) {

		if (null != ctx) {
			this.context = ctx;
			this.orderList = listData;
			this.inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The loader must be configured before getView asks it for any avatar.
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
			 // The same placeholder drawable is used while loading, for an empty URI and on
			 // failure; resetting before loading stops a recycled row from briefly showing the
			 // previous coach's photo.
			 options = new DisplayImageOptions.Builder()
             .showImageOnLoading(R.drawable.coach_detail_img) //设置下载过程中显示的图片
             .showImageForEmptyUri(R.drawable.coach_detail_img)
             .showImageOnFail(R.drawable.coach_detail_img)
             .cacheInMemory(true)//是否緩存都內存中   
             .resetViewBeforeLoading(true)//在加载之前是否重置ImageView
             .cacheOnDisk(true)//是否緩存都sd卡  
             .imageScaleType(ImageScaleType.EXACTLY)//圖片按目標尺寸縮放解碼
             .bitmapConfig(Bitmap.Config.RGB_565)//圖片的解碼类型
             .considerExifParams(true)
             .displayer(new FadeInBitmapDisplayer(20))//圖片淡入顯示，時長20毫秒
             .build();
		}
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the order object itself, or null when the constructor stored no list.
		return this.orderList != null ? orderList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		// Read once and captured as final by every listener below, so each tap acts on the order
		// bound in this call.
		final OrderNew order = orderList.get(position);
		// Ids are looked up only when a row is first inflated; recycled rows take their holder
		// from the tag.
		if (view == null) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.order_list_item_finished, null);
			viewHolder.caozuolayout = (RelativeLayout) view.findViewById(R.id.orderfinish_caozuoitem_ad);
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
			// The evaluate label, whose taps go to the OrderFinishedEvaluate callback.
			viewHolder.pingjiaTextView = (TextView) view.findViewById(R.id.item_orderfinish_evaluate_ad);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		
		// 点击向右箭头，进入详情界面
		viewHolder.rightImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 点击箭头，进入详情界面，显示订单详情
				Intent intent = new Intent(context, OrderFinishedActivityDetail.class);
				Bundle bundle = new Bundle();
				// The whole order travels as a Serializable extra under "localOrder", the key the
				// detail screen reads.
				bundle.putSerializable("localOrder", order);
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		viewHolder.pingjiaTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without an assigned callback a tap on the evaluate label is ignored.
				if (myorderevaluate != null) {
					myorderevaluate.onStudentEvaluateFinshed(order);
				}

			}
		});
		
		// 点击教练手机号码可以拨打电话
		viewHolder.coach_phoneImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty phone string gives a toast; otherwise a tel: URI is handed to whatever
				// app handles the view action.
				if (order.getCoachPhone().length() < 1) {
					UIHelper.ToastMessage(context, "手机号码为空");
				} else {
					Intent phoneIntent = new Intent("android.intent.action.VIEW",
							Uri.parse("tel:" + order.getCoachPhone()));
					context.startActivity(phoneIntent);

				}
			}
		});
		
		// 点击图像进入教练详情
		viewHolder.iconImg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, CoachDetailActivity.class);
				// The keys "coachId" and "shcoolname" must match what the coach detail screen
				// reads.
				intent.putExtra("coachId", order.getCoachId());
				intent.putExtra("shcoolname", order.getCoachSchoolName());
				context.startActivity(intent);
			}
		});
		
		// 教练头像
		if(order.getCoachHeadphoto() != null && order.getCoachHeadphoto().trim().length() > 1){
			// Only URLs longer than one character after trimming are loaded; otherwise the image
			// view shows the default avatar.
			imageLoader.displayImage(order.getCoachHeadphoto(), viewHolder.iconImg, options);
		} else {
			// Passing null still updates the view, so a recycled row shows the placeholder instead
			// of the last order's avatar.
			imageLoader.displayImage(null, viewHolder.iconImg, options);
		}
		
		viewHolder.zhifutypeTextView.setText(order.getPayTypetitle());//支付方式
		viewHolder.orderbhTxt.setText(order.getOrderNo());// 订单编号
		viewHolder.nameTxt.setText(order.getCoachName());// 教练姓名
		viewHolder.jiaxiaoTextView.setText(order.getCoachSchoolName());// 驾校名称
		// The price is shown after a yen sign, for example 80 becomes "¥80".
		viewHolder.priceTxt.setText("¥" + order.getPrice());// 费用
		viewHolder.jiazhengTextView.setText(order.getLicence());// 驾照类型
		viewHolder.kemuTextView.setText(order.getLesson());// 科目
		
		order.getIsStudentcommented();
		String studentComment = order.getStudentComment();
		// 未评价时显示评价操作区
		if (studentComment.equals("暂未评价")) {
			viewHolder.caozuolayout.setVisibility(View.VISIBLE);
		} else {
			viewHolder.pingjiaTextView.setClickable(true);
			viewHolder.caozuolayout.setVisibility(View.GONE);
		}
		
		return view;
	}

	/**
	 * Caches child views found once per inflated row; getView fills only the fields it binds.
	 */
	class ViewHolder {
		RelativeLayout caozuolayout, pjiaLayout, coachDetailLayout, phoneLayout;
		TextView dateTxt;
		XCRoundImageView iconImg;
		TextView nameTxt;
		TextView coachCommentText, StudentCommentTxt, orderHanderTxt,orderpijiatitle;
		
		ImageView deleteImageView, coach_phoneImageView;
		// 订单编号
		TextView orderbhTxt;
		// 驾校名称
		TextView jiaxiaoTextView;
		// 驾照类型
		TextView jiazhengTextView;
		// 通过科目
		TextView kemuTextView;
		// 费用
		TextView priceTxt;
		ImageView rightImageView;
		TextView pingjiaTextView;
		// 支付方式
		TextView zhifutypeTextView;
		TextView HeaernameTxt, phoneTxt, payTypeTxt, orderCancelTxt,myorderpijiaTxt;
	}

	/**
	 * Implemented by the list's owner to act when a student taps evaluate on a completed order; it
	 * receives the order of the tapped row.
	 */
	public interface OrderFinishedEvaluate {
		void onStudentEvaluateFinshed(OrderNew order);
	}
	//本地的回调接口
	public interface OrderFinishCallBack{
		/**
		 * Reports a result as an integer code with its string data.
		 */
		void onComplete(int code, String data);
	}
	
}
