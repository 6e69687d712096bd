/*
 * Builds a screen with two grids filled from string-array resources and image-id tables: one of
 * descriptive entries and one of teaching videos. A tapped descriptive entry opens either
 * VoiceActivity or an HTML page. A tapped video has its description text mapped to a local file
 * name. If that file already exists it is played through an ACTION_VIEW intent; otherwise
 * connectivity, storage and Wi-Fi checks decide between asking the server for a download URL,
 * showing a confirmation popup, or showing a toast. Each download runs through a new
 * DownloadManager, which reports back through onDownFinishedClick with the file name, and that
 * file is then played.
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

/**
 * The fragment is its own listener in three roles: for the download button's clicks, for taps on
 * the video grid, and for finished downloads, being assigned as downlistener on each
 * DownloadManager it creates.
 */
public class KmThreeFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        DownloadManager.DownFinishedClickListener {
    protected static final String TAG = "KmThreeFragment";

    /**
     * Root view inflated in onCreateView. initView finds every child view through it, so it must
     * be set before initView runs.
     */
    private View view;

    /**
     * Anchor view the download confirmation popup is centred on.
     */
    private LinearLayout mParentLinearLayout;

    private CityGridView mDescGridView;
    private CityGridView mVideoGridView;

    /**
     * Backing list of the descriptive grid; the grid's click handler indexes into it by the tapped
     * position.
     */
    private ArrayList<SubjectDescEntity> mDescDatas;
    /**
     * Backing list of the video grid. onItemClick reads mShowDatas.get(position), so it must stay
     * in the same order as the adapter's data.
     */
    private ArrayList<SubjectVideoEntity> mShowDatas;
    /**
     * Replaced every time ShowDownLoadPoupuWindow runs. The popup's button handlers dismiss
     * whatever popup this field holds at click time.
     */
    private android.widget.PopupWindow mShowPopupWindow;
    private Button mDownLoadBtn;

    /**
     * Both data builders fill their lists only when this is 3; for any other value they return
     * empty lists.
     */
    private int mSubjectType = 3;
    /**
     * The height is used to size each video thumbnail to one sixth of the screen.
     */
    private int mScreenWidth, mScreenHeight;// 屏幕的宽和高

