/*
 * Shows playback status records as a fully expanded list, grouped by project. onCreate creates a
 * main-thread Handler and then starts a worker thread. The thread reads indexed records from the
 * "Status" shared preferences into GpsData objects and posts them as message 1. The handler then
 * calls AdapterSet, which groups the records into ItemContent entries and binds
 * BackProjectAdapter. The handler's message is dispatched only after onCreate returns, so init has
 * already found listView by the time AdapterSet uses it.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.adapter.BackProjectAdapter;
import com.brivirex.xi_ha_xue_che.student.model.GpsData;
import com.brivirex.xi_ha_xue_che.student.model.ItemContent;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放状态显示明细
 */

public class TrajectoryPlayBackStatusActivity extends BaseActivity {


    private ExpandableListView listView;
    private List<ItemContent> itemList;
    /**
     * Static so the worker thread can post to it; it is replaced on every onCreate.
     */
    public static Handler handler;
    /**
     * Written by the worker thread and then replaced by the handler with the posted list.
     */
    public static ArrayList<GpsData> GpsDatas;
    /**
     * Rows of the group being built; passLastProject also appends to it.
     */
    public List<ItemContent.itemString> itemStrings;
    private BackProjectAdapter backProjectAdapter;
    private GpsData gps;
    /**
     * Title of the latest group, reused each time that group's ItemContent is rebuilt.
     */
    private String topString;
    private ImageView mBackImageView;
    private TextView mTitle;
    Context ctx;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_status_view);
        itemList = new ArrayList<ItemContent>();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any message other than what 1 leaves an empty list and skips AdapterSet.
                GpsDatas = new ArrayList<GpsData>();
                switch (msg.what) {
                    case 1:

                        GpsDatas = (ArrayList<GpsData>) msg.obj;
                        AdapterSet();
                        break;
                    default:
                        break;

                }
            }
        };

        // Preference reads run here, off the main thread; the result goes back only through the
        // handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;// 更新UI
                GpsDatas = new ArrayList<GpsData>();

                SharedPreferences sp = getSharedPreferences(
                        "Status", MODE_PRIVATE);

                SharedPreferences.Editor editor = sp.edit();

                // With no stored "Status_size" this is 0, so the list stays empty and the screen
                // shows no groups.
                int size = sp.getInt("Status_size", 0);

                for (int i = 0; i < size; i++) {
                    // Keys carry the record index as a suffix, e.g. record 0 uses
                    // "Status_ItemCotent0", "Status_level0" and "Status_PointPenalty0".
                    String itemContent = sp.getString("Status_ItemCotent"
                            + i, null);
                    String level = sp.getString("Status_level" + i,
                            null);
                    String PointPenalty = sp.getString("Status_PointPenalty" + i, null);
                    // Only content, level and penalty are filled in; AdapterSet reads nothing
                    // else.
                    GpsData gpsData = new GpsData(null, null, null, 0, null, itemContent, level, PointPenalty);


                    GpsDatas.add(gpsData);
                    editor.remove("Status_ItemCotent" + i);
                    editor.remove("Status_level" + i);
                    editor.remove("Status_PointPenalty" + i);
                }
                msg.obj = GpsDatas;
                // Hands the list to the main thread, where handleMessage runs.
                handler.sendMessage(msg);
            }
        }).start();

        init();
    }

    /**
     * Groups the flat records. Level "3" opens a new group titled by its content. Level "1" adds a
     * row (content, penalty) to the latest group. Other levels are ignored. Example: levels
     * 3,1,3,3 give group A with one row, and groups B and C each with "项目合格"/"0".
     */
    private void AdapterSet() {

        for (int i = 0; i < GpsDatas.size(); i++) {

            // The new object is overwritten at once by the stored record.
            gps = new GpsData();
            gps = GpsDatas.get(i);

            // Null records are skipped without ending the current group.
            if (gps != null) {

                String tts = gps.getItemCotent();

                String level = gps.getlevel();

                String PointPenalty = gps.getPointPenalty();

                if (level != null && level.equals("3")) {//出现这个就意味着换了一个项目

                    // Closes the previous group before a new one opens, so it gets the pass row if
                    // it had no fault rows.
                    passLastProject();

                    // A fresh list per group keeps rows from leaking into the previous group.
                    itemStrings = new ArrayList<ItemContent.itemString>();

                    ItemContent itemContent = new ItemContent();
                    itemContent.setTopString(tts);

                    topString = tts;
                    itemList.add(itemContent);
                }

                if (level != null && level.equals("1")) {
                    // Level "1" rows that come before any level "3" record have no group and are
                    // dropped.
                    if (itemList.size() > 0) {
                        ItemContent.itemString item = new ItemContent.itemString(tts, PointPenalty);
                        itemStrings.add(item);

                        // Rebuilds the latest entry around the same growing list, replacing it in
                        // place.
                        ItemContent itemContent = new ItemContent(topString, itemStrings);
                        itemList.set(itemList.size() - 1, itemContent);
                    }
                }


            }
        }
        // Closes the last group, which no later level "3" record would close.
        passLastProject();

        if (itemList != null) {

            backProjectAdapter = new BackProjectAdapter(itemList, this);
            listView.setAdapter(backProjectAdapter);

            // With every group still collapsed, the list's count equals the group count.
            int groupCount = listView.getCount();
            for (int i = 0; i < groupCount; i++) {
                // Groups stay open because group clicks are consumed in init.
                listView.expandGroup(i);
            }

        }
    }

    /**
     * A project that ended with no fault row gets the pass row.
     */
    private void passLastProject() {
        if (itemList.size() > 0 && itemList.get(itemList.size() - 1).getItemString() == null) {//将上一个为空项目改为合格

            ItemContent.itemString item = new ItemContent.itemString("项目合格", "0");
            // Appends to the list created when this group opened, so the group shows one row,
            // "项目合格" with penalty "0".
            itemStrings.add(item);

            ItemContent itemContent = new ItemContent(topString, itemStrings);
            itemList.set(itemList.size() - 1, itemContent);

        }
    }

    private void init() {
        listView = (ExpandableListView) findViewById(R.id.backdata);
        listView.setDividerHeight(0);
        // Removes the expand arrow, since groups are always expanded.
        listView.setGroupIndicator(null);

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so a group can't be collapsed.
                return true;
            }
        });


        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mTitle = (TextView) findViewById(R.id.titlebar_tv);
        mTitle.setText("状态明细");

        mBackImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                TrajectoryPlayBackStatusActivity.this.finish();

            }
        });
    }

}
