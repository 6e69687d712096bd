/*
 * Lets the user pick one of four question banks, shown as car, bus, truck and moto images and
 * mapped to carType 1 to 4. On create it reads the saved type from SaveLocalUserInfo, highlights
 * it, copies it into Settings and shows how many subject-one and subject-four questions
 * CacheManager returns for it. A tap changes only the carType field, the highlight and the counts.
 * Confirm writes the type to both stores and opens MainKaoshiActivity with status 1.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.utils.BaseActivity;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;

import java.util.ArrayList;
import java.util.Collections;

public class QuestionBankSelectActivity extends BaseActivity implements
		OnClickListener {
	private TextView mTitleTextView;
	private ImageView mBackImageView;

	private ImageView selectCar;
	private ImageView selectBus;
	private ImageView selectTruck;
	private ImageView selectMoto;
	private TextView updateTime;
	private TextView subjectOne;
	private TextView subjectFour;
	private Button sure;
	/**
	 * 0 means no bank has been chosen yet, and the confirm button refuses that value.
	 */
	private int carType = 0;
	/**
	 * Static, but reset from resources in each onCreate before initView copies it into updateTime.
	 */
	static String TIME = "";

	/**
	 * Each count method replaces this list, so after initData it holds the subject-four questions;
	 * only its size is used here.
	 */
	private ArrayList<QuestionContent> mAllQuestions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question_bank_select);
		// Must come before initView, which writes TIME into the update-time text.
		TIME = getResources().getString(R.string.questionupdatetime);
		initView();
		// initData needs the views from initView, since it sets images and counts on them.
		initData();
	}

	private void initData() {
		SaveLocalUserInfo userInfo = new SaveLocalUserInfo(this);
		// A stored value outside 1 to 4, such as 0, skips the highlight and Settings but still
		// requests counts with that value.
		carType = userInfo.getCarType();
		if (carType == 1) {
			defaultImage();
			selectCar.setImageResource(R.drawable.question_car_select);
			Settings.setCarType(1);
		} else if (carType == 2) {
			defaultImage();
			selectBus.setImageResource(R.drawable.question_bus_select);
			Settings.setCarType(2);
		} else if (carType == 3) {
			defaultImage();
			selectTruck.setImageResource(R.drawable.question_truck_select);
			Settings.setCarType(3);
		} else if (carType == 4) {
			defaultImage();
			selectMoto.setImageResource(R.drawable.question_moto_select);
			Settings.setCarType(4);
		}
		subjectOneQuestion(carType);
		subjectFourQuestion(carType);
	}

	/**
	 * Counts subject one as the sum of the groups fetched with third argument 1 and 2: if the
	 * cache returned 60 and 40, the text reads "100". The shuffles reorder each group but do not
	 * change the count shown.
	 */
	private void subjectOneQuestion(int carType) {
		mAllQuestions = new ArrayList<QuestionContent>();
		ArrayList<QuestionContent> question_all_amJudge = CacheManager
				.getInstance().getSimulationQuestions(1, carType, 1);
		Collections.shuffle(question_all_amJudge);
		mAllQuestions.addAll(question_all_amJudge);

		ArrayList<QuestionContent> question_all_amChoice = CacheManager
				.getInstance().getSimulationQuestions(1, carType, 2);
		Collections.shuffle(question_all_amChoice);
		mAllQuestions.addAll(question_all_amChoice);
		subjectOne.setText(mAllQuestions.size() + "");
	}

	/**
	 * Makes the same calls as subjectOneQuestion; only the moto tap uses it.
	 */
	private void subjectOneMotoQuestion(int carType) {
		mAllQuestions = new ArrayList<QuestionContent>();
		ArrayList<QuestionContent> question_all_amJudge = CacheManager
				.getInstance().getSimulationQuestions(1, carType, 1);
		Collections.shuffle(question_all_amJudge);
		mAllQuestions.addAll(question_all_amJudge);

		ArrayList<QuestionContent> question_all_amChoice = CacheManager
				.getInstance().getSimulationQuestions(1, carType, 2);
		Collections.shuffle(question_all_amChoice);
		mAllQuestions.addAll(question_all_amChoice);
		subjectOne.setText(mAllQuestions.size() + "");
	}

	/**
	 * Counts subject four as the sum of three groups fetched with third argument 1, 2 and 3; for
	 * groups of 30, 15 and 5 the text reads "50".
	 */
	private void subjectFourQuestion(int carType) {
		mAllQuestions = new ArrayList<QuestionContent>();
		ArrayList<QuestionContent> question_type1_all1 = CacheManager
				.getInstance().getSimulationQuestions(4, carType, 1);
		Collections.shuffle(question_type1_all1);
		mAllQuestions.addAll(question_type1_all1);
		ArrayList<QuestionContent> question_type1_all2 = CacheManager
				.getInstance().getSimulationQuestions(4, carType, 2);
		Collections.shuffle(question_type1_all2);
		mAllQuestions.addAll(question_type1_all2);
		ArrayList<QuestionContent> question_type1_all3 = CacheManager
				.getInstance().getSimulationQuestions(4, carType, 3);
		Collections.shuffle(question_type1_all3);
		mAllQuestions.addAll(question_type1_all3);
		subjectFour.setText(mAllQuestions.size() + "");
	}

	private void initView() {
		mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
		mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);

		updateTime = (TextView) findViewById(R.id.tv_updatetime);
		subjectOne = (TextView) findViewById(R.id.tv_question_bank_km1_num);
		subjectFour = (TextView) findViewById(R.id.tv_question_bank_km4_num);
		selectCar = (ImageView) findViewById(R.id.iv_question_bank_car);
		selectBus = (ImageView) findViewById(R.id.iv_question_bank_bus);
		selectTruck = (ImageView) findViewById(R.id.iv_question_bank_truck);
		selectMoto = (ImageView) findViewById(R.id.iv_question_bank_moto);
		sure = (Button) findViewById(R.id.btn_question_bank_sure);

		mBackImageView.setVisibility(View.VISIBLE);
		mTitleTextView.setText("设置题库");
		updateTime.setText(TIME);

		mBackImageView.setOnClickListener(this);
		selectCar.setOnClickListener(this);
		selectBus.setOnClickListener(this);
		selectTruck.setOnClickListener(this);
		selectMoto.setOnClickListener(this);
		sure.setOnClickListener(this);
	}

	/**
	 * Resets all four images to unselected so the caller can highlight just one.
	 */
	private void defaultImage() {
		selectCar.setImageResource(R.drawable.question_car_unselect);
		selectBus.setImageResource(R.drawable.question_bus_unselect);
		selectTruck.setImageResource(R.drawable.question_truck_unselect);
		selectMoto.setImageResource(R.drawable.question_moto_unselect);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_back:
			// Back opens MainKaoshiActivity explicitly instead of just returning. The carType
			// chosen here is saved in neither store on this path.
			startActivity(new Intent(this, MainKaoshiActivity.class));
			finish();
			break;
		case R.id.iv_question_bank_car:
			defaultImage();
			carType = 1;
			selectCar.setImageResource(R.drawable.question_car_select);
			// Both stores change only on confirm, so tapping and then going back leaves them in
			// step.
			subjectOneQuestion(1);
			subjectFourQuestion(1);
			break;
		case R.id.iv_question_bank_bus:
			defaultImage();
			carType = 2;
			selectBus.setImageResource(R.drawable.question_bus_select);
			subjectOneQuestion(2);
			subjectFourQuestion(2);
			break;
		case R.id.iv_question_bank_truck:
			defaultImage();
			carType = 3;
			selectTruck.setImageResource(R.drawable.question_truck_select);
			subjectOneQuestion(3);
			subjectFourQuestion(3);
			break;
		case R.id.iv_question_bank_moto:
			defaultImage();
			carType = 4;
			selectMoto.setImageResource(R.drawable.question_moto_select);
			subjectOneMotoQuestion(4);
			subjectFourQuestion(4);
			break;
		case R.id.btn_question_bank_sure:
			// Still 0 only if the saved type was 0 and no image was tapped.
			if (carType == 0) {
				ToastMessage("请选择题库类型");
				break;
			}
			SaveLocalUserInfo userLocalUserInfo = new SaveLocalUserInfo(this);
			// Saving here means the next initData reads this choice back from SaveLocalUserInfo.
			userLocalUserInfo.SaveQuestionBankSelect(carType);
			Settings.setCarType(carType);

			Intent intent = new Intent(this, MainKaoshiActivity.class);
			// status 1 marks the confirm path; the back path starts MainKaoshiActivity with no
			// extra.
			intent.putExtra("status", 1);
			startActivity(intent);
			// Finishing removes this activity once MainKaoshiActivity has been started.
			finish();
			break;
		default:
			break;
		}
	}
}