    /**
     * File name picked by the most recent video tap. It is reset to "" on each tap, so an empty
     * value means no keyword matched the description.
     */
    private String voidename = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragement_home_subject_two, container, false);
        this.initView();
        return view;
    }

    /**
     * Zips the description array, the URL array and the image table by index, and also stores the
     * result in mDescDatas. The loop bound is the image table's length, so both string arrays need
     * at least that many items or an ArrayIndexOutOfBoundsException is thrown.
     */
    private ArrayList<SubjectDescEntity> getDescData() {

        mDescDatas = new ArrayList<SubjectDescEntity>();

        if (mSubjectType == 3) {

            final String[] descStrs = getActivity().getResources().getStringArray(
                    R.array.subject3_desc_desc);
            final String[] targerUrls = getActivity().getResources().getStringArray(
                    R.array.subject3_desc_url);

            for (int i = 0; i < DrivingContants.SUBJECT3_DESC_IMAGE.length; i++) {
                SubjectDescEntity descEntity = new SubjectDescEntity();
                descEntity.mDesc = descStrs[i];
                descEntity.mTargerUrl = targerUrls[i];
                descEntity.mImageId = DrivingContants.SUBJECT3_DESC_IMAGE[i];

                mDescDatas.add(descEntity);
            }
        }

        return mDescDatas;
    }

    /**
     * Builds one entry per image in the video image table from three parallel string arrays. Every
     * entry starts neither cached nor checked, so the grid's state and checkbox views start
     * hidden.
     */
    private ArrayList<SubjectVideoEntity> getVideoDatas() {
        final ArrayList<SubjectVideoEntity> videoEntities = new ArrayList<SubjectVideoEntity>();

        if (mSubjectType == 3) {
            final String[] descStrs = getActivity().getResources().getStringArray(
                    R.array.subject3_video_desc);
            final String[] times = getActivity().getResources().getStringArray(
                    R.array.subject3_video_time);
            final String[] targetUrls = getActivity().getResources().getStringArray(
                    R.array.subject3_video_url);

            for (int i = 0; i < DrivingContants.SUBJECT3_VIDEO_IMAGE.length; i++) {
                SubjectVideoEntity videoEntity = new SubjectVideoEntity();

                videoEntity.mDescText = descStrs[i];
                videoEntity.mImageId = DrivingContants.SUBJECT3_VIDEO_IMAGE[i];
                videoEntity.mIsCached = false;
                videoEntity.mTime = times[i];
                videoEntity.mTargetUrl = targetUrls[i];
                videoEntity.mIsCheck = false;

                videoEntities.add(videoEntity);
            }
            return videoEntities;
        } else {
            return videoEntities;
        }
    }

    /**
     * The page address is passed to HtmlActivity under the "html_url" extra.
     */
    private void gotoHtml(String url) {

        final Intent intent = new Intent(getActivity(), HtmlActivity.class);
        intent.putExtra("html_url", url);
        startActivity(intent);
    }

    /**
     * Screen sizes are read before the video adapter is attached because convert uses
     * mScreenHeight. mShowDatas is assigned here before any tap can index it.
     */
    private void initView() {

        mScreenWidth = EnvironmentUtils.getScreenWidth(getActivity());
        mScreenHeight = EnvironmentUtils.getScreenHeight(getActivity());
        mParentLinearLayout = (LinearLayout) view.findViewById(R.id.container);

        mVideoGridView = (CityGridView) view.findViewById(R.id.id_subject_grid);
        mVideoGridView.setOnItemClickListener(this);
        mShowDatas = getVideoDatas();
        mVideoGridView.setAdapter(new CommonAdapter<SubjectVideoEntity>(getActivity(), mShowDatas,
                R.layout.subject_video_item) {

            @Override
            public void convert(ViewHolder viewHolder, SubjectVideoEntity item) {

                viewHolder.setText(R.id.id_desc, item.mDescText);
                viewHolder.setImageResource(R.id.id_image, R.drawable.v10001);
                viewHolder.setImageDrawable(R.id.id_image, mContext.getResources().getDrawable(
                        item.mImageId));

                ImageView imageView = (ImageView) viewHolder.getView(R.id.id_image);
                // The height is set on each bind; a screen 1920 pixels tall gives thumbnails 320
                // pixels high.
                imageView.getLayoutParams().height = mScreenHeight / 6;

                viewHolder.setText(R.id.id_time, item.mTime);

                // mIsCached alone controls both the state label and the checkbox, showing or
                // hiding them together.
                if (item.mIsCached == false) {
                    viewHolder.setVisible(R.id.id_state, false);
                    viewHolder.setVisible(R.id.id_checkbox, false);
                } else {
                    viewHolder.setVisible(R.id.id_state, true);
                    viewHolder.setVisible(R.id.id_checkbox, true);
                }
            }
        });

        final TextView subjectVideTextView = (TextView) view.findViewById(R.id.id_subject_video);
        subjectVideTextView.setText("科目三教学视频");

        mDownLoadBtn = (Button) view.findViewById(R.id.id_download);
        mDownLoadBtn.setOnClickListener(this);

        mDescGridView = (CityGridView) view.findViewById(R.id.id_subject_desc);
        mDescDatas = getDescData();
        mDescGridView.setAdapter(new CommonAdapter<SubjectDescEntity>(getActivity(), mDescDatas,
                R.layout.subject_desc_item) {

            @Override
            public void convert(ViewHolder viewHolder, SubjectDescEntity item) {

                viewHolder.setText(R.id.id_desc, item.mDesc);
                viewHolder.setImageDrawable(R.id.id_image, mContext.getResources().getDrawable(
                        item.mImageId));
            }
        });

        // Routing depends on exact label text: the two matched labels open VoiceActivity with type
        // 1 or 2, and every other entry opens its URL. Changing the text in the string resource
        // sends that entry to the HTML path instead.
        mDescGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final SubjectDescEntity descEntity = mDescDatas.get(position);
                final String desc = descEntity.mDesc;

                if (desc.equals("夜考灯光")) {
                    gotoVoice(1);
                } else if (desc.equals("语音模拟")) {
                    gotoVoice(2);
                } else {
                    gotoHtml(descEntity.mTargerUrl);
                }
            }
        });
    }

    /**
     * The mode is passed to VoiceActivity under the "voice_type" extra.
     */
    protected void gotoVoice(int voiceType) {
        final Intent intent = new Intent(getActivity(), VoiceActivity.class);
        intent.putExtra("voice_type", voiceType);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        // Only the download button is handled; any other view id falls through to the default case
        // and does nothing.
        switch (v.getId()) {
            case R.id.id_download:
                downaloadVideo();

                break;

            default:
                break;
        }
    }

    private void downaloadVideo() {
    }


    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {

        final SubjectVideoEntity video = mShowDatas.get(position);
        Logging.i("当前索引:" + position);
        voidename = "";
        // The keyword checks are separate ifs with no else. When a description contains several
        // keywords, the last matching check decides; text containing both the first and the fourth
        // keyword gets the fourth file name.
        if (video.mDescText.indexOf("跟车") > -1) {
            voidename = "xihakemu3gengchechachehuiche.mp4";
        }

        if (video.mDescText.indexOf("通过路口") > -1) {
            voidename = "xihakemu3tongguolukourxdao.mp4";
        }

        if (video.mDescText.indexOf("上车起步") > -1) {
            voidename = "xihakemu3shangcheqibuyejianxingshi.mp4";
        }

        if (video.mDescText.indexOf("变更车道") > -1) {
            voidename = "xihakemu3biangengchedaokaobiantingche.mp4";
        }

        // No keyword matched, so the tap ends with an error toast and no download.
        if (voidename.equalsIgnoreCase("")) {
            UIHelper.ToastMessage(getActivity(), "文件名判断有误");

        } else {
            // A file already on disk plays at once, without touching the network.
            if (DownloadManager.isFileExists(voidename))
            {
                // 存在
                playvideo(voidename);
            } else {


                // The checks run in order: connectivity, then storage, then Wi-Fi. Only on Wi-Fi
                // is the download URL requested from the server.
                if (!UIHelper.hasInternetConnected(getActivity())) {

                    UIHelper.ToastMessage(getActivity(), "网络异常，请检查");

                } else {

                    if (!UIHelper.isSdkConnected()) {
                        UIHelper.ToastMessage(getActivity(), "由于视频文件下载需要空间，需要插入存储卡");

                    } else {
                        // 如果是wifi就获取下载地址并加载
                        if (UIHelper.isWifiConnected(getActivity())) {
                            final Map<String, Object> params = new HashMap<>();
                            // The lesson type is fixed at 3, and the video type is the one-based
                            // grid position, so the first tile requests type 1.
                            params.put("lesson_type", 3);
                            params.put("video_type", position + 1);
                            // The name is copied into a final local because the callback runs
                            // later. By then another tap may have overwritten the voidename field.
                            final String requestFileName = voidename;

                            HttpUtil.post(NetInterface.getVideoInfo(), params, new HttpJsonCallBack() {
                                @Override
                                public void onComplete(int code, JSONObject json, String msg) {
                                    // The response can arrive after the fragment has detached.
                                    // getActivity() is then null, and toasts or the
                                    // DownloadManager would have no context, so the callback
                                    // returns early.
                                    if (getActivity() == null) {
                                        return;
                                    }

                                    if (json == null) {
                                        UIHelper.ToastMessage(getActivity(), "获取视频下载地址异常，请重新操作" + msg);
                                    } else {

                                        // The URL is parsed from the JSON text. A missing object,
                                        // a null URL and an empty URL all end in the same error
                                        // toast.
                                        final String videourl = JsonUtils.parsevideoUrl(json.toString());

                                        if (videourl == null) {
                                            UIHelper.ToastMessage(getActivity(), "获取视频下载地址异常，请重新操作");
                                        } else {
                                            Logging.i("对应的视频地址:" + videourl);

                                            if (videourl.equalsIgnoreCase("")) {

                                                UIHelper.ToastMessage(getActivity(), "获取视频下载地址异常，请重新操作");
                                            } else {

                                                // The listener is set before checkUpdateInfo so that
                                                // a finished download can call back into this
                                                // fragment.
                                                final DownloadManager mDownloadManager = new DownloadManager(
                                                        getActivity(), videourl,
                                                        requestFileName);

                                                mDownloadManager.downlistener = KmThreeFragment.this;
                                                mDownloadManager.checkUpdateInfo();
                                            }
                                        }
                                    }

                                }
                            });

                        } else {
                            //调用一个popuwindows，提示用户是否需要在非wifi的情况下加载
                            ShowDownLoadPoupuWindow(video, voidename);
                        }
                    }
                }

            }
        }
    }

    public void playvideo(String Urlpath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "xihaStudentDownload" + File.separator + Urlpath;
        File file = new File(path);
        Uri data = Uri.fromFile(file);
        intent.setDataAndType(data, "video/*");
        getActivity().startActivity(intent);
    }

    /**
     * Shows a full-screen confirmation used when not on Wi-Fi. Back and cancel only dismiss it.
     * Confirm dismisses it and starts a download from the entry's mTargetUrl taken from resources,
     * not from a server lookup, saving under the given file name.
     */
    public void ShowDownLoadPoupuWindow(final SubjectVideoEntity video, final String voidename) {
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        RelativeLayout layout;
        layout = (RelativeLayout) mInflater.inflate(R.layout.dialog_style_downhint, null);
        mShowPopupWindow = new android.widget.PopupWindow(layout,
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, false);
        final TextView btnback = (TextView) layout.findViewById(R.id.tvBack);
        btnback.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                mShowPopupWindow.dismiss();
            }
        });

        final Button btncancel = (Button) layout.findViewById(R.id.btnDismiss);
        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mShowPopupWindow.dismiss();
            }
        });

        final Button btnsure = (Button) layout.findViewById(R.id.btnCommit);
        btnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mShowPopupWindow.dismiss();
                final DownloadManager mDownloadManager = new DownloadManager(getActivity(),
                        video.mTargetUrl.toString(), voidename);

                mDownloadManager.downlistener = KmThreeFragment.this;
                mDownloadManager.checkUpdateInfo();
            }
        });

        mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mShowPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mShowPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Making the popup focusable lets it take input focus while it is shown.
        mShowPopupWindow.setFocusable(true);
        // Centred on the parent layout found in initView, so initView must have run first.
        mShowPopupWindow.showAtLocation(mParentLinearLayout, Gravity.CENTER, 0, 0);

        mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mShowPopupWindow.dismiss();
            }
        });
    }

    /**
     * Always reports the key as not handled.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /** 是否显示搜索框 **/
    protected boolean showSearchEdit() {
        // Always returns true.
        return true;
    }

    @Override
    public void onDownFinishedClick(String sDownloadFileName) {
        playvideo(sDownloadFileName);
    }

}
