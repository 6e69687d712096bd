/*
 * Shows first-level discussion comments in a list, one row per MediaDiscussMore, and lets a
 * logged-in user like a comment. getView binds the text, date and avatar through a reused view
 * holder and attaches a click listener to the like icon. That listener updates the item in the
 * shared list at once and then calls postDiscuss to report the like. postDiscuss posts the comment
 * id, type 1 and the current user_id, and on a 200 result code it shows the server message and
 * calls notifyDataSetChanged so rows rebind from the updated list. IsLogin reads locally saved
 * user info and is checked both when drawing the like icon and when handling a tap; users not
 * logged in are sent to LoginActivity.
 */
package com.brivirex.xi_ha_xue_che.student.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.MediaDiscussMore;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.DateUtil;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取讨论一级评论的适配器
 */
public class MediaDiscussMoreAdapter extends BaseAdapter{
	/**
	 * Process-wide loader instance shared by both constructors, but only the four-argument
	 * constructor initializes it and builds the display options.
	 */
	protected com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader
			.getInstance();
	/**
	 * Backing data; getView and the like handler read and replace entries in this same list, so
	 * changes appear on the next rebind.
	 */
	private ArrayList<MediaDiscussMore> list;
	private Context context;
	private DisplayImageOptions options;
	private LayoutInflater infalter;
	int id=0;
	/**
	 * Id of the current user, sent with each like and appended to a liked item's user_id string;
	 * it stays 0 when the two-argument constructor is used.
	 */
	int user_id=0;
	int type = 1;
	/**
	 * Result code and message of the latest like request, overwritten by each response.
	 */
	private String msgCode = null;
	private String msgData = null;
	public MediaDiscussMoreAdapter(Context context , ArrayList<MediaDiscussMore> list){
		this.list = list;
		this.context = context;
		infalter = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	

	}
	public MediaDiscussMoreAdapter(Context context , ArrayList<MediaDiscussMore> list,int user_id,int id){
		this.list = list;
		this.context = context;
		this.user_id=user_id;
		this.id=id;
		infalter = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		// Initializes the shared loader with its default configuration before the options are
		// built. Rows then show the default coach icon while loading, for an empty URI and on
		// failure, decode at RGB_565 to halve memory per pixel, and fade in over 300 ms.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.coach_icon_default)
		.showImageForEmptyUri(R.drawable.coach_icon_default)
		.showImageOnFail(R.drawable.coach_icon_default)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new FadeInBitmapDisplayer(300))
		.build();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public MediaDiscussMore getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The like icon state and its click handler are bound on every call, so a reused row shows and
	 * likes its own item.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		viewHolder holder ;
		// getItem returns the list entry itself, so desc and list.get(position) in the click
		// handler are the same object.
		final MediaDiscussMore desc = getItem(position);  //实例化数据
		// Rows are inflated once and their child views cached in a holder stored as the view tag,
		// so recycled rows reuse those lookups.
		if(convertView == null){			
			holder = new viewHolder();			
			convertView = LayoutInflater.from(context).inflate(R.layout.fragment_haowai_comment_iteml, null);
			holder.discuss_image=(ImageView) convertView.findViewById(R.id.discuss_image);
			holder.discuss_good=(ImageView) convertView.findViewById(R.id.discuss_good);
			holder.discuss_comment=(ImageView) convertView.findViewById(R.id.discuss_edit);
			holder.discuss_content=(TextView) convertView.findViewById(R.id.discuss_content);
			holder.discuss_good_number=(TextView) convertView.findViewById(R.id.discuss_good_number);
			holder.discuss_name=(TextView) convertView.findViewById(R.id.discuss_name);
			holder.discuss_time=(TextView) convertView.findViewById(R.id.discuss_time);
			convertView.setTag(holder);	
			
		}else{
			holder = (viewHolder)convertView.getTag();
		}
			//是否已经点个赞呢
			Logging.i("是否点赞成功"+desc.getIs_like());	
			// IsLogin reads saved user info on every row bind; a logged-out user always sees the
			// unliked icon, even when the item's is_like is 1.
			if(IsLogin()&&desc.getIs_like().equals("1")){
				holder.discuss_good.setBackgroundResource(R.drawable.haowai_zanlignt);
			}else{
				holder.discuss_good.setBackgroundResource(R.drawable.haowai_zan);
			}	
			holder.discuss_good.setOnClickListener(new View.OnClickListener() {
			 
				@Override
				public void onClick(View v) {
					// The listener is set only on discuss_good, so this case always matches; the
					// default branch just exits.
					switch (v.getId()) {
					case R.id.discuss_good:	
						if (IsLogin()) {	
							// Only an is_like value of 0 allows a like; any other value, not only
							// 1, shows the already-liked toast.
							if(desc.getIs_like().equals("0")){
							// Example: like_num "5" becomes "6", and a user_id of "3" with current
							// user 7 becomes "3,7". A non-numeric like_num makes parseInt throw
							// NumberFormatException.
							Integer num=Integer.parseInt(desc.getLike_num());	
							MediaDiscussMore discuss1 = list.get(position);
							discuss1.setLike_num(""+(num+1));	
							discuss1.setUser_id(discuss1.getUser_id()+","+user_id);								
							// Liked once: a second tap shows the already-liked toast.
							discuss1.setIs_like("1");
							// The tapped view is updated directly, so the icon changes before any
							// rebind or server reply.
							v.setBackgroundResource(R.drawable.haowai_zanlignt);
							list.set(position, discuss1);
							// The request goes out after the local change, and the item stays
							// marked liked whatever the reply is.
							postDiscuss(discuss1.getComment_id());							
							Logging.i("查看点赞情况"+discuss1.getIs_like());							
							}else{
								Toast.makeText(context, "你已经点过赞啦", Toast.LENGTH_SHORT).show();
							}
						} else {
							// Tapping like while logged out opens the login screen and leaves the
							// item unchanged.
							Intent intent = new Intent(context,
									LoginActivity.class);
							context.startActivity(intent);

						}

					default:
						break;
					}

				}
			});
		holder.discuss_content.setText(desc.getContent());		
		holder.discuss_good_number.setText(desc.getLike_num());

