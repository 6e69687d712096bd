/*
 * Lists the practice chapters of one subject for the current car type and opens the answer screen
 * for a tapped chapter. onCreate reads the subject from the intent and finds the views; onResume
 * then rebuilds the whole list from CacheManager, so it is refreshed each time the screen comes
 * back to the foreground. Each row shows a numbered colored circle, the chapter name and its
 * question count, and the last row hides its id_wind view.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChapterEntity;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.udview.RoundImageView;

import java.util.ArrayList;

/**
 * @description 章节练习页
 */
public class ChapterActvitiy extends Activity {
	private int mWhichSubject;

	private ImageView mBackImageView;
	private TextView mTitleTextView;

	private LinearLayout mParentLayout;

	/**
	 * Passes the subject, chapter id and chapter-training title to NewAnswerActivity; this screen
	 * stays on the stack, so back returns to the list.
	 */
	private void gotoAnserActivity(int chapter_id) {
		Intent intent = new Intent(this, NewAnswerActivity.class);
		intent.putExtra("subject_activty_type", mWhichSubject);
		intent.putExtra("chapter_activty_type",chapter_id);
		intent.putExtra("answer_title", getString(R.string.chapter_training));
		startActivity(intent);
	}

	private void initData() {
		int carType = Settings.getCarType();
		ArrayList<ChapterEntity> chapterList = CacheManager.getInstance()
				.getChapters(mWhichSubject, carType);
		// This runs on every resume, so old rows are removed first or the list would appear twice.
		mParentLayout.removeAllViews();
		// j is the 1-based number of the current chapter, shown in its circle and compared with
		// size to find the last row.
		int j=0;
		int size=chapterList.size();
		// 第7章以后沿用上一章的颜色
		int color=getResources().getColor(R.color.blue_app);
		for (final ChapterEntity entity : chapterList) {
			j++;
			String chapter_name = entity.mChapterName;
			
			LinearLayout layout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.chapter_item, null);
			TextView chapterName = (TextView) layout
					.findViewById(R.id.id_chapter_name);
			chapterName.setText(chapter_name);
			
			RoundImageView chapterImage= (RoundImageView) layout
					.findViewById(R.id.id_chapter_image);
			// Chapters 1 to 7 each take their own color; e.g. chapter 3 gets chapter_3, chapter 9
			// keeps chapter_7's.
			if(j==1){
				color=getResources().getColor(R.color.chapter_1);
			}
			if(j==2){
				color=getResources().getColor(R.color.chapter_2);
			}else if(j==3){
				color=getResources().getColor(R.color.chapter_3);
			}else if(j==4){
				color=getResources().getColor(R.color.chapter_4);
			}else if(j==5){
				color=getResources().getColor(R.color.chapter_5);
			}else if(j==6){
				color=getResources().getColor(R.color.chapter_6);
			}else if(j==7){
				color=getResources().getColor(R.color.chapter_7);
			}
			chapterImage.setCircleColor(color);
			chapterImage.setContent(String.valueOf(j));
			chapterImage.setContentColor(color);
			
			// With three chapters, only the third row hides id_wind; an empty list adds no rows at
			// all.
			if(j==size){
				layout.findViewById(R.id.id_wind).setVisibility(View.GONE);
			}
			
         // Final so the anonymous listener below captures this row's chapter id.
         final int chapter_id = entity.mChapterId;
			// The chapter's whole question list is loaded only to show its size in id_chapter_num.
			ArrayList<QuestionContent> questions = CacheManager.getInstance()
					.getQuestions(mWhichSubject, Settings.getCarType(),
							chapter_id, false);
			TextView textView = (TextView) layout
					.findViewById(R.id.id_chapter_num);
			textView.setText(questions.size() + "");
			
			OnClickListener listener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					gotoAnserActivity(chapter_id);
				}
			};
			// A chapter without questions opens nothing: the answer screen needs one to show.
			if (questions.size() > 0) {
				layout.setOnClickListener(listener);
			}
			mParentLayout.addView(layout);
		}
	}

	private void initIntent() {
		mWhichSubject = getIntent().getIntExtra("subject_activty_type", 0);
	}

	private void initTitleView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mTitleTextView.setText(R.string.chapter_training);
	}

	private void initView() {
		mParentLayout = (LinearLayout) findViewById(R.id.id_parent_chapter);
	}

	/**
	 * Only intent, title and view setup happen here; the list is built in onResume, which always
	 * follows onCreate.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chapter);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		initIntent();
		initTitleView();
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		initData();
	}
}
