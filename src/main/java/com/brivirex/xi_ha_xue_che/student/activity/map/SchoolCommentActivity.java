/*
 * Shows one school's comments page by page in a pull-to-refresh list, with the comment count and
 * star score from the intent shown above it. onCreate builds the views, resets the page to 1, sets
 * blInit and requests the first page. Pulling down calls onRefresh, which requests page 1 again
 * and replaces the list; pulling up calls onLoadMore, which requests the next page and appends it.
 * Each response goes through init's callback into ShowData, which also ends the list's refresh or
 * load-more state.
 */
package com.brivirex.xi_ha_xue_che.student.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.SchoolCommentAdapter;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.model.Comment;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.view.XListView;
import com.brivirex.xi_ha_xue_che.student.view.XListView.IXListViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SchoolCommentActivity extends BaseActivity implements IXListViewListener
{

	private int schoolId;
	
	private ImageView mBackImageView;
	private TextView mTitleTextView;
	
	private SchoolCommentAdapter adapter;
	private XListView comment_list;
	/**
	 * Page number sent to the server; onLoadMore raises it before the request and onRefresh resets
	 * it to 1.
	 */
	private int pageId = 1;
	private String msgCode = null;
	private String msgData = null;
	private TextView comment_num;
	private TextView comment_point;
	private RatingBar star_num;
	/**
	 * True only until the first response is handled, so the progress dialog and the hiding of an
	 * empty list apply to the first load alone.
	 */
	private boolean blInit = false;
	ArrayList<Comment> list = new ArrayList<Comment>();
	ArrayList<Comment> listDataCache = new ArrayList<Comment>();
	private Context context;
	public SchoolCommentActivity(){
		
	}
	
	/**
	 * Sets the school id and page directly, but initView and onCreate overwrite them from the
	 * intent and with 1, so these values do not reach the first request.
	 */
	public SchoolCommentActivity(Context context,int schoolId,int pageid){
		super();
		this.schoolId = schoolId;
		this.context = context;
		pageId = pageid;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_school_comment);
		initView();
		pageId = 1;
		blInit = true;
		init(1);
	}
	
	private void initView(){
		
		schoolId = this.getIntent().getIntExtra("id", 0);
		
		mBackImageView 		= (ImageView)findViewById(R.id.titlebar_back);
		mTitleTextView 		= (TextView)findViewById(R.id.titlebar_tv);

		comment_num 		= (TextView)findViewById(R.id.tv_school_comment_comment_num);
		comment_point 		= (TextView)findViewById(R.id.tv_school_comment_comment_point);
		star_num 			= (RatingBar)findViewById(R.id.rb_school_comment_star_num);
		comment_list		= (XListView)findViewById(R.id.lv_school_comment_list);
		
		mBackImageView.setVisibility(View.VISIBLE);
		
		comment_list.setPullLoadEnable(true);
	    comment_list.setXListViewListener(this);
	    
		mTitleTextView.setText("评论详情");
		
		comment_num.setText(new StringBuilder().append(this.getIntent().getIntExtra("comment_num", 0)).append("条评论").toString());
		// The same int "star_num" extra feeds both the score text and the rating bar, so the bar
		// is always set to a whole number.
		comment_point.setText(new StringBuilder().append(this.getIntent().getIntExtra("star_num", 0)).append("分").toString());
		star_num.setRating(this.getIntent().getIntExtra("star_num", 0));
		
		mBackImageView.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		
		
	}
	
	private void init(final int aIFlag){
		
		if(blInit){
			startProgress("正在加载数据....",1);
		}
		this.listDataCache.clear();
		Map<String, Object> localHashMap = new HashMap<String, Object>();
		localHashMap.put("id", Integer.valueOf(schoolId));
		// Example: after the first load and two pulls up, pageId is 3 and the request asks for
		// page 3; a later refresh sends page 1 again.
		localHashMap.put("page", Integer.valueOf(pageId));
		
		Logging.i("get_school_comment_list 参数:"+localHashMap.toString());
		
		HttpUtil.post(NetInterface.getSchoolComment(), localHashMap, new HttpJsonCallBack()
		{
			public void onComplete(int success, JSONObject paramJson, String sError)
			{
				if (paramJson != null)
				{
					msgCode = JsonUtils.parseResultCode(paramJson.toString());
					msgData = JsonUtils.parseResultData(paramJson.toString());					
					
					if (msgCode != null)
					{
						// Any code other than "200" shows the server's message and closes the
						// screen, for later pages as well as the first one.
						if (msgCode.equals("200"))
						{
							listDataCache = JsonUtils.parseSchoolComment(paramJson.toString());
						} else
						{
							ToastMessage("系统提示:" + msgData);
							stopProgress();
							finish();
						}
					}				
				} else
				{
					Logging.i("获取驾校评论异常"+sError);
					ToastMessageInterfaceError();
					stopProgress();
					finish();
				}
				
				// Called on every path, so the list's refresh or load-more state is stopped once
				// the response is handled.
				ShowData(listDataCache,aIFlag);
				if(blInit){
					stopProgress();
					blInit = false;
					// Only on the first load does an empty result hide the list; a later empty
					// page leaves the list and its rows in place.
					if(listDataCache == null){
						comment_list.setVisibility(View.GONE);
					}
					if(listDataCache != null){
						if(listDataCache.size()==0){
							comment_list.setVisibility(View.GONE);
						}
					}
				}
			}
		});
	}
	
	public void ShowData(ArrayList<Comment> itemsCache,int aIFlag){	
		
		// Flag 1 (first load or refresh) puts a new adapter over the replaced list; flag 2 (load
		// more) appends to the same list and needs the adapter created by an earlier flag 1 call.
		if(aIFlag==1){
			list.clear();
			list.addAll(itemsCache);
			adapter = new SchoolCommentAdapter(mContext,list);
			comment_list.setAdapter(adapter);
		}
		
		if(aIFlag==2){
			list.addAll(itemsCache);
			adapter.notifyDataSetChanged();
		}
		
		onLoad();
	}
	
	@Override
	public void onRefresh(){
		pageId = 1;
		init(1);
	}
	
	/**
	 * list停止刷新
	 */
	private void onLoad(){
	   comment_list.stopRefresh();
	   comment_list.stopLoadMore();
	}
	
	@Override
	public void onLoadMore(){
		// The page is raised before the request is sent, and the new items are appended through
		// flag 2.
		pageId++;
		init(2);
	}
}