		holder.discuss_name.setText(desc.getUser_name());
		holder.discuss_time.setText(DateUtil.getStandardDate(desc.getDate()));
		// Photo values of two characters or fewer, including empty, skip loading and show the
		// default coach icon.
		if (desc.getUser_photo()!= null
				&& desc.getUser_photo().length() > 2) {
			imageLoader.displayImage(desc.getUser_photo(), holder.discuss_image, options);							
		} else {
			// Cancelling matters for recycled rows: a download started for a previous item could
			// otherwise finish later and replace the default icon.
			imageLoader.cancelDisplayTask(holder.discuss_image);
			holder.discuss_image.setImageResource(R.drawable.coach_icon_default);
		}		
			// Tapping the comment icon only shows a toast saying the feature is not open.
			holder.discuss_comment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(context, "抱歉，暂未开放此功能", Toast.LENGTH_SHORT).show();
				}
			});
		return convertView;
	}	
	
	/**
	 * Posts a like for the comment with the given id; type is fixed at 1 and the user is the
	 * adapter's user_id.
	 */
	private void postDiscuss(int id) {
		int type = 1;
		Map<String, Object> parameters = new HashMap<String,Object>();
		parameters.put("id",id);
		parameters.put("type",type);
		parameters.put("user_id",user_id);		
		Logging.i("评论参数"+parameters);
		HttpUtil.post(NetInterface.getGetmediaagree(),parameters,
				new HttpJsonCallBack() {

					@Override
					public void onComplete(int success, JSONObject json,
							String sError) {
						// A missing JSON body ends the callback silently, with no toast and no
						// refresh.
						if (json == null) {
							return;
						}
						msgCode = JsonUtils.parseResultCode(json.toString());
						msgData = JsonUtils.parseResultData(json.toString());
						// A null result code is ignored. Code 200 logs and toasts the returned
						// data and refreshes the list; any other code only toasts it.
						if (msgCode != null) {
							if (msgCode.equals("200")) {	
								Log.i("数据",msgData);
								Toast.makeText(context, msgData, Toast.LENGTH_SHORT).show();
								notifyDataSetChanged();
							} else {
								Toast.makeText(context, msgData, Toast.LENGTH_SHORT).show();							
							}
						}
					}
				});
	}
	/**
	 * 判断用户是否已登录
	 * @return
	 */
	public Boolean IsLogin() {
		// Logged in means saved user info exists and its phone number is not the empty string; a
		// null phone number still counts as logged in.
		SaveLocalUserInfo mLoadLocalUserInfo = new SaveLocalUserInfo(context);
		Mine user = mLoadLocalUserInfo.getUserInfo();
		if (user == null || "".equals(user.getTelphone())) {
			return false;
		}
		return true;	
		
	}


	/**
	 * Caches one row's child views so getView avoids repeated findViewById calls on recycled rows.
	 */
	class viewHolder {
		    ImageView discuss_image,discuss_good,discuss_comment;
		    TextView discuss_name,discuss_time,discuss_content,discuss_good_number;
	}

}
