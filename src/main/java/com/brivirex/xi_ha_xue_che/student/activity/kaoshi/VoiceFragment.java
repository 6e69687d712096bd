/*
 * Shows a grid of sound items: light items for type 1 and voice items for any other type. Init
 * must set the type and listener before the fragment's activity is created. At that point initData
 * builds the entities from a string array plus the matching DrivingContants image and URL arrays,
 * and initView attaches the adapter. A tap clears every flag, toggles the tapped item, and asks
 * the listener to play or stop that item's asset. The fragment also acts as a MediaPlayer
 * completion listener and clears the flags when a clip ends.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.DrivingContants;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.VoiceEntity;
import com.brivirex.xi_ha_xue_che.student.udview.CityGridView;

import java.util.ArrayList;

public class VoiceFragment extends Fragment implements MediaPlayer.OnCompletionListener {

    public interface VoiceListener {
        // url:assets中的音频路径
        public void loadVideo(String url, Boolean start);
    }

    /**
     * The host, which owns the single player and acts on play/stop requests from this grid.
     */
    private VoiceListener mVoiceListener;

    private CityGridView mGirdView;
    private ArrayList<VoiceEntity> mVoiceEntities;
    private VoiceAdapter mVoiceAdapter;
    private int mType;

    /**
     * The type and listener live only in fields, so Init must run before onActivityCreated reads
     * mType and before any tap uses mVoiceListener.
     */
    public void Init(int type, VoiceListener listener) {
        this.mType = type;
        this.mVoiceListener = listener;
    }

    private void initData() {
        mVoiceEntities = new ArrayList<VoiceEntity>();

        String[] texts = null;
        int[] res = null;
        String[] urls = null;
        if (mType == 1) {
            texts = getResources().getStringArray(R.array.light);
            res = DrivingContants.LIGHT_IMAGE;
            urls = DrivingContants.LIGHT_URL;
        } else {
            texts = getResources().getStringArray(R.array.voice);
            res = DrivingContants.VOICE_IMAGE;
            urls = DrivingContants.VOICE_URL;
        }

        // The loop length comes from the string array, so the image and URL arrays need at least
        // as many entries or indexing throws.
        for (int i = 0; i < texts.length; i++) {
            VoiceEntity item = new VoiceEntity();
            item.mText = texts[i];
            item.mImageId = res[i];
            item.mUrl = urls[i];
            item.mIsStart = false;
            mVoiceEntities.add(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice, null);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
    }

    private void initView() {
        mGirdView = (CityGridView) getView().findViewById(R.id.gridview_voice);
        mVoiceAdapter = new VoiceAdapter(getActivity());

        mVoiceAdapter.setData(mVoiceEntities);
        mGirdView.setAdapter(mVoiceAdapter);

        mGirdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VoiceEntity voiceEntity = mVoiceEntities.get(position);
                // Example: when nothing is playing, a tap on item 2 clears all flags, sets item 2
                // true, and loadVideo(url, true) plays it. Tapping item 2 again sets it false, so
                // the host stops the player and returns. Tapping item 3 instead clears item 2 and
                // starts item 3. update runs before the flag is set because it clears every flag,
                // including this one; the grid redraws after this handler returns and so picks up
                // the new value.
                if (voiceEntity.mIsStart) {
                    update();
                    voiceEntity.mIsStart = false;
                } else {
                    update();
                    voiceEntity.mIsStart = true;
                }

                loadVideo(voiceEntity.mUrl, voiceEntity.mIsStart);
            }
        });
    }

    private void loadVideo(String url, Boolean start) {
        mVoiceListener.loadVideo(url, start);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        update();
    }

    public void update() {
        // The null check covers a call from the host's onStop before onActivityCreated has built
        // the list; mVoiceAdapter is created right after the list, so it exists whenever the list
        // does.
        if (null != mVoiceEntities) {
            for (VoiceEntity voiceEntity : mVoiceEntities) {
                voiceEntity.mIsStart = false;
            }

            mVoiceAdapter.notifyDataSetChanged();
        }
    }
}
