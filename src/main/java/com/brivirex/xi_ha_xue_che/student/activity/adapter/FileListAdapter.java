/*
 * Lists recorded files with their date, time, site name, address and site picture, and drives
 * their download and playback from a per-row icon. Tapping the icon of a row in state 0, 1 or -1
 * whose local database state is 0 asks the server for the site and car files, then hands all three
 * files to DownloadService. Tapping a row in state 2 opens TrajectoryPlayBackViewActivity on the
 * downloaded paths. updateProgress and updateState change an item in place and redraw. The
 * fileInfo field remembers the last row whose download was started, and pause asks DownloadService
 * to stop it.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.TrajectoryPlayBackViewActivity;
import com.brivirex.xi_ha_xue_che.student.db.SaveBackDaoImpl;
import com.brivirex.xi_ha_xue_che.student.model.Car_SiteInfo;
import com.brivirex.xi_ha_xue_che.student.model.FileInfo;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.service.DownloadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FileListAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<FileInfo> mList;
	private FileInfo fileInfo;
	Intent intent;
	private static final String DOWNLOAD_PATH ="/downloads/";
	/**
	 * Built once per adapter from the external storage root plus /downloads/. The playback paths
	 * in the click handler are resolved against it.
	 */
	private String DOWNLOAD_PAT = Environment.getExternalStorageDirectory().getAbsolutePath()+DOWNLOAD_PATH;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions options;

	public FileListAdapter(Context mContext, ArrayList<FileInfo> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		options = new DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.schooldefaultphoto)                //设置图片加载过程中显示的图片
        .showImageForEmptyUri(R.drawable.schooldefaultphoto)                // 设置图片Uri为空或是错误的时候显示的图片
        .showImageOnFail(R.drawable.schooldefaultphoto)
        .cacheInMemory(true)
        .resetViewBeforeLoading(true)
        .cacheOnDisk(true) 
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .considerExifParams(true)
        .displayer(new FadeInBitmapDisplayer(300))
        .build();
		
	}


	public View getView(final int position, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
			if(convertView!=null){
				viewHolder=(ViewHolder) convertView.getTag();
				viewHolder.imageView.setTag(position);
			}
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_trajectoryplayback_item, null);
				viewHolder = new ViewHolder((TextView) convertView.findViewById(R.id.tv_time),
						(TextView) convertView.findViewById(R.id.tv_date),
						(TextView) convertView.findViewById(R.id.tv_gps),
						(TextView) convertView.findViewById(R.id.tv_site),
						(ImageView) convertView.findViewById(R.id.xiazai),
						(ImageView) convertView.findViewById(R.id.tv_sitepicture));
				convertView.setTag(viewHolder);
				}	
			// This local shadows the fileInfo field, which getView leaves untouched.
			FileInfo fileInfo = (FileInfo)getItem(position);
			int state=fileInfo.getState();
			fileInfo.getFileName();
			// time writes the shared Month and Time fields that the next two lines read, so this
			// call must stay before them.
			time(fileInfo.getFileName());
			viewHolder.month.setText(Month);
			// The label is the 1-based row number followed by the parsed time, so position 0 gives
			// "第1条" plus Time.
			viewHolder.time.setText("第"+(position+1)+"条"+Time);
			viewHolder.site.setText(fileInfo.getSite_name());
			viewHolder.gps.setText(fileInfo.getSite_address());
			// A null or empty image URL is passed on as null, so the loader shows the
			// schooldefaultphoto placeholder instead of a recycled row's picture.
			if(fileInfo.getImgurl() != null && fileInfo.getImgurl().length()>0){
				String url = fileInfo.getImgurl();
				imageLoader.displayImage(url, viewHolder.sitepicture, options);
			}else{
				imageLoader.displayImage(null, viewHolder.sitepicture, options);
			}
			stateDeal(viewHolder,state);
			// A fresh listener carrying this position replaces whatever listener the recycled icon
			// held.
			viewHolder.imageView.setOnClickListener(new MyAdapterListener(position));
		return convertView;
		}
	
	/**
	 * Sends ACTION_STOP for the fileInfo field, which is set only once a download has been started
	 * from a click; before that the extra is null.
	 */
	public void pause(){
		Intent intent = new Intent(mContext,DownloadService.class);
		intent.setAction("ACTION_STOP");
		intent.putExtra("fileInfo",fileInfo);
		mContext.startService(intent);
	}	
	/*
	 * 更新进度条
	 */
	public void updateProgress(int id, int progress){
		
			// id is used as a list index, so it must lie within mList. The item is changed in
			// place, and notifyDataSetChanged redraws the rows.
			FileInfo fileinfo = mList.get(id);
			fileinfo.setFinished(progress);
			notifyDataSetChanged();
		
	}
	/*
	 * 更新状态
	 */
	public void updateState(int id, int state) {
		FileInfo fileinfo = mList.get(id);
		fileinfo.setState(state);
		notifyDataSetChanged();

	}
	@Override
	public Object getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	private static class ViewHolder {
		TextView time;
		TextView month;
		TextView gps;
		TextView site;
		ImageView imageView;
		ImageView sitepicture;
		public ViewHolder(TextView time, TextView month,TextView gps,TextView site,ImageView imageView,ImageView sitepicture) {
			super();
			this.time = time;
			this.month = month;
			this.gps = gps;
			this.site = site;
			this.imageView = imageView;
			this.sitepicture = sitepicture;	
		}
	}
	/**
	 * Swaps the backing list without notifying the view, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void setDates(ArrayList<FileInfo> mList) {
		this.mList = mList;
	}	
	/**
	 * Keeps the position it was created for and reads mList afresh on each click, so it sees state
	 * changes made by updateState after binding.
	 */
	class MyAdapterListener implements View.OnClickListener {
		private int position;

		public MyAdapterListener(int pos) {
			position = pos;
		}

		public void onClick(View v) {
			if(mList.get(position).getState()==0 || mList.get(position).getState()==1|| mList.get(position).getState()==-1){
				SaveBackDaoImpl saveBackDaoImpl=new SaveBackDaoImpl(mContext);
				// The local state is looked up by the file's URL, and only a value of 0 lets the
				// download request go out.
				int local_state=saveBackDaoImpl.Local_state(mList.get(position).getUrl());
				int site_id=mList.get(position).getsite_id();
				int car_id=mList.get(position).getcar_id();			
				if(local_state==0){
					 Car_Site_record(site_id,car_id,position);
				}
			}
			// The playback paths are built the same way as the names handed to DownloadService:
			// the file name for the track, plus "site"+site_id and "car"+car_id. Changing one
			// naming scheme without the other would point playback at files that were never
			// written.
			if(mList.get(position).getState()==2){
				Toast.makeText(mContext, "视频加载中...", Toast.LENGTH_LONG).show();
				String GPSPath =DOWNLOAD_PAT +mList.get(position).getFileName();
				String SitePath =DOWNLOAD_PAT+ "site" + mList.get(position).getsite_id();
				String CarPath = DOWNLOAD_PAT+"car" + mList.get(position).getcar_id();
				Intent intent = new Intent(mContext,TrajectoryPlayBackViewActivity.class);  
				intent.putExtra( "GPSPath", GPSPath);
				intent.putExtra( "SitePath", SitePath);
				intent.putExtra( "CarPath", CarPath);  
				mContext.startActivity(intent);
			}
		}

		/**
		 * Posts site_id and car_id to the server. On a "200" result code, the response supplies
		 * the site and car URLs, and both are queued together with the row's own FileInfo in one
		 * ACTION_START intent. A null response shows a service-error toast, any other code shows a
		 * no-data toast, and a missing code shows nothing.
		 */
		private void Car_Site_record(final int site_id, final int car_id, final int position) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("site_id",site_id);
			params.put("car_id",car_id);
			HttpUtil.post(NetInterface.getCar_SiteTxt(), params, new HttpJsonCallBack() {

				@Override
				public void onComplete(int success,JSONObject json,String sError) {
					if(json!=null){
						String msgCode=JsonUtils.parseResultCode(json.toString());
						if(msgCode != null){
							if(msgCode.equals("200")){
								Car_SiteInfo car_SiteInfo = JsonUtils.parseCar_SiteTxt(json.toString());
								//发送意图启动下载
								Intent intent = new Intent(mContext,DownloadService.class);
								intent.setAction("ACTION_START");
								String site_url=car_SiteInfo.getSiteurl();
								String car_url=car_SiteInfo.getCarurl();
								FileInfo sitefile = new FileInfo(position, site_url, "site"+site_id, 0, 0);
								intent.putExtra("sitefile",sitefile);
								FileInfo carfile = new FileInfo(position, car_url, "car"+car_id, 0, 0);
								intent.putExtra("carfile",carfile);
								// Recorded so that pause can later stop this download.
								fileInfo = mList.get(position);
								intent.putExtra("fileInfo", mList.get(position) );
								mContext.startService(intent);
								Toast.makeText(mContext, "正在下载-"+mList.get(position).getFileName(), Toast.LENGTH_LONG).show();
							}else{
								Toast.makeText(mContext, "数据为空", Toast.LENGTH_LONG).show();
							}
						}
					}else{
						Toast.makeText(mContext, "服务异常", Toast.LENGTH_LONG).show();
					}	
				}										
			});		
		}
	}
	
	
	//判断时间
	private String Time;
	private String Month;
	private String name;
	/**
	 * Expects a space between date and time and a "年" in the date part. For "<year>年<rest>
	 * <clock>", Month becomes "<rest>" and Time becomes "<clock>". A name without both separators
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private void time(String str) {
		String[] moreStr = str.split(" ");
		String[]  Date= moreStr[0].split("\\年");
		this.Time = moreStr[1];
		Month = Date[1];
	}
	
	/**
	 * The else pairs only with the state 2 check. So state 2 shows play_pause, and every other
	 * value, including 0, 1 and -1, ends with the xiazai icon.
	 */
	public void stateDeal(ViewHolder viewHolder,int state) {
		if (state == 0) {
			viewHolder.imageView.setBackgroundResource(R.drawable.xiazai);
		}
		if (state == 1) {
			viewHolder.imageView.setBackgroundResource(R.drawable.xiazai);
		}
		if (state == 2) {
			viewHolder.imageView.setBackgroundResource(R.drawable.play_pause);
		}
		else{
			viewHolder.imageView.setBackgroundResource(R.drawable.xiazai);
		}
	}
}
