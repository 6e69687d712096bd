/*
 * Drives the exam practice screens in Robolectric, building each activity from the intent the
 * previous screen started and checking texts, addresses and stored state. Helpers at the end do
 * the shared work: idle and later run the main looper, next takes the next started intent,
 * fragmentView and page find a fragment's view by type or by its index argument, and answer and
 * answerAll tap options the way a user would. Stored choices such as the car type, wrong and
 * collected questions and the ordered-practice position sit in Settings and SaveLocalUserInfo, so
 * several tests set or read them directly before or after using a screen.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.TestApp;
import com.brivirex.xi_ha_xue_che.student.activity.LoginActivity;
import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.activity.SelectCarActivity;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.model.Mine;
import com.brivirex.xi_ha_xue_che.student.utils.SaveLocalUserInfo;
import com.brivirex.xi_ha_xue_che.student.view.CustomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileDescriptor;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The exam practice jobs, through the screens as the program (or, for the native screens, the
 * host) starts them: the question bank, choosing the bank, subjects 1 and 4 on the web pages,
 * native practice, the native mock exam, subjects 2 and 3 with the light and voice simulation,
 * and the teaching videos from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamPracticeTest {
	/**
	 * JUnit runs this after every test, whether it passed or failed.
	 */
	@After
	public void tearDown() {
		TestApp.settle();
	}

	/**
	 * Base that each expected web practice address is built on by concatenation.
	 */
	static final String EXAM = "http://w.driving-exam.example/service/m/exam/";

	/**
	 * The Robolectric application, used for preferences, assets and system services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void theQuestionBankShowsTheFourSubjectsAndOpensTheBankChoice() {
		MainKaoshiActivity bank = Robolectric.buildActivity(MainKaoshiActivity.class, new Intent()).setup().get();
		RadioGroup tabs = (RadioGroup) bank.findViewById(R.id.rg_nav_content);
		assertEquals(4, tabs.getChildCount());
		assertEquals("科目四", ((TextView) tabs.getChildAt(3)).getText().toString());
		assertNotNull(fragmentView(bank, KmOneFragment.class).findViewById(R.id.id_btn_order_training));

		tabs.getChildAt(3).performClick();
		// Runs the work the page change posted, so the subject 4 fragment has a view before
		// fragmentView looks for it.
		idle();
		assertEquals(3, ((ViewPager) bank.findViewById(R.id.mViewPager)).getCurrentItem());
		assertNotNull(fragmentView(bank, KmFourFragment.class).findViewById(R.id.id_btn_simulation_test));

		bank.findViewById(R.id.titlebar_right_text).performClick();
		assertEquals(QuestionBankSelectActivity.class.getName(), next(bank).getComponent().getClassName());
		// The bank screen both starts the choice screen and finishes itself.
		assertTrue(bank.isFinishing());
	}

	@Test
	public void choosingTheBankShowsItsCountsAndSavesItInBothStores() {
		QuestionBankSelectActivity select = Robolectric.buildActivity(QuestionBankSelectActivity.class, new Intent()).setup().get();
		// count uses chapter 0 for every question of a subject in the given bank.
		assertEquals(String.valueOf(count(1, 1)), text(select, R.id.tv_question_bank_km1_num));
		assertEquals(String.valueOf(count(4, 1)), text(select, R.id.tv_question_bank_km4_num));

		// The bus bank has one chapter more in subject 1 (buses and trucks only).
		select.findViewById(R.id.iv_question_bank_bus).performClick();
		assertEquals(String.valueOf(count(1, 2)), text(select, R.id.tv_question_bank_km1_num));
		assertTrue(count(1, 2) > count(1, 1));
		select.findViewById(R.id.btn_question_bank_sure).performClick();

		// The chosen bank is checked in each place it is read from, the last one straight from the
		// preferences file by name and key.
		assertEquals(2, new SaveLocalUserInfo(app).getCarType());
		assertEquals(2, Settings.getCarType());
		assertEquals(2, app.getSharedPreferences("xihuaxueche.xml", Context.MODE_PRIVATE).getInt("car_type", 0));
		Intent back = next(select);
		assertEquals(MainKaoshiActivity.class.getName(), back.getComponent().getClassName());
		// The status extra carried back to the question bank.
		assertEquals(1, back.getIntExtra("status", 0));
		assertTrue(select.isFinishing());

		// A tap left by the title's back changes neither store.
		select = Robolectric.buildActivity(QuestionBankSelectActivity.class, new Intent()).setup().get();
		select.findViewById(R.id.iv_question_bank_moto).performClick();
		select.findViewById(R.id.titlebar_back).performClick();
		assertEquals(MainKaoshiActivity.class.getName(), next(select).getComponent().getClassName());
		// Still 2 from the choice saved above, so the motorcycle tap was not saved.
		assertEquals(2, new SaveLocalUserInfo(app).getCarType());
		assertEquals(2, Settings.getCarType());
	}

	@Test
	public void subjectOneAndFourOpenTheirPagesAndTheMockExamNeedsLogin() {
		MainKaoshiActivity bank = Robolectric.buildActivity(MainKaoshiActivity.class, new Intent()).setup().get();
		View one = fragmentView(bank, KmOneFragment.class);
		// webPage also checks the click started the web practice screen and nothing else.
		assertEquals(EXAM + "exercise-1-C1-1-1-1-an.html", webPage(bank, one, R.id.id_btn_order_training));
		assertEquals(EXAM + "exercise-1-C1-1-2-1-an.html", webPage(bank, one, R.id.id_btn_random_training));
		assertEquals(EXAM + "chapter-1-C1-1-3-an.html", webPage(bank, one, R.id.id_btn_chapter_training));
		assertEquals(EXAM + "exercise-1-C1-1-7-1-an.html", webPage(bank, one, R.id.id_btn_my_collect));
		assertEquals(EXAM + "myerr-1-C1-1-5-an.html", webPage(bank, one, R.id.id_btn_my_wrong));

		one.findViewById(R.id.id_btn_test_explain).performClick();
		// The explanation opens a local asset page, not a server address.
		HtmlActivity explain = Robolectric.buildActivity(HtmlActivity.class, next(bank)).setup().get();
		assertEquals("file:///android_asset/subject1/index.html",
				shadowOf((WebView) explain.findViewById(R.id.webview)).getLastLoadedUrl());

		one.findViewById(R.id.id_btn_simulation_test).performClick();
		// With no user logged in, the mock exam goes to the login screen.
		assertEquals(LoginActivity.class.getName(), next(bank).getComponent().getClassName());

		// The nick name given here shows on the intro, and the user's uid ends the exam address.
		Mine user = TestApp.loginNewUser("考试学员");
		one.findViewById(R.id.id_btn_simulation_test).performClick();
		SimulationActivity intro = Robolectric.buildActivity(SimulationActivity.class, next(bank)).setup().get();
		assertEquals("科目一：小车(100题)", text(intro, R.id.id_test_subject));
		assertEquals("C1/C2/C5", text(intro, R.id.id_test_cartype));
		assertEquals("45分钟", text(intro, R.id.id_test_time));
		assertEquals("考试学员", text(intro, R.id.id_nick_name));
		intro.findViewById(R.id.id_btn_start_test).performClick();
		KaoShiActivity exam = Robolectric.buildActivity(KaoShiActivity.class, next(intro)).setup().get();
		WebView examPage = (WebView) exam.findViewById(R.id.web_tiku);
		assertEquals(EXAM + "test-1-C1-1-an-" + user.getUid() + ".html", shadowOf(examPage).getLastLoadedUrl());
		// A volume key calls no goBack, the back key calls it once.
		assertArrayEquals(new int[] { 0, 1 }, goBacksOnKeys(exam, examPage));

		// 大客车 A1 chosen in the coach list's filter is the intro's type too.
		SelectCarActivity filter = Robolectric.buildActivity(SelectCarActivity.class,
				new Intent(app, SelectCarActivity.class).putExtra("cartype", 1)).setup().get();
		// Clicked in this order, ending with submit, as a user would in the filter.
		for (int id : new int[] { R.id.iv_select_car_bus, R.id.iv_select_car_bus_a1, R.id.iv_select_car_ke2, R.id.iv_select_car_submit }) {
			filter.findViewById(id).performClick();
		}
		one.findViewById(R.id.id_btn_simulation_test).performClick();
		intro = Robolectric.buildActivity(SimulationActivity.class, next(bank)).setup().get();
		assertEquals("科目一：客车(100题)", text(intro, R.id.id_test_subject));
		assertEquals("A1/B1/A3", text(intro, R.id.id_test_cartype));

		// Subject 4 of the bus bank.
		new SaveLocalUserInfo(app).SaveQuestionBankSelect(2);
		((ViewPager) bank.findViewById(R.id.mViewPager)).setCurrentItem(3);
		idle();
		View four = fragmentView(bank, KmFourFragment.class);
		assertEquals(EXAM + "myerr-1-A1-4-5-an.html", webPage(bank, four, R.id.id_btn_my_wrong));
		four.findViewById(R.id.id_btn_test_explain).performClick();
		explain = Robolectric.buildActivity(HtmlActivity.class, next(bank)).setup().get();
		assertEquals("file:///android_asset/subject4/index.html",
				shadowOf((WebView) explain.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void chapterPracticeMarksRightAndWrongAnswersAndCollects() {
		ChapterActvitiy chapters = Robolectric.buildActivity(ChapterActvitiy.class,
				new Intent().putExtra("subject_activty_type", 1)).setup().get();
		LinearLayout rows = (LinearLayout) chapters.findViewById(R.id.id_parent_chapter);
		assertEquals(4, rows.getChildCount());
		View first = rows.getChildAt(0);
		assertEquals("道路交通安全法律、法规和规章", ((TextView) first.findViewById(R.id.id_chapter_name)).getText().toString());
		// Third argument picks the chapter, so this is the size of chapter 1 in bank 1.
		int size = CacheManager.getInstance().getQuestions(1, 1, 1, false).size();
		assertEquals(String.valueOf(size), ((TextView) first.findViewById(R.id.id_chapter_num)).getText().toString());

		first.performClick();
		Intent intent = next(chapters);
		assertEquals(1, intent.getIntExtra("chapter_activty_type", 0));
		ActivityController<NewAnswerActivity> screen = Robolectric.buildActivity(NewAnswerActivity.class, intent).setup();
		NewAnswerActivity answer = screen.get();
		// Lets the pager create its first fragments before page looks them up.
		idle();
		ViewPager pager = (ViewPager) answer.findViewById(R.id.vPager);
		assertEquals(size, pager.getAdapter().getCount());
		QuestionFragment page = page(answer, 0);
		// The description is prefixed with the position and total, as (1/size).
		assertEquals("(1/" + size + ") " + content(page).getQuestion().mQuestion,
				((TextView) page.getView().findViewById(R.id.id_question_desc)).getText().toString());

		// A right answer: the tip, then the next question.
		answer(page, true);
		assertEquals("回答正确", ((TextView) page.getView().findViewById(R.id.id_answer_tip)).getText().toString());
		// The move to the next question is posted; 600 ms of looper time lets it run.
		later(600);
		assertEquals(1, pager.getCurrentItem());

		// A wrong answer: the right one, the explanation, and the question is in the wrong list.
		page = page(answer, 1);
		QuestionContent wrong = content(page);
		answer(page, false);
		later(600);
		// After a wrong answer the pager stays on the same question.
		assertEquals(1, pager.getCurrentItem());
		assertTrue(((TextView) page.getView().findViewById(R.id.id_answer_tip)).getText().toString()
				.startsWith("回答错误，正确答案："));
		assertEquals(View.VISIBLE, page.getView().findViewById(R.id.id_question_explain_linear).getVisibility());
		assertTrue(Settings.isWrong(1, wrong.getId()));

		TextView collect = (TextView) answer.findViewById(R.id.id_traing_collect);
		collect.performClick();
		// The collect button's label turns to the cancel-collect text once collected.
		assertEquals("取消收藏", collect.getText().toString());
		assertTrue(Settings.isCollect(1, wrong.getId()));

		// Turned, the pages the system brings back still judge and keep a wrong answer.
		screen.recreate();
		idle();
		// Page 2 is looked up on the recreated activity, whose fragments were rebuilt.
		page = page(screen.get(), 2);
		wrong = content(page);
		answer(page, false);
		assertTrue(Settings.isWrong(1, wrong.getId()));
	}

	@Test
	public void collectedAndWrongQuestionsOpenByChapterAndClear() {
		// a is in chapter 1 and b in chapter 2, so the wrong list shows two chapter rows and the
		// collected list one.
		QuestionContent a = CacheManager.getInstance().getQuestions(1, 1, 1, false).get(0);
		QuestionContent b = CacheManager.getInstance().getQuestions(1, 1, 2, false).get(0);
		Settings.setCollect(1, a.getId());
		Settings.setWrong(1, a.getId());
		Settings.setWrong(1, b.getId());

		SaveSelectActivity collected = Robolectric.buildActivity(SaveSelectActivity.class,
				new Intent().putExtra("subject_activty_type", 1).putExtra("select_activty_type", 1)).setup().get();
		LinearLayout rows = (LinearLayout) collected.findViewById(R.id.id_select_parent);
		// the "all" row, one chapter, the "clear" row
		assertEquals(3, rows.getChildCount());
		// The first row counts every collected question of the subject.
		assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.id_top_select_num)).getText().toString());
		rows.getChildAt(0).performClick();
		ActivityController<NewAnswerActivity> answer = Robolectric.buildActivity(NewAnswerActivity.class, next(collected)).setup();
		// The all row opens exactly the one collected question.
		assertEquals(1, ((ViewPager) answer.get().findViewById(R.id.vPager)).getAdapter().getCount());
		assertEquals("我的收藏", text(answer.get(), R.id.titlebar_tv));
		// The last one uncollected, the screen comes back (turned) with no question.
		answer.get().findViewById(R.id.id_traing_collect).performClick();
		assertFalse(Settings.isCollect(1, a.getId()));
		answer.recreate();
		// After recreation the emptied collection gives no pages at all.
		assertEquals(0, ((ViewPager) answer.get().findViewById(R.id.vPager)).getAdapter().getCount());
		// Tapping collect with no question leaves a still uncollected.
		answer.get().findViewById(R.id.id_traing_collect).performClick();
		assertFalse(Settings.isCollect(1, a.getId()));

		ActivityController<SaveSelectActivity> wrongScreen = Robolectric.buildActivity(SaveSelectActivity.class,
				new Intent().putExtra("subject_activty_type", 1).putExtra("select_activty_type", 2)).setup();
		SaveSelectActivity wrongs = wrongScreen.get();
		rows = (LinearLayout) wrongs.findViewById(R.id.id_select_parent);
		// The all row, the two chapters and the clear row.
		assertEquals(4, rows.getChildCount());
		assertEquals("2", ((TextView) rows.getChildAt(0).findViewById(R.id.id_top_select_num)).getText().toString());
		// The last row clears the list once the dialog's positive button is pressed.
		rows.getChildAt(3).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(Settings.isWrong(1, b.getId()));
		assertEquals(View.VISIBLE, wrongs.findViewById(R.id.id_select_nodata).getVisibility());
		assertEquals("还没有做错的题目", text(wrongs, R.id.id_select_nodata_textview));

		// A question answered wrong later shows again when the screen comes back.
		Settings.setWrong(1, b.getId());
		// Pausing and resuming rebuilds the list from the stored wrong questions.
		wrongScreen.pause().resume();
		assertEquals(View.VISIBLE, rows.getVisibility());
		assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.id_top_select_num)).getText().toString());
	}

	@Test
	public void orderedPracticeOffersToGoOnWhereItStopped() {
		// answer_activty_type 1 with subject 4 makes the screen remember its position.
		Intent ordered = new Intent(app, NewAnswerActivity.class).putExtra("subject_activty_type", 4)
				.putExtra("answer_activty_type", 1).putExtra("answer_title", "顺序练习");
		NewAnswerActivity answer = Robolectric.buildActivity(NewAnswerActivity.class, ordered).setup().get();
		((ViewPager) answer.findViewById(R.id.vPager)).setCurrentItem(4);
		idle();
		answer.finish();
		// Finishing at index 4 stores 4 for subject 4.
		assertEquals(4, Settings.getOrderTraingNum(4));

		answer = Robolectric.buildActivity(NewAnswerActivity.class, ordered).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The stored index 4 is shown as question 5.
		assertEquals("上次练习到第5题,是否继续?", shadowOf(dialog).getMessage().toString());
		// In this dialog the negative button is the one that continues.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(4, ((ViewPager) answer.findViewById(R.id.vPager)).getCurrentItem());
	}

	@Test
	public void theMockExamCountsDownScoresReviewsAndRetakes() {
		Intent intent = new Intent(app, NewAnswerActivity.class).putExtra("subject_activty_type", 4)
				.putExtra("select_activty_type", 4).putExtra("answer_title", "模拟考试");
		NewAnswerActivity exam = Robolectric.buildActivity(NewAnswerActivity.class, intent).setup().get();
		// The countdown starts at thirty minutes.
		assertEquals("30:00", text(exam, R.id.titlebar_right_text));
		later(2600);
		// 2.6 seconds of looper time make two whole ticks, so 30:00 becomes 29:58.
		assertEquals("29:58", text(exam, R.id.titlebar_right_text));
		assertEquals(50, ((ViewPager) exam.findViewById(R.id.vPager)).getAdapter().getCount());

		// two wrong, the multiple choice ones picked in reverse order
		answerAll(exam, 2);
		exam.findViewById(R.id.id_hand_test).performClick();
		Intent result = next(exam);
		assertEquals(AnswerResultActivity.class.getName(), result.getComponent().getClassName());
		// 48 right out of 50 give 96, which fits two points a question.
		assertEquals(96, result.getIntExtra("exam_result", 0));
		AnswerResultActivity score = Robolectric.buildActivity(AnswerResultActivity.class, result).setup().get();
		assertEquals("路考达人", text(score, R.id.txtmesssage));

		score.findViewById(R.id.btnerrorti).performClick();
		Intent review = next(score);
		// The wrong-question review opens the answer screen with select_activty_type 2 and only
		// the two wrong questions.
		assertEquals(2, review.getIntExtra("select_activty_type", 0));
		NewAnswerActivity wrongs = Robolectric.buildActivity(NewAnswerActivity.class, review).setup().get();
		assertEquals(2, ((ViewPager) wrongs.findViewById(R.id.vPager)).getAdapter().getCount());

		score.findViewById(R.id.btnchongkao).performClick();
		NewAnswerActivity again = Robolectric.buildActivity(NewAnswerActivity.class, next(score)).setup().get();
		again.findViewById(R.id.id_hand_test).performClick();
		// Handing in a fresh retake asks for confirmation and counts all 50 as undone.
		assertEquals("还有50道题未做,确认交卷?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// Past five unanswered, three answered, then 检查未做: the first unanswered question shows.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ViewPager pager = (ViewPager) again.findViewById(R.id.vPager);
		// Visits pages 1 to 7 in turn and answers only 5, 6 and 7, each followed by the 600 ms
		// advance.
		for (int i = 1; i < 8; i++) {
			pager.setCurrentItem(i);
			idle();
			if (i >= 5) {
				answer(page(again, i), true);
				later(600);
			}
		}
		again.findViewById(R.id.id_hand_test).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(3, pager.getCurrentItem());
		assertNull(content(page(again, 3)).getQuestion().mMyAnswer);
		assertNotNull(content(page(again, 2)).getQuestion().mMyAnswer);
	}

	@Test
	public void subjectTwoAndThreeGuidesAndTheLightAndVoiceSimulation() throws Exception {
		MainKaoshiActivity bank = Robolectric.buildActivity(MainKaoshiActivity.class, new Intent()).setup().get();
		ViewPager pager = (ViewPager) bank.findViewById(R.id.mViewPager);
		pager.setCurrentItem(1);
		idle();
		GridView guides = (GridView) fragmentView(bank, KmTwoFragment.class).findViewById(R.id.id_subject_desc);
		// Item 1 of the subject 2 guides opens the guide page at the s2 anchor.
		guides.performItemClick(null, 1, 1);
		HtmlActivity page = Robolectric.buildActivity(HtmlActivity.class, next(bank)).setup().get();
		WebView guide = (WebView) page.findViewById(R.id.webview);
		assertEquals("file:///android_asset/subject2/index.html#s2", shadowOf(guide).getLastLoadedUrl());
		assertArrayEquals(new int[] { 0, 1 }, goBacksOnKeys(page, guide));

		pager.setCurrentItem(2);
		idle();
		guides = (GridView) fragmentView(bank, KmThreeFragment.class).findViewById(R.id.id_subject_desc);
		// Item 4 of the subject 3 grid starts the voice screen with voice_type 1 rather than a
		// page.
		guides.performItemClick(null, 4, 4);
		Intent light = next(bank);
		assertEquals(VoiceActivity.class.getName(), light.getComponent().getClassName());
		assertEquals(1, light.getIntExtra("voice_type", 0));

		// The player plays what the asset holds for half a second.
		DataSource.setFileDescriptorTransform(new DataSource.FileDescriptorTransform() {
			@Override
			public String toString(FileDescriptor fd, long offset) {
				return "asset at " + offset;
			}
		});
		ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
			@Override
			public ShadowMediaPlayer.MediaInfo get(DataSource source) {
				// Every source lasts 500 ms with no preparation delay, so a play ends within the
				// 700 ms waited later.
				return new ShadowMediaPlayer.MediaInfo(500, 0);
			}
		});
		final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Collects each MediaPlayer as it is created, in order, so the test can reach the one the
		// screen made.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			@Override
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				players.add(player);
			}
		});

		VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class, light).setup().get();
		assertEquals("夜考灯光", text(voice, R.id.tv_tab_2));
		// FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>; this is the
		// first page.
		GridView items = (GridView) voice.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.download_pager + ":0").getView().findViewById(R.id.gridview_voice);
		items.performItemClick(null, 0, 0);
		idle();
		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
		AssetFileDescriptor asset = app.getAssets().openFd("light/1.wav");
		// The player's source is light/1.wav, matched by the asset's start offset.
		assertEquals(DataSource.toDataSource("asset at " + asset.getStartOffset()), shadowOf(players.get(0)).getDataSource());
		assertEquals(View.VISIBLE, items.getChildAt(0).findViewById(R.id.id_voice_item_parent2).getVisibility());

		// a second tap stops it
		items.performItemClick(null, 0, 0);
		idle();
		// The second tap on the playing item ends the player, and a later item gets a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
		assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.id_voice_item_parent2).getVisibility());

		// another item plays to its end, and its marker goes
		items.performItemClick(null, 1, 1);
		idle();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
		assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.id_voice_item_parent2).getVisibility());
		// 700 ms passes the 500 ms length, so the completion handler hides the marker.
		later(700);
		assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.id_voice_item_parent2).getVisibility());

		VoiceActivity speech = Robolectric.buildActivity(VoiceActivity.class,
				new Intent().putExtra("voice_type", 2)).setup().get();
		assertEquals("语音模拟", text(speech, R.id.tv_tab_2));
		// voice_type 2 opens the screen on page 1.
		assertEquals(1, ((ViewPager) speech.findViewById(R.id.download_pager)).getCurrentItem());
	}

	@Test
	public void aTeachingVideoIsDownloadedWithProgressSavedAndPlayed() throws Exception {
		TestApp.server();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A connected Wi-Fi network, mounted external storage and registered storage stats are set
		// up before the download.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File sdcard = Environment.getExternalStorageDirectory();
		ShadowStatFs.registerStats(sdcard, 1000, 1000, 1000);

		final MainKaoshiActivity bank = Robolectric.buildActivity(MainKaoshiActivity.class, new Intent()).setup().get();
		((ViewPager) bank.findViewById(R.id.mViewPager)).setCurrentItem(1);
		idle();
		GridView videos = (GridView) fragmentView(bank, KmTwoFragment.class).findViewById(R.id.id_subject_grid);
		assertEquals(5, videos.getAdapter().getCount());
		videos.performItemClick(null, 0, 0);
		final Intent[] started = new Intent[1];
		// next consumes the intent, so it is kept in started once it appears.
		TestApp.waitFor("the video player", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				started[0] = next(bank);
				return started[0] != null;
			}
		});

		File saved = new File(sdcard, "xihaStudentDownload/xihakemu2daocheruku.mp4");
		assertEquals(Intent.ACTION_VIEW, started[0].getAction());
		assertEquals("video/*", started[0].getType());
		assertEquals(saved.getAbsolutePath(), started[0].getData().getPath());
		// The saved file must match the file the test server serves byte for byte.
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/video/lesson.mp4").toPath()),
				Files.readAllBytes(saved.toPath()));
		CustomDialog progress = (CustomDialog) ShadowDialog.getLatestDialog();
		// The progress dialog moved above zero and was closed when the download ended.
		assertTrue(progress.mProgress.getProgress() > 0);
		assertFalse(progress.isShowing());

		// Saved: it opens at once.
		videos.performItemClick(null, 0, 0);
		// With the file already saved the player starts at once, without waiting.
		Intent again = next(bank);
		assertNotNull(again);
		assertEquals(saved.getAbsolutePath(), again.getData().getPath());
	}

	// ---- helpers, also used by ExamRulesTest ----

	static void idle() {
		// Runs every task already due on the main looper without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void later(long millis) {
		// Moves the main looper's clock forward by millis, running each task that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static Intent next(Activity activity) {
		// Removes and returns the next intent the activity started, or null when there is none.
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Questions of a subject in a bank, every type. */
	static int count(int subject, int carType) {
		return CacheManager.getInstance().getQuestions(subject, carType, 0, false).size();
	}

	static View fragmentView(FragmentActivity activity, Class<?> type) {
		// Returns the first fragment of the type that has a view; null when none has one yet.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && f.getView() != null) {
				return f.getView();
			}
		}
		return null;
	}

	/** The page the answer screen shows for question index (from 0). */
	static QuestionFragment page(NewAnswerActivity activity, int index) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// Matched by the index argument each question page carries, not by pager position.
			if (f instanceof QuestionFragment && f.getView() != null && f.getArguments().getInt("index") == index) {
				return (QuestionFragment) f;
			}
		}
		return null;
	}

	static QuestionContent content(QuestionFragment page) {
		// The question is read from the page's arguments.
		return (QuestionContent) page.getArguments().getSerializable("content");
	}

	/** Taps the right options (a multiple choice in reverse order) or a wrong one, and submits a multiple choice. */
	static void answer(QuestionFragment page, boolean right) {
		QuestionContent question = content(page);
		String rightAnswer = question.getQuestion().mRightAnswer;
		LinearLayout options = (LinearLayout) page.getView().findViewById(R.id.id_allop_parent);
		// Type 3 is a multiple choice; options are numbered from '1', so an option digit d taps
		// child d - 1.
		if (question.getType() == 3) {
			// Example: a right answer "134" is tapped as 4, 3, 1, children 3, 2 and 0; the wrong
			// pick taps only the first option of the answer.
			String picks = right ? new StringBuilder(rightAnswer).reverse().toString() : rightAnswer.substring(0, 1);
			for (char pick : picks.toCharArray()) {
				options.getChildAt(pick - '1').performClick();
			}
			page.getView().findViewById(R.id.id_submit_answer).performClick();
		} else {
			// Example: a right answer "3" taps child 2; the wrong pick is option 2 when the answer
			// is "1", otherwise option 1.
			int pick = right ? Integer.parseInt(rightAnswer) : (rightAnswer.equals("1") ? 2 : 1);
			options.getChildAt(pick - 1).performClick();
		}
	}

	/** Answers every question of the screen in turn, the first wrongCount wrong. */
	static void answerAll(NewAnswerActivity activity, int wrongCount) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vPager);
		int size = pager.getAdapter().getCount();
		for (int i = 0; i < size; i++) {
			// Jumps without animation so the page exists right after idle.
			pager.setCurrentItem(i, false);
			idle();
			// Indices below wrongCount get a wrong answer.
			answer(page(activity, i), i >= wrongCount);
			later(600);
		}
	}

	/** On a page with history, the goBack calls after a volume key and then after the back key. */
	private static int[] goBacksOnKeys(Activity screen, WebView page) {
		// Two history entries make the page able to go back, so the key handling is tested with
		// history present.
		shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl());
		shadowOf(page).pushEntryToHistory(shadowOf(page).getLastLoadedUrl() + "#next");
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		int afterVolume = shadowOf(page).getGoBackInvocations();
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return new int[] { afterVolume, shadowOf(page).getGoBackInvocations() };
	}

	/** Clicks a subject 1 or 4 button and gives the address the web practice screen loads. */
	private String webPage(Activity host, View subject, int button) {
		subject.findViewById(button).performClick();
		Intent intent = next(host);
		assertEquals(KaoShiActivity.class.getName(), intent.getComponent().getClassName());
		KaoShiActivity web = Robolectric.buildActivity(KaoShiActivity.class, intent).setup().get();
		String url = shadowOf((WebView) web.findViewById(R.id.web_tiku)).getLastLoadedUrl();
		// Checks the click started only the one screen.
		assertNull(next(host));
		return url;
	}
}
