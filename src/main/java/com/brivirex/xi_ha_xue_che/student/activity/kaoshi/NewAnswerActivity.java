/*
 * Runs a question-answering screen in which a ViewPager shows one question per page. The list
 * comes from CacheManager and is chosen by intent extras: chapter practice, collected questions,
 * wrong questions or a randomly drawn, timed mock exam. onCreate reads the extras, builds the
 * views and adapter, loads the list, then sets up the title bar and, in exam mode, a countdown.
 * The pages report answers through onAnswer, which marks the question answered, shows its
 * explanation and may turn the page through the Handler. onPageSelected keeps the collect button
 * and the saved practice position in step with the page. In exam mode the submit button, back key,
 * title back button or timer can lead to gotoExamResultActivity, which scores the answers and
 * opens the result screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.common.Logging;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.utils.DialogBuilder;
import com.brivirex.xi_ha_xue_che.student.utils.DisplayUtils;
import com.brivirex.xi_ha_xue_che.student.utils.EnvironmentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Also acts as the adapter's answer listener and the pager's page listener, so the pages and the
 * pager call back into this activity.
 */
public class NewAnswerActivity extends FragmentActivity implements View.OnClickListener, AnswerFragmentPageAdapter.OnAnswertListener, ViewPager.OnPageChangeListener {


    private static final String TAG = "NewAnswerActivity";

    /**
     * Message codes handled by mHandler: the tip popup, a delayed page advance after an answer,
     * and the delayed start of the exam countdown.
     */
    private static final int MSG_TIP_SHOW = 1;
    private static final int MSG_NEXT = 2;
    private static final int MSG_START_COUNT = 3;
    /**
     * Delay in milliseconds before auto-advancing after a fast answer and before starting the
     * countdown.
     */
    private static final long TIME_DELAY = 500L;

    private ImageView mBackImageView;
    private TextView mTitleTextView;
    /**
     * 1 loads collected questions, 2 wrong questions and 4 a drawn mock exam; any other value
     * keeps the chapter list. Value 4 also turns on the timer, the submit button and the exam
     * handling of back.
     */
    private int mSelectType;
    private String mTitleStr;
    /**
     * 1 means ordered practice whose page is saved and offered for resume; 3 shuffles the chapter
     * list.
     */
    private int mAnswerType;
    private PopupWindow mShowPopupWindow;
    private RadioButton mButtonCurrentBtn, mButtonExcludeBtn, mButtonCollectBtn, mButtonExamSubmitBtn;
    private ViewPager mViewPager;
    /**
     * Page being shown, updated only in onPageSelected; it stays 0 until the first page change.
     */
    private int mCurrentIndex;
    private LinearLayout mParentlayout;
    private int mWhichSubject;
    private int mWhichChapter;
    private AnswerFragmentPageAdapter mViewPagerAdapter;
    private ArrayList<QuestionContent> mAllQuestions;
    /**
     * Non-null when wrong questions were passed in through the intent, otherwise created at
     * submission. While it is non-null, the submit button and the back handling don't submit the
     * exam.
     */
    private ArrayList<QuestionContent> mWrongs;
    private int mDoSize;
    /**
     * Reused by showToast so each new message goes through the same toast.
     */
    private Toast mToast;
    private TextView mTimeTextView;
    /**
     * Created only in exam mode, for subject 1 or 4.
     */
    private TimeCount mTimeCount;
    /**
     * Created on the UI thread, so every message is handled there and may touch views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIP_SHOW:
                    showTipPopWindow();
                    break;
                case MSG_NEXT:

                    // Uses the index carried in arg1, taken when the answer was given, so the move
                    // goes one page past the page that was answered rather than past the field's
                    // value.
                    int mCurrentIndex = msg.arg1;

                    Logging.i(TAG, "MSG_NEXT: " + (mCurrentIndex + 1));
                    mViewPager.setCurrentItem(mCurrentIndex + 1, true);
                    // 页面滚动到下一页
                    break;
                case MSG_START_COUNT:
                    mTimeCount.start();
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Dims or restores the whole activity window through its alpha: 0.5 while a popup shows, 1.0
     * when it closes.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish, so the timer can't update the title or submit
        // after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * 收藏
     */
    private void collect() {
        // With no questions there is no current page to collect.
        if (mAllQuestions.isEmpty()) {
            return;
        }
        int currentItem = mViewPager.getCurrentItem();
        QuestionContent questionContent = mAllQuestions.get(currentItem);
        // Toggles the stored state for this subject and question id and makes the button match:
        // checked with blue text once collected, unchecked with the collect colour once removed.
        // onPageSelected applies the same look when the page changes.
        if (Settings.isCollect(mWhichSubject, questionContent.getId())) {
            mButtonCollectBtn.setChecked(false);
            mButtonCollectBtn.setText(getString(R.string.collect_question));
            mButtonCollectBtn.setTextColor(getResources().getColor(R.color.collect_color));
            Settings.setNoCollect(mWhichSubject, questionContent.getId());
            showToast(getString(R.string.undo_collect_toast));

        } else {
            mButtonCollectBtn.setChecked(true);
            mButtonCollectBtn.setText(getString(R.string.cancle_collect));
            mButtonCollectBtn.setTextColor(getResources().getColor(R.color.blue_app));
            Settings.setCollect(mWhichSubject, questionContent.getId());
            showToast(getString(R.string.collect_toast));


        }
    }

