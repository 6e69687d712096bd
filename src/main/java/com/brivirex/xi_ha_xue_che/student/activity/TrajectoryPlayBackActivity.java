/*
 * Lists a user's recorded trajectory files and follows their downloads. onCreate builds the views,
 * posts the user id to the playback endpoint and registers mReceiver for ACTION_UPDATE and
 * ACTION_FINISHED; when no connection is reported, it also fills the list from the local
 * SaveBackDaoImpl store. A successful server reply goes through FileInfoData, which records any
 * new url in the store as not downloaded, reads back each stored state and keeps only downloadable
 * entries for the adapter. fileInfos is shared by both loaders and the receiver, whose id extras
 * must equal positions in it. onDestroy unregisters the receiver that onCreate registered.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.adapter.FileListAdapter;
import com.brivirex.xi_ha_xue_che.student.db.SaveBackDaoImpl;
import com.brivirex.xi_ha_xue_che.student.model.BackSave;
import com.brivirex.xi_ha_xue_che.student.model.Car_SiteInfo;
import com.brivirex.xi_ha_xue_che.student.model.FileInfo;
import com.brivirex.xi_ha_xue_che.student.model.TrajectoryPlayback;
import com.brivirex.xi_ha_xue_che.student.network.JsonUtils;
import com.brivirex.xi_ha_xue_che.student.network.NetInterface;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpJsonCallBack;
import com.brivirex.xi_ha_xue_che.student.networknew.HttpUtil;
import com.brivirex.xi_ha_xue_che.student.service.DownloadService;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class TrajectoryPlayBackActivity extends BaseActivity {

    private ListView listView;
    private ImageView mBackImageView;
    private TextView mTitle;

    private ArrayList<TrajectoryPlayback> trajectoryPlaybacks;
    /**
     * Holds the result code of the latest server reply; it stays null until a reply has been
     * parsed.
     */
    private String msgCode = null;

    /**
     * Row list behind fileListAdapter; each entry's id is its position, which the receiver uses as
     * an index.
     */
    private ArrayList<FileInfo> fileInfos;
    private FileInfo fileInfo;
    private FileListAdapter fileListAdapter;
    private Car_SiteInfo car_SiteInfo;
    private ImageView nolistback;
    private SaveBackDaoImpl saveBackDaoImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置无标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The requestWindowFeature call just above must come before this; requesting a window
        // feature after content has been added throws.
        setContentView(R.layout.activty_trajectoryplayback_list);
        init();
        // The request is sent even when offline; No_network separately decides whether to load
        // local data as well.
        Playback_record();
        RegisterBroadcast();
        No_network();
    }

    private void RegisterBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPDATE");
        filter.addAction("ACTION_FINISHED");
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; without it Android reports the receiver as
        // leaked when the activity is destroyed.
        unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }


    private void Playback_record() {
        Map<String, Object> localHashMap = new HashMap<>();

        localHashMap.put("user_id", getUserId());

        HttpUtil.post(NetInterface.getTrajectoryPlayback(), localHashMap, new HttpJsonCallBack() {
            @Override
            public void onComplete(int success, JSONObject paramJson, String sError) {
                if (paramJson != null) {
                    // A reply with no parsable code ends here with no toast and no change to the
                    // list.
                    msgCode = JsonUtils.parseResultCode(paramJson.toString());
                    if (msgCode != null) {
                        if (msgCode.equals("200")) {
                            trajectoryPlaybacks = JsonUtils.parsePlayback(paramJson.toString());
                            // FileInfoData replaces fileInfos before adapt reads it, so these two
                            // calls must stay in this order.
                            FileInfoData(trajectoryPlaybacks);
                            adapt(fileInfos);
                        } else {
                            Toast.makeText(TrajectoryPlayBackActivity.this, "数据为空", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(TrajectoryPlayBackActivity.this, "服务异常", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 没有网络初始化列表
     */
    private void No_network() {
        if (!hasInternetConnected()) {
            nowifi();
        }
    }

    /**
     * 从本地拿数据初始化列表
     */
    private void nowifi() {
        List<BackSave> listback = new ArrayList<>();
        saveBackDaoImpl = new SaveBackDaoImpl(this);
        listback = saveBackDaoImpl.AllDataList(getUserId());
        fileInfos = new ArrayList<FileInfo>();
        if (listback.size() > 0 && listback != null) {
            for (int i = 0; i < listback.size(); i++) {
                // The stored id is the formatted date string that FileInfoData saved as the
                // record's first field.
                String date_time = listback.get(i).getId();
                String url = listback.get(i).getUrl();
                int state = listback.get(i).getState();
                String site_name = listback.get(i).getSite();
                String site_address = listback.get(i).getGps();
                String imgurl = listback.get(i).getPicture();
                int site_id = listback.get(i).getSite_id();
                int car_id = listback.get(i).getCar_id();
                // Local records carry no downloadable flag, so each becomes a row with
                // downloadable fixed to 1 and an id equal to its index i, which matches its list
                // position.
                fileInfo = new FileInfo(i, url, date_time, 0, 0, state,
                        site_name, site_address, imgurl, 1, site_id, car_id);
                fileInfos.add(fileInfo);
            }

            fileListAdapter = new FileListAdapter(this, fileInfos);
            listView.setAdapter(fileListAdapter);
        } else {
            // An empty store shows the placeholder image and leaves the ListView without an
            // adapter.
            nolistback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 状态
     *
     * @param trajectoryPlaybacks 网络得到的数据
     */
    private void FileInfoData(ArrayList<TrajectoryPlayback> trajectoryPlaybacks) {
        saveBackDaoImpl = new SaveBackDaoImpl(this);
        if (trajectoryPlaybacks != null) {
            fileInfos = new ArrayList<FileInfo>();
            for (int i = 0; i < trajectoryPlaybacks.size(); i++) {  //文件名
                String date_time = date(trajectoryPlaybacks.get(i).getTime_interval());
                String  url = trajectoryPlaybacks.get(i).getText_url();                  //url
                // Checked before any insert, so each url is saved once however often the list is
                // loaded.
                boolean exists = saveBackDaoImpl.isExists(url);
                String site_name = trajectoryPlaybacks.get(i).getSite_name(); // 驾校名字
                String site_address = trajectoryPlaybacks.get(i).getSite_address(); //地点
                String imgurl = trajectoryPlaybacks.get(i).getImgurl();     //图片
                int downloadable = trajectoryPlaybacks.get(i).getDownloadble();     //状态
                int site_id = trajectoryPlaybacks.get(i).getSite_id();       //驾校ID
                int car_id = trajectoryPlaybacks.get(i).getCar_id();     //车id

                if (!exists) {
                    String site = trajectoryPlaybacks.get(i).getSite_name();
                    String gps = trajectoryPlaybacks.get(i).getSite_address();

                    // New records start with state 0 and are saved even when downloadable is not
                    // 1.
                    BackSave backsave = new BackSave(date_time, 0, 0, getUserId(), site_id, car_id, 0, url, imgurl, site, gps);
                    saveBackDaoImpl.adddata(backsave);	/*默认是未下载的状态（0）*/
                }

                // Read after the possible insert, so a new url yields 0 while a known one keeps
                // its stored state.
                int state = saveBackDaoImpl.state(url);
                // The id is the position the entry takes in fileInfos if it is shown, so it
                // matches the row after the downloadable filter. The receiver's file-name check
                // still keeps a mismatch from updating a row.
                int fileid = fileInfos.size();
                fileInfo = new FileInfo(fileid, url, date_time, 0, 0, state, site_name,
                        site_address, imgurl, downloadable, site_id, car_id);
                if (downloadable == 1) {
                    fileInfos.add(fileInfo);
                }
            }
        }
    }

    /* 时间戳转换成时间格式
     * */
    public String date(double millis) {
        // The input is in seconds, and the cast drops any fraction: 1700000000.9 becomes
        // 1700000000, and the multiplication turns it into milliseconds. The output uses the
        // device's default locale and time zone.
        Long ut1 = (long) millis;
        Date date = new Date(ut1 * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm", Locale.getDefault());
        String datestring = sdf.format(date);
        return datestring;
    }

    /**
     * 适配器适配
     *
     * @param files 列表
     */
    private void adapt(ArrayList<FileInfo> files) {
        // An empty list shows the placeholder image and keeps whatever adapter was set before.
        if (files.size() > 0) {
            fileListAdapter = new FileListAdapter(this, files);
            listView.setAdapter(fileListAdapter);
        } else {
            nolistback.setVisibility(View.VISIBLE);
        }
    }

    /**
     * init views
     */
    private void init() {
        listView = (ListView) findViewById(R.id.backdata);
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        nolistback = (ImageView) findViewById(R.id.nolistback);
        mBackImageView.setVisibility(View.VISIBLE);
        mTitle = (TextView) findViewById(R.id.titlebar_tv);
        mTitle.setText("电子教练");
        mBackImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }

        });
    }

    /**
     * 电子教练列表的广播接收器
     * 接收下载服务传过来的数据
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Progress broadcasts are only logged; rows change only on ACTION_FINISHED.
            if ("ACTION_UPDATE".equals(intent.getAction())) {
                int finised = intent.getIntExtra("finished", 0);
                int id = intent.getIntExtra("id", 0);
                Log.i("mReceiver", id + "-finised = " + finised);
            } else if ("ACTION_FINISHED".equals(intent.getAction())) {
                Object extra;
                try {
                    // A failure while reading the serialized extra ends handling quietly, and so
                    // does an extra of another type.
                    extra = intent.getSerializableExtra("fileInfo");
                } catch (RuntimeException e) {
                    return;
                }
                if (!(extra instanceof FileInfo)) {
                    return;
                }
                FileInfo fileInfo = (FileInfo) extra;
                int state = intent.getIntExtra("state", 0);
                int id = intent.getIntExtra("id", 0);
                // Drops a finish that arrives before any list or adapter exists, or whose id lies
                // outside the list.
                if (fileInfos == null || fileListAdapter == null || id < 0 || id >= fileInfos.size()) {
                    return;
                }
                // The name check stops an id that points at a different row from updating it, for
                // example after the list was rebuilt from the other source.
                if (fileInfo.getFileName() != null && fileInfo.getFileName().equals(fileInfos.get(id).getFileName())) {
                    fileListAdapter.updateState(id, state);
                    Toast.makeText(TrajectoryPlayBackActivity.this, fileInfos.get(id).getFileName() + "下载完毕", Toast.LENGTH_SHORT).show();
                    // The service is stopped after each completion that matches a row.
                    stopservice();
                }
            }
        }
    };

    /**
     * 停止下载的服务
     */
    void stopservice() {
        // Targets DownloadService by class; stopService on a service that is not running does
        // nothing.
        Intent iService = new Intent(this, DownloadService.class);
        iService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        stopService(iService);
    }
}
