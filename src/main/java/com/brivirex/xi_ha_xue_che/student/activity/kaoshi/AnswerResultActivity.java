/*
 * Shows the result of a simulated exam. onCreate sets the layouts, wires the title bar and two
 * buttons, then reads the score, subject and wrong questions from the launching intent and draws
 * the score in a round view with a message chosen by score. The retake button starts a new exam
 * for the same subject; the wrong-answer button opens a review of the wrong list, or shows a toast
 * when that list is empty or absent.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.udview.TestRoundImageView;
import com.brivirex.xi_ha_xue_che.student.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * @description 答题结果
 */
public class AnswerResultActivity extends Activity implements OnClickListener {

	private ImageView mBackImageView;
	private TextView mTitleTextView;

	private Button mFailRetakeBtn;
	private Button mFailErrorBtn;

	/**
	 * Score from the exam_result extra; 0 when the extra is missing.
	 */
	private int mResult;
	private int mWhichSubject;
	private ArrayList<QuestionContent> mWrongs;

	private Toast mToast;

	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Select type 4 with the simulation-test title starts a fresh exam for the same subject;
	 * finish() removes this result screen so back from the new exam does not return here.
	 */
	private void gotoTestActivity() {
		Intent intent = new Intent(this, NewAnswerActivity.class);
		intent.putExtra("subject_activty_type", mWhichSubject);
		intent.putExtra("select_activty_type", 4);
		intent.putExtra("answer_title", getString(R.string.simulation_test));
		startActivity(intent);
		finish();
	}

	/**
	 * Select type 2 with the wrong list as a serializable extra opens the review; CLEAR_TOP
	 * finishes activities above an existing NewAnswerActivity in the task, and unlike a retake,
	 * finish() is not called here.
	 */
	private void gotoWrongActivity() {
		if (mWrongs != null && !mWrongs.isEmpty()) {
			Intent intent = new Intent(this, NewAnswerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("subject_activty_type", mWhichSubject);
			intent.putExtra("select_activty_type", 2);
			intent.putExtra("wrong", mWrongs);
			startActivity(intent);
		} else {
			showToast(R.string.no_wrong);
		}
	}

	private void initData() {
		Intent intent = getIntent();
		mResult = intent.getIntExtra("exam_result", 0);
		mWhichSubject = intent.getIntExtra("subject_activty_type", 0);
		// The "wrong" extra is null after an exam with no wrong answer.
		mWrongs = (ArrayList<QuestionContent>) intent
				.getSerializableExtra("wrong");
		
		TestRoundImageView mGradeAccuracyView= (TestRoundImageView) findViewById(R.id.kaoshimage);
		mGradeAccuracyView.setCircleColor(AnswerResultActivity.this
				.getResources().getColor(R.color.white));
		mGradeAccuracyView.setContentColor(AnswerResultActivity.this
				.getResources().getColor(R.color.white));
		
		TextView mMessageText= (TextView) findViewById(R.id.txtmesssage);
		// The exam's score: right answers times the points of one question (1 of 100, 2 of 50).
		int textpercet=mResult;
		// A score of 90 or more shows the first message, anything lower the second; e.g. 89 shows
		// the second.
		if(textpercet>=90){
			mMessageText.setText("路考达人");
		}else{
			mMessageText.setText("马路杀手");
		}
		
		// The score appears as text in the round view, with circle and text both set to white
		// above.
		mGradeAccuracyView.setContent(textpercet+"");
		
	}

	private void initShare() {
	}

	private void initView() {
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
		mTitleTextView.setText("模拟考试结果");

		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mBackImageView.setVisibility(View.VISIBLE);
		mBackImageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mFailRetakeBtn = (Button) findViewById(R.id.btnchongkao);
		mFailRetakeBtn.setOnClickListener(this);

		mFailErrorBtn = (Button) findViewById(R.id.btnerrorti);
		mFailErrorBtn.setOnClickListener(this);
	}

	private void qqShare() {
		
	}

	private void setShareContent() {

	}

	private void showToast(int resId) {
		showToast(getString(resId));
	}

	/**
	 * The previous toast is passed back in on every call and the returned one is stored for the
	 * next.
	 */
	private void showToast(String str) {
		mToast = DisplayUtils.showToastTip(this, mToast, str);
	}

	/**
	 * Only the two exam buttons reach this handler; the back arrow has its own listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnchongkao:
			gotoTestActivity();
			break;
		case R.id.btnerrorti:
			gotoWrongActivity();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_result);
		// The title bar views that initView looks up come from this custom title layout, so it
		// must be set before initView runs.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.activity_routeplan);
		initView();
		initData();
		initShare();
		setShareContent();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(null);
	}
}
