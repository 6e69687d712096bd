/*
 * Hosts two VoiceFragment pages in a ViewPager, light items (type 1) on page 0 and voice items
 * (type 2) on page 1, and plays their asset audio through the loadVideo callback. The activity
 * owns a single MediaPlayer: each request stops and releases the previous player before making a
 * new one. The voice_type extra chooses the starting page and the title text. onStop resets the
 * player and clears the playing flags in both fragments, and onDestroy releases the player.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.utils.ControlScrollViewPager;

import java.io.IOException;
import java.util.ArrayList;

public class VoiceActivity extends FragmentActivity implements
        View.OnClickListener, VoiceFragment.VoiceListener {
    private int mCurrentIndex;

    private ControlScrollViewPager mPager;
    private ArrayList<Fragment> mFragmentsList;

    private ImageButton mBackBtn;

    private VoiceFragment mLightFragment;
    private VoiceFragment mVoiceFragment;

    private MediaPlayer mMediaPlayer;

    // 标题栏：科目2、语音模拟
    private TextView mTvTabSubject1;

    private void initData() {
        // A missing extra defaults to 1, the light page.
        int type = getIntent().getIntExtra("voice_type",1);
        mFragmentsList = new ArrayList<Fragment>();

        mLightFragment = new VoiceFragment();
        mLightFragment.Init(1, this);

        mVoiceFragment = new VoiceFragment();
        mVoiceFragment.Init(2, this);


        mFragmentsList.add(mLightFragment);
        mFragmentsList.add(mVoiceFragment);

        // A limit of 2 keeps both pages alive, so both fragments keep their lists and views and
        // update() can refresh either one.
        mPager.setOffscreenPageLimit(2);
        mPager.setPersistentDrawingCache(ViewPager.PERSISTENT_ALL_CACHES);
        mPager.setAdapter(new HomeViewPagerAdapter(getSupportFragmentManager(), mFragmentsList));
        // Type 1 keeps the title text from the layout; any other value relabels the title and
        // opens page 1.
        if (type == 1) {
            mTvTabSubject1.setVisibility(View.VISIBLE);
            mPager.setCurrentItem(0);
        } else {
            mTvTabSubject1.setVisibility(View.VISIBLE);
            mTvTabSubject1.setText("语音模拟");
            mPager.setCurrentItem(1);
        }
    }

    private void initView() {
        mPager = (ControlScrollViewPager) findViewById(R.id.download_pager);

        mBackBtn = (ImageButton) findViewById(R.id.id_title_back);
        mBackBtn.setOnClickListener(this);

        mTvTabSubject1 = (TextView) findViewById(R.id.tv_tab_2);
        mTvTabSubject1.setOnClickListener(this);
    }

    @Override
    public void loadVideo(String videoName, Boolean isPlay) {
        try {
            // The old player is always torn down first. A stop request (isPlay false) returns
            // here, after the sound has been stopped.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                if (!isPlay) {
                    return;
                }
            }

            AssetManager assetMg = this.getAssets();
            // openFd reads the asset at videoName directly; any IOException it throws is caught
            // below and only printed.
            AssetFileDescriptor aff = assetMg.openFd(videoName);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The page that asked for the clip marks its item stopped when the clip ends.
            mMediaPlayer.setOnCompletionListener(mPager.getCurrentItem() == 0 ? mLightFragment : mVoiceFragment);
            // The offset and length select this asset's bytes within the file the descriptor
            // points to.
            mMediaPlayer.setDataSource(aff.getFileDescriptor(),
                    aff.getStartOffset(), aff.getLength());
            //加载完成后可以获得Duration
            mMediaPlayer.prepare();

            mMediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back:
                finish();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing here frees the player's native resources; setting the field to null stops
        // later code from touching a released player.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMediaPlayer != null) {
            // reset halts playback and returns the player to its idle state without releasing it;
            // the next loadVideo or onDestroy releases it.
            mMediaPlayer.reset();
        }

        // Clears every playing flag so the grids stop their animations while the activity is not
        // visible.
        mLightFragment.update();
        mVoiceFragment.update();
    }
}