    /**
     * 模拟考试提交
     */
    private void examSubmit() {

        // When every question has an answer the exam goes straight to the result; otherwise a
        // dialog shows how many remain and offers review or submission.
        int selCount = getDoSize();
        if (selCount == mAllQuestions.size()) {
            gotoExamResultActivity(selCount);
        } else {
            showExamTipDialog(selCount);
        }
    }

    /**
     * 剔除
     */
    private void exclude() {
        int currentItem = mViewPager.getCurrentItem();
        QuestionContent questionContent = mAllQuestions.get(currentItem);
        questionContent.getId();
    }

    /**
     * Counts questions with a stored answer; together with getExamMsg's count of unanswered ones
     * it always adds up to the list size.
     */
    private int getDoSize() {
        int doSize = 0;
        for (QuestionContent q : mAllQuestions) {

            if (q.getQuestion().mMyAnswer != null) {
                doSize++;
            }
        }
        return doSize;
    }

    private String getExamMsg() {
        int undoSize = 0;
        for (QuestionContent q : mAllQuestions) {

            if (q.getQuestion().mMyAnswer == null) {
                undoSize++;
            }
        }
        // For example, 50 questions with 47 answered gives a count of 3.
        return "还有" + undoSize + "道题未做,确认交卷?";
    }

    private String getOrderMsg(int currentIndex) {
        // The stored index is 0-based and shown 1-based, so index 9 reads as question 10.
        return "上次练习到第" + (currentIndex + 1) + "题,是否继续?";
    }

    /**
     * The score from the number of right answers: each question is worth 100 / the number of
     * questions, 1 point of 100 questions, 2 points of 50.
     */
    private int getSelfResult(int rightSize) {
        // Multiplying before dividing keeps integer division from rounding each share to zero: 43
        // right of 50 gives 4300 / 50 = 86, and counts that don't divide 100 truncate toward zero.
        return rightSize * 100 / mAllQuestions.size();
    }


    /**
     * 跳转到考试结果页面
     *
     * @param size
     */
    private void gotoExamResultActivity(int size) {
        // Cancelled first so a running countdown can't reach onFinish and submit a second time.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        Intent intent = new Intent(this, AnswerResultActivity.class);
        // finish() below removes this page, so back from the result screen doesn't reopen the
        // exam.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("subject_activty_type", mWhichSubject);

        // 分类错题
        for (QuestionContent questionContent : mAllQuestions) {
            if (!questionContent.getQuestion().isRight()) {
                if (mWrongs == null) {
                    mWrongs = new ArrayList<QuestionContent>();
                }
                mWrongs.add(questionContent);
            }
        }
        // Right answers are the total minus the wrongs: 50 questions with 6 wrong gives 44 * 100 /
        // 50 = 88. With no wrongs mWrongs stays null, the score is 100 and the wrong extra is
        // null.
        int result = getSelfResult(mAllQuestions.size() - (mWrongs == null ? 0 : mWrongs.size()));
        intent.putExtra("exam_result", result);
        Logging.i(result + "分数");
        intent.putExtra("wrong", mWrongs);
        startActivity(intent);
        finish();
    }

