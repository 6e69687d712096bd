/*
 * Shows the subject-two teaching screen as two grids: a video grid and a description grid, both
 * filled from string-array resources. Both lists are built only when the host activity's
 * "SubjectType" extra is 2, which is also the default, so any other value leaves both grids empty.
 * Tapping a video maps its title to a file name and plays the file if DownloadManager already
 * holds it; otherwise it checks network and storage before downloading. On Wi-Fi the download URL
 * is first requested from the server, while off Wi-Fi a confirmation popup downloads from the URL
 * stored in the resources. Each DownloadManager reports back through onDownFinishedClick, which
 * plays the finished file.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.adapter.CommonAdapter;
import com.brivirex.xi_ha_xue_che.student.adapter.ViewHolder;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.common.UIHelper;
import com.brivirex.xi_ha_xue_che.student.contants.DrivingContants;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.SubjectDescEntity;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.SubjectVideoEntity;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.udview.CityGridView;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;
import com.brivirex.xi_ha_xue_che.student.view.DownloadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/****************************************************************************************
 * 科目二教学视频Fragment
 ****************************************************************************************/
public class KmTwoFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, DownloadManager.DownFinishedClickListener {
	protected static final String TAG = "KmTwoFragment";
	private CityGridView mDescGridView;
	/**
	 * Starts at 2 but is overwritten in onCreateView from the activity intent before any list is
	 * built.
	 */
	private int mSubjectType = 2;
	private View view;
	/**
	 * Backs the description grid; the click listener indexes it by grid position, so it must stay
	 * the same list given to the adapter.
	 */
	private ArrayList<SubjectDescEntity> mDescDatas;
	private CityGridView mVideoGridView;
	private Button mDownLoadBtn;
	private TextView txtSubTextView;
	private LinearLayout mParentLinearLayout;
	/**
	 * Kept as a field so the popup's button listeners can dismiss the window they belong to.
	 */
	private PopupWindow mShowPopupWindow;
	/**
	 * Backs the video grid and is indexed by the clicked position in onItemClick.
	 */
	private ArrayList<SubjectVideoEntity> mShowDatas;
	/**
	 * File name chosen from the tapped video's title; it is empty until some title matches a
	 * keyword.
	 */
	private String voidename="";
	private int mScreenWidth;
	private int mScreenHeight;
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragement_home_subject_two, container,
				false);

		// Read before initView because both data builders branch on this value.
		mSubjectType = getActivity().getIntent().getIntExtra("SubjectType", 2);
		// initView looks up child views, so it can only run after the layout is inflated into
		// view.
		initView();
		return view;
	}

	/**
	 * Builds the list, stores it in mDescDatas and also returns it, so the caller's assignment
	 * points at the same list.
	 */
	private ArrayList<SubjectDescEntity> getDescData() {
		mDescDatas = new ArrayList<SubjectDescEntity>();
		if (mSubjectType == 2) {
			String[] descTexts = getActivity().getResources().getStringArray(
					com.brivirex.xi_ha_xue_che.student.activity.R.array.subject2_desc_desc);
			String[] descUrls = getActivity().getResources().getStringArray(
					com.brivirex.xi_ha_xue_che.student.activity.R.array.subject2_desc_url);

			// The loop count comes from the image constant, and the text and URL arrays are read
			// at the same index j, so each of them needs at least that many entries.
			for (int j = 0; j < DrivingContants.SUBJECT2_DESC_IMAGE.length; j++) {
				SubjectDescEntity desc = new SubjectDescEntity();

				desc.mDesc = descTexts[j];
				desc.mImageId = DrivingContants.SUBJECT2_DESC_IMAGE[j];
				desc.mTargerUrl = descUrls[j];

				mDescDatas.add(desc);
			}
		}
		return mDescDatas;
	}

	private ArrayList<SubjectVideoEntity> getVideoDatas() {
		ArrayList<SubjectVideoEntity> videos = new ArrayList<SubjectVideoEntity>();
		if (mSubjectType == 2) {
			String[] descs = getActivity().getResources().getStringArray(
					com.brivirex.xi_ha_xue_che.student.activity.R.array.subject2_video_desc);
			String[] times = getActivity().getResources().getStringArray(
					com.brivirex.xi_ha_xue_che.student.activity.R.array.subject2_video_time);
			String[] urls = getActivity().getResources().getStringArray(
					com.brivirex.xi_ha_xue_che.student.activity.R.array.subject2_video_url);
			// The image constant sets the count; the description, time and URL arrays are read at
			// index j in parallel with it.
			for (int j = 0; j < DrivingContants.SUBJECT2_VIDEO_IMAGE.length; j++) {
				SubjectVideoEntity video = new SubjectVideoEntity();
				video.mDescText = descs[j];
				video.mImageId = DrivingContants.SUBJECT2_VIDEO_IMAGE[j];
				// Every entry starts uncached and unchecked, so the adapter hides the state and
				// checkbox views for all of them.
				video.mIsCached = false;
				video.mTime = times[j];
				video.mTargetUrl = urls[j];
				video.mIsCheck = false;
				videos.add(video);
			}
		}
		return videos;
	}

	/**
	 * 点击条目跳转HTML5页面
	 *
	 * @param url
	 */
	private void gotoHtml(String url) {
		// HtmlActivity receives the page address under the "html_url" extra.
		Intent intent = new Intent(getActivity(), HtmlActivity.class);
		intent.putExtra("html_url", url);
		startActivity(intent);
	}

	private void initView() {
		// This container is later the anchor view for the download confirmation popup.
		mParentLinearLayout= (LinearLayout) view.findViewById(R.id.container);
		// The screen size is measured before the adapters are created because each video item
		// sizes its image from mScreenHeight.
		mScreenWidth = EnvironmentUtils.getScreenWidth(getActivity());
		mScreenHeight = EnvironmentUtils.getScreenHeight(getActivity());
		mVideoGridView = (CityGridView) view.findViewById(R.id.id_subject_grid);
		mVideoGridView.setOnItemClickListener(this);
		mShowDatas = getVideoDatas();
		mVideoGridView.setAdapter(new CommonAdapter<SubjectVideoEntity>(
				getActivity(), mShowDatas,
				com.brivirex.xi_ha_xue_che.student.activity.R.layout.subject_video_item) {
			@Override
			public void convert(ViewHolder holder, SubjectVideoEntity entity) {
				holder.setText(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_desc, entity.mDescText);
				// A fixed placeholder is set first and then immediately replaced by the entity's
				// own drawable on the next call.
				holder.setImageResource(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_image, com.brivirex.xi_ha_xue_che.student.activity.R.drawable.v10001);
				holder.setImageDrawable(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_image, mContext
						.getResources().getDrawable(entity.mImageId));
				ImageView imageView = (ImageView) holder
						.getView(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_image);
				// Each thumbnail is one fifth of the screen height, for example 1920 px gives 384
				// px, whatever the cell width.
				imageView.getLayoutParams().height = mScreenHeight / 5;
				holder.setText(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_time, entity.mTime);

				// Cached entries show both the state view and the checkbox, and uncached ones hide
				// both.
				if (entity.mIsCached == false) {
					holder.setVisible(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_state, false);
					holder.setVisible(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_checkbox, false);
				} else {
					holder.setVisible(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_state, true);
					holder.setVisible(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_checkbox, true);
				}
			}
		});
		txtSubTextView = (TextView)view.findViewById(R.id.id_subject_video);
		txtSubTextView.setText("科目二教学视频");

		mDownLoadBtn = (Button) view.findViewById(R.id.id_download);
		mDownLoadBtn.setOnClickListener(this);

		mDescGridView = (CityGridView) view.findViewById(R.id.id_subject_desc);
		mDescDatas = getDescData();
		mDescGridView.setAdapter(new CommonAdapter<SubjectDescEntity>(
				getActivity(), mDescDatas,
				com.brivirex.xi_ha_xue_che.student.activity.R.layout.subject_desc_item) {
			@Override
			public void convert(ViewHolder holder, SubjectDescEntity t) {
				holder.setText(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_desc, t.mDesc);
				holder.setImageDrawable(com.brivirex.xi_ha_xue_che.student.activity.R.id.id_image, mContext
						.getResources().getDrawable(t.mImageId));
			}
		});
		mDescGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

					// The clicked position indexes mDescDatas directly, which relies on the
					// adapter showing that list in order.
					SubjectDescEntity entity = mDescDatas.get(position);
					String title = entity.mDesc;
					// Two titles matched exactly go to gotoVoice with codes 1 and 2; any other
					// title opens its target URL in HtmlActivity.
					if (title.equals("夜考灯光"))
						gotoVoice(1);
					else if (title.equals("语音模拟"))
						gotoVoice(2);
					else
						gotoHtml(entity.mTargerUrl);
			}
		});
	}
	protected void gotoVoice(int i) {
		
		
	}

	@Override
	public void onClick(View v) {
		// Only the download button is registered with this listener, so other ids are ignored.
		if (v.getId() == R.id.id_download) {
			downaloadVideo();
		}
	}

	private void downaloadVideo() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final SubjectVideoEntity entity = mShowDatas.get(position);
		Logging.i("当前索引:" + position);
		// The keyword checks are separate ifs rather than else-ifs, so a title holding more than
		// one keyword ends with the last match.
		if (entity.mDescText.indexOf("倒车入库") > -1)
			voidename = "xihakemu2daocheruku.mp4";
		if (entity.mDescText.indexOf("曲线行驶") > -1)
			voidename = "xihakemu2quxianxingshi.mp4";
		if (entity.mDescText.indexOf("直角转弯") > -1)
			voidename = "xihakemu2zhijiaozhuanwang.mp4";
		if (entity.mDescText.indexOf("坡道定点停车") > -1)
			voidename ="xihakemu2podaodingdinatingche.mp4";
		if (entity.mDescText.indexOf("侧方停车") > -1)
			voidename ="xihakemu2cefangtingche.mp4";

		// An empty name means no keyword has matched, so the user is told and nothing is played or
		// downloaded.
		if (voidename.equalsIgnoreCase(""))
		{
			UIHelper.ToastMessage(getActivity(), "文件名判断有误");
			return;
		}

		// A file that already exists is played at once, with no network or storage checks.
		if (DownloadManager.isFileExists(voidename)) {
			playvideo(voidename);
		} else {
			// The checks run in order: any connection, then storage, then Wi-Fi. A failure in
			// either of the first two shows a toast and stops.
			if (!UIHelper.hasInternetConnected(getActivity()))
			{
				UIHelper.ToastMessage(getActivity(), "网络异常，请检查");
				return;
			}
			if (!UIHelper.isSdkConnected())
			{
				UIHelper.ToastMessage(getActivity(), "由于视频文件下载需要空间，需要插入存储卡");
				return ;
			}

			if (!UIHelper.isWifiConnected(getActivity()))
			{
				// Without Wi-Fi the user must confirm in the popup before any download starts.
				ShowDownLoadPoupuWindow(entity,voidename);
			}
			else {
				// 请求视频下载地址，成功后下载
				Map<String, Object> videoMap = new HashMap<String, Object>();
				// lesson_type is fixed at 2, and video_type is the one-based grid position; for
				// example the third tile, position 2, sends 3, so the server's numbering must
				// follow the grid order.
				videoMap.put("lesson_type", 2);
				videoMap.put("video_type", position + 1);
				// The name is copied into a final local so the callback downloads under the name
				// from this tap, even if the field changes before the response arrives.
				final String requestFileName = voidename;
				Logging.i("科目二视频加载地址:"+NetInterface.getVideoInfo());
				HttpUtil.post(NetInterface.getVideoInfo(), videoMap, new HttpJsonCallBack() {
					@Override
					public void onComplete(int statusCode, JSONObject response,String error) {
						// The response can arrive after the fragment has left its activity;
						// returning here keeps getActivity() from being used as null in the toasts
						// and the DownloadManager.
						if (getActivity() == null) {
							return;
						}
						if (response == null) {
							UIHelper.ToastMessage(getActivity(), "获取视频下载地址异常，请重新操作"+error);
							return;
						}
						// A null URL and an empty URL are both rejected with the same message
						// before any download is created.
						String videourl = JsonUtils.parsevideoUrl(response.toString());
						if (videourl == null) {
							UIHelper.ToastMessage(getActivity(), "获取视频下载地址异常，请重新操作");
							return;
						}
						Logging.i("对应的视频地址:"+videourl);
						if (videourl.equalsIgnoreCase("")) {
							UIHelper.ToastMessage(getActivity(),"获取视频下载地址异常，请重新操作");
							return;
						}
						DownloadManager mDownloadManager = new DownloadManager(
								getActivity(), videourl, requestFileName);
						// Registering this fragment means the finished download comes back to
						// onDownFinishedClick, which plays it.
						mDownloadManager.downlistener = KmTwoFragment.this;
						mDownloadManager.checkUpdateInfo();
					}
				});
			}
		}
	}

	//播放下载目录中的视频文件
	public void playvideo(String filename) {
		Intent intent = new Intent("android.intent.action.VIEW");
		// FLAG_ACTIVITY_CLEAR_TOP is set on the intent before it is handed to whichever player
		// resolves the VIEW action.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The path is external storage, then the xihaStudentDownload folder, then the file name.
		File f = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator
				+ "xihaStudentDownload" + File.separator + filename);
		Uri shipinguri = Uri.fromFile(f);
		intent.setDataAndType(shipinguri, "video/*");
		getActivity().startActivity(intent);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always reports the key as not handled.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	protected boolean showSearchEdit() {
		return true;
	}


	public void ShowDownLoadPoupuWindow(final SubjectVideoEntity entity,final String voidename) {
		RelativeLayout layout = (RelativeLayout)LayoutInflater.from(getActivity()).inflate(R.layout.dialog_style_downhint, null);
		// Passing -1 for width and height is MATCH_PARENT, so the popup covers the whole window;
		// it is made focusable further down.
		mShowPopupWindow = new PopupWindow(layout, -1, -1,false);
		TextView btnback = (TextView)layout.findViewById(R.id.tvBack);
		btnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				mShowPopupWindow.dismiss();
			}
		});
		Button btncancel = (Button)layout.findViewById(R.id.btnDismiss);
		btncancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				mShowPopupWindow.dismiss();
			}
		});
		Button btnsure = (Button)layout.findViewById(R.id.btnCommit);
		btnsure.setOnClickListener(new View.OnClickListener() {
			public void onClick(View paramAnonymousView) {
				mShowPopupWindow.dismiss();
				DownloadManager mDownloadManager = new DownloadManager(
						getActivity(), entity.mTargetUrl.toString(), voidename);
				mDownloadManager.downlistener =  KmTwoFragment.this;
				mDownloadManager.checkUpdateInfo();
			}
		});
		mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		mShowPopupWindow.setFocusable(true);
		// The popup is anchored to the container found in initView and centred with no offset.
		mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);
		mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				mShowPopupWindow.dismiss();
			}
		});
	}

	@Override
	public void onDownFinishedClick(String sDownloadFileName) {
		// DownloadManager passes back the saved file name, which playvideo resolves inside the
		// download folder.
		playvideo(sDownloadFileName);
	}
}