    private void initData() {
        // Starts from the chapter list; the cases below may replace it, so the shuffle for answer
        // type 3 only lasts when mSelectType is not 1, 2 or 4.
        mAllQuestions = CacheManager.getInstance().getQuestions(mWhichSubject, Settings.getCarType(), mWhichChapter,
                false);
        if (mAnswerType == 3) {
            Collections.shuffle(mAllQuestions);
        }
        if (mSelectType == 2) {// 错题
            // Wrong questions passed in through the intent take priority over the stored ones.
            if (mWrongs != null) {
                mAllQuestions = mWrongs;
            } else {
                mAllQuestions = CacheManager.getInstance().getWrongQuestions(mWhichSubject, Settings.getCarType(),
                        mWhichChapter);
            }

        }

        if (mSelectType == 1) {// 收藏
            mAllQuestions = CacheManager.getInstance().getCollectQuestions(mWhichSubject, Settings.getCarType(),
                    mWhichChapter);
        }

        if (mSelectType == 4) {// 模拟考试
            // Car type 4 draws 50 questions in two groups; other car types use
            // loadNormalSimuationContent.
            if (Settings.getCarType() == 4) {
                loadMotorSimuationContent();
            } else {
                loadNormalSimuationContent();
            }
            // The drawn questions are the cached ones: clear answers given to them before.
            for (QuestionContent q : mAllQuestions) {
                q.getQuestion().mMyAnswer = null;
            }
        }

        // The adapter was created in initView, which must run before this.
        mViewPagerAdapter.setDatas(mAllQuestions);
        mViewPager.setAdapter(mViewPagerAdapter);

        mViewPager.setCurrentItem(0, true);
        // The collect button for the first page is set below directly rather than through
        // onPageSelected.
        mViewPager.setOnPageChangeListener(this);
        // mCurrentIndex is still 0 here, so this sets the collect button for the first page. An
        // empty list has no first page and leaves the button as it is.
        QuestionContent questionContent = mAllQuestions.isEmpty() ? null : mAllQuestions.get(mCurrentIndex);
        if (questionContent != null && Settings.isCollect(mWhichSubject, questionContent.getId())) {
            mButtonCollectBtn.setChecked(true);
            mButtonCollectBtn.setText(getString(R.string.cancle_collect));
            mButtonCollectBtn.setTextColor(getResources().getColor(R.color.blue_app));
        }

        if (mAnswerType == 1) {

            // Saved by onPageSelected; 0 counts as no saved position, so stopping on the first
            // question offers no resume.
            final int currentIndex = Settings.getOrderTraingNum(mWhichSubject);
            if (currentIndex != 0) {
                DialogBuilder
                        .createAlertDialog(this, getString(R.string.start_do), getOrderMsg(currentIndex),
                                getString(R.string.no), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Choosing no drops the saved position and starts from the
                                        // first question.
                                        Settings.clearOrderTraingNum(mWhichSubject);
                                    }
                                }, getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Choosing yes jumps to the saved page, and onPageSelected
                                        // then saves it again.
                                        mViewPager.setCurrentItem(currentIndex, true);
                                    }
                                })
                        .show();

            }


        }

    }

    /**
     * 获取传递过来的内容
     */
    private void initIntent() {

        Intent intent = getIntent();
        // Missing extras default to 0, or null for the title, which selects none of the special
        // modes.
        mWhichSubject = intent.getIntExtra("subject_activty_type", 0);
        mWhichChapter = intent.getIntExtra("chapter_activty_type", 0);
        mAnswerType = intent.getIntExtra("answer_activty_type", 0);
        mTitleStr = intent.getStringExtra("answer_title");
        mSelectType = intent.getIntExtra("select_activty_type", 0);
        // Present when this screen is opened with a list of wrong questions; null otherwise.
        mWrongs = (ArrayList<QuestionContent>) intent.getSerializableExtra("wrong");

    }


    private void initTitleView() {
        mBackImageView = (ImageView) findViewById(R.id.titlebar_back);
        mBackImageView.setVisibility(View.VISIBLE);
        mBackImageView.setOnClickListener(this);
        mTitleTextView = (TextView) findViewById(R.id.titlebar_tv);
        mTitleTextView.setText(mTitleStr);
        // Only the mock exam shows a countdown in the title bar's right text.
        if (mSelectType == 4) {
            mTimeTextView = (TextView) findViewById(R.id.titlebar_right_text);
            mTimeTextView.setText("保存...");
            mTimeTextView.setVisibility(View.VISIBLE);

            // Durations in seconds: 2700 for the normal exam, 1800 for car type 4.
            int showTime = 45 * 60;
            int showMotorTime = 30 * 60;
            if (Settings.getCarType() == 4) {
                showTime = showMotorTime;
            }
            if (mSelectType == 4) {
                // Subject 1 uses the duration for the car type, and subject 4 always uses 1800
                // seconds; other subjects get no timer.
                if (mWhichSubject == 1) {
                    mTimeTextView.setText(EnvironmentUtils.secToTime(showTime));
                    // Ticks once a second, with the total in milliseconds: 2700 seconds is
                    // 2,700,000 ms.
                    mTimeCount = new TimeCount(showTime * 1000, 1000);
                }
                if (mWhichSubject == 4) {
                    mTimeTextView.setText(EnvironmentUtils.secToTime(showMotorTime));
                    mTimeCount = new TimeCount(showMotorTime * 1000, 1000);
                }

                // The timer is started by the handler after TIME_DELAY rather than at once.
                mHandler.sendEmptyMessageDelayed(MSG_START_COUNT, TIME_DELAY);
            }
        }

    }

    private void initView() {
        mButtonCurrentBtn = (RadioButton) findViewById(R.id.id_traing_num);
        // Hidden, and only the collect and submit buttons get this activity as their click
        // listener.
        mButtonCurrentBtn.setVisibility(View.GONE);
        mButtonExcludeBtn = (RadioButton) findViewById(R.id.id_traing_exclude);
        mButtonExcludeBtn.setVisibility(View.GONE);
        mButtonCollectBtn = (RadioButton) findViewById(R.id.id_traing_collect);
        mButtonCollectBtn.setOnClickListener(this);
        mButtonExamSubmitBtn = (RadioButton) findViewById(R.id.id_hand_test);
        mButtonExamSubmitBtn.setOnClickListener(this);
        // Submit is shown only in exam mode.
        if (mSelectType == 4) {
            mButtonExamSubmitBtn.setVisibility(View.VISIBLE);
        }

        mViewPager = (ViewPager) findViewById(R.id.vPager);
        if (mWhichSubject == 1) {
            // Subject 1 keeps three pages on each side of the current page alive.
            mViewPager.setOffscreenPageLimit(3);
        }
        mViewPagerAdapter = new AnswerFragmentPageAdapter(getSupportFragmentManager(), this);
        mParentlayout = (LinearLayout) findViewById(R.id.id_answer_acivity);
    }

    private void loadMotorSimuationContent() {

        int carType = Settings.getCarType();
        // Each group is shuffled and its first entries taken, giving a random 20 + 30 = 50
        // questions; a group with fewer entries than it needs makes subList throw.
        mAllQuestions = new ArrayList<QuestionContent>();
        {// 前20
            ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                    mWhichSubject, carType, 1);
            Collections.shuffle(simulationQuestions);
            mAllQuestions.addAll(simulationQuestions.subList(0, 20));
        }

        {// 后30
            ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                    mWhichSubject, carType, 2);
            Collections.shuffle(simulationQuestions);
            mAllQuestions.addAll(simulationQuestions.subList(0, 30));
        }
    }

    private void loadNormalSimuationContent() {
        int carType = Settings.getCarType();
        mAllQuestions = new ArrayList<QuestionContent>();
        // Subject 1 takes 40 + 60 = 100 questions, scoring 1 point each; other subjects take 22 +
        // 22 + 6 = 50, scoring 2 points each.
        if (mWhichSubject == 1) {
            {// 前40
                ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                        mWhichSubject, carType, 1);
                Collections.shuffle(simulationQuestions);
                mAllQuestions.addAll(simulationQuestions.subList(0, 40));
            }

            {// 后60
                ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                        mWhichSubject, carType, 2);
                Collections.shuffle(simulationQuestions);
                mAllQuestions.addAll(simulationQuestions.subList(0, 60));
            }
        } else {
            {// 前22
                ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                        mWhichSubject, carType, 1);
                Collections.shuffle(simulationQuestions);
                mAllQuestions.addAll(simulationQuestions.subList(0, 22));
            }

            {// 中22
                ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                        mWhichSubject, carType, 2);
                Collections.shuffle(simulationQuestions);
                mAllQuestions.addAll(simulationQuestions.subList(0, 22));
            }

            {// 后6
                ArrayList<QuestionContent> simulationQuestions = CacheManager.getInstance().getSimulationQuestions(
                        mWhichSubject, carType, 3);
                Collections.shuffle(simulationQuestions);
                mAllQuestions.addAll(simulationQuestions.subList(0, 6));
            }
        }
    }

    /**
     * 显示练习
     */
    private void showAnswerNum() {
        // Shows the 1-based position, for example 5/100 on the fifth page.
        String showSize = (mCurrentIndex + 1) + "/" + mAllQuestions.size();

        LinearLayout switchLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.answer_select, null);
        TextView textView = (TextView) switchLayout.findViewById(R.id.id_show_size);
        textView.setText(showSize);

        ImageButton imageButton = (ImageButton) switchLayout.findViewById(R.id.id_exit);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowPopupWindow.dismiss();
            }
        });

        GridView gridView = (GridView) switchLayout.findViewById(R.id.id_num_gridview);
        // Tapping a number jumps straight to that page and closes the popup.
        gridView.setAdapter(new AnswerSelectAdapter(this, mAllQuestions, new AnswerSelectAdapter.AnswerNumSelctListner() {

            @Override
            public void onItemClick(int item) {
                mViewPager.setCurrentItem(item, true);
                mShowPopupWindow.dismiss();
            }

            @Override
            public int getSubjectType() {
                return mWhichSubject;
            }
        }));

        mShowPopupWindow = new PopupWindow(switchLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int screenHeight = EnvironmentUtils.getScreenHeight(this);
        // Get Screen valid height
        mShowPopupWindow.showAsDropDown(mParentlayout, 0, -screenHeight);
        mShowPopupWindow.setFocusable(true);
        mShowPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mButtonCurrentBtn.setSelected(false);
                mShowPopupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        // Marks the number button and dims the window while the grid is open; the dismiss listener
        // undoes both.
        mButtonCurrentBtn.setSelected(true);
        backgroundAlpha(0.5f);
    }

    private void showExamTipDialog(final int selCount) {
        DialogBuilder
                .createAlertDialog(this, getString(R.string.sure_exam_submit), getExamMsg(),
                        getString(R.string.check_undo), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showUndoExam();
                                dialog.dismiss();
                            }
                        }, getString(R.string.sure_submit_exam), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                gotoExamResultActivity(selCount);
                            }
                        })
                .show();
    }

    private void showTipPopWindow() {

        // Shows the tip image only once: the flag is set as soon as it appears, so later openings
        // skip it.
        if (!Settings.isSlideShow()) {
            ImageView tipImage = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            tipImage.setLayoutParams(layoutParams);
            tipImage.setImageDrawable(getResources().getDrawable(R.drawable.lianxi_ask));
            mShowPopupWindow = new PopupWindow(tipImage, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            mShowPopupWindow.showAtLocation(mParentlayout, Gravity.CENTER, 0, 0);

            Settings.setSlideShow(true);
            mShowPopupWindow.setFocusable(true);
            // A background drawable is set together with outside-touchable so that touches outside
            // the image can dismiss the popup.
            mShowPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mShowPopupWindow.setOutsideTouchable(true);
            tipImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mShowPopupWindow.dismiss();
                    backgroundAlpha(1.0f);
                }
            });
            backgroundAlpha(0.5f);
        }
    }

    private void showToast(String msg) {
        mToast = DisplayUtils.showToastTip(this, mToast, msg);
    }


    /**
     * Exposes the mode and the subject to the adapter through its listener interface.
     */
    @Override
    public int getSelectType() {

        return mSelectType;
    }

    @Override
    public int getSubjectId() {
        return mWhichSubject;
    }

    @Override
    public void onAnswer(QuestionContent currentQustionContent, boolean isFastAnswer) {
        // The pager's current page, carried in the next-page message.
        int currentIndex = mViewPager.getCurrentItem();

        // 提交答案 将答案解析进行锁定，不让重新选择答案，并展示出来------------------

        currentQustionContent.setShowExplain(true);
        currentQustionContent.setAnswer(true);

        // Compares the field, which onPageSelected keeps at the current page, to warn on the last
        // question.
        if (mCurrentIndex + 1 == mAllQuestions.size()) {
            showToast(getString(R.string.last_answer_toast));
        }

        // Only a fast answer moves on by itself; the delay leaves the marked answer on screen for
        // half a second before the page turns.
        if (isFastAnswer) {


            {
                // 向下一页滚动

                mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_NEXT, currentIndex, 0), TIME_DELAY);
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.id_traing_num:
                showAnswerNum();
                break;

            case R.id.id_traing_exclude:
                exclude();

                break;
            case R.id.id_traing_collect: // 收藏
                collect();

                break;
            case R.id.id_hand_test:
                // Submitting applies only to an exam opened without a wrong-question list.
                if (mSelectType == 4 && mWrongs == null) {
                    examSubmit();
                }
                break;
            case R.id.titlebar_back:

                // In exam mode the title back button submits, or asks first, instead of closing;
                // with a wrong-question list it does nothing.
                if (mSelectType == 4) {
                    if (mWrongs == null) {
                        examSubmit();
                    }
                } else {
                    finish();
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.activity_routeplan);
        // The order matters: initIntent sets the mode fields that initView and initData read,
        // initView creates the pager and adapter that initData fills, and initTitleView runs last.
        initIntent();
        initView();
        initData();
        initTitleView();
        // The first-run tip popup is posted 100 ms later rather than shown during onCreate.
        mHandler.sendEmptyMessageDelayed(MSG_TIP_SHOW, 100L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes whichever popup is open and restores the window alpha.
            if (mShowPopupWindow != null && mShowPopupWindow.isShowing()) {
                mShowPopupWindow.dismiss();
                backgroundAlpha(1f);
                return true;
            } else {
                // In an exam opened without wrong questions, back never leaves directly: a fully
                // answered exam asks to confirm submission, and a partial one shows the remaining
                // count. Returning true consumes the key.
                if (mWrongs == null && mSelectType == 4) {
                    final int selCount = getDoSize();
                    if (selCount == mAllQuestions.size()) {
                        DialogBuilder
                                .createSureDlg(this, mTitleStr, getString(R.string.exam_all_done),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                gotoExamResultActivity(selCount);
                                            }
                                        }, getString(R.string.sure_exam_submit))
                                .show();
                    } else {
                        showExamTipDialog(selCount);
                    }

                    return true;
                }
            }
        }

        // All other cases keep the default back behaviour.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Keeps the field in step with the pager; onAnswer reads it for its last-question check.
        mCurrentIndex = arg0;
        QuestionContent questionContent = mAllQuestions.get(mCurrentIndex);
        if (Settings.isCollect(mWhichSubject, questionContent.getId())) {
            mButtonCollectBtn.setChecked(true);
            mButtonCollectBtn.setText(getString(R.string.cancle_collect));
            mButtonCollectBtn.setTextColor(getResources().getColor(R.color.blue_app));
            Logging.i("取消收藏");
        } else {
            mButtonCollectBtn.setChecked(false);
            mButtonCollectBtn.setText(getString(R.string.collect_question));
            mButtonCollectBtn.setTextColor(getResources().getColor(R.color.collect_color));
            Logging.i("收藏本题");
        }
        // Ordered practice saves every page it reaches, and initData reads it back next time.
        if (mAnswerType == 1) {
            Settings.setOrderTraingNum(mWhichSubject, mCurrentIndex);
        }
    }

    /**
     * 已做题目排在前面，并跳到第一道未做的题
     */
    protected void showUndoExam() {
        // Answered questions map to 0 and unanswered ones to 1, so sorting moves answered ones
        // first; Collections.sort is stable, so each group keeps its order.
        Comparator<QuestionContent> c = new Comparator<QuestionContent>() {

            @Override
            public int compare(QuestionContent lhs, QuestionContent rhs) {
                int lhsUndo = lhs.getQuestion().mMyAnswer == null ? 1 : 0;
                int rhsUndo = rhs.getQuestion().mMyAnswer == null ? 1 : 0;
                return lhsUndo - rhsUndo;
            }
        };
        Collections.sort(mAllQuestions, c);
        int doSize = getDoSize();

        // After the sort the first unanswered question sits at index doSize: with 47 of 50
        // answered the pager jumps to index 47, the 48th question. With nothing answered the order
        // is unchanged and the page stays where it is.
        if (doSize != 0) {
            mViewPagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(doSize);
        }
    }


    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {

        /**
         * Counts down from the given total, calling onTick once per interval; both values are in
         * milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * When time runs out the exam is submitted with whatever was answered, without a dialog.
         */
        @Override
        public void onFinish() {
            // 时间到，自动交卷
            gotoExamResultActivity(getDoSize());
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // The long division drops the fraction before the value becomes a double: 2,699,400 ms
            // shows as 2699 seconds.
            double next = millisUntilFinished / 1000;
            Logging.i("执行了嘛" + next);
            mTimeTextView.setText(EnvironmentUtils.secToTime((int) next));
        }
    }
}
