/*
 * Tests the question database queries, the stored collect and wrong lists, and the mock exam's
 * scoring and time limit, all run under Robolectric. useSmallDatabase rewrites the database file
 * and calls CacheManager.init again, so the query and chapter-list tests see only the five
 * questions it inserts. The stored-list test writes through Settings and reads the raw
 * SharedPreferences text. It then calls Settings.init to prove the lists were saved. The exam
 * tests start NewAnswerActivity with intent extras, then use ExamPracticeTest's helpers to answer,
 * hand in, move the clock and take the next started intent.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

import static com.brivirex.xi_ha_xue_che.student.activity.kaoshi.ExamPracticeTest.answerAll;
import static com.brivirex.xi_ha_xue_che.student.activity.kaoshi.ExamPracticeTest.later;
import static com.brivirex.xi_ha_xue_che.student.activity.kaoshi.ExamPracticeTest.next;
import static com.brivirex.xi_ha_xue_che.student.activity.kaoshi.ExamPracticeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.db.CacheManager;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChapterEntity;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the exam practice rests on: the question database read by subject and licence, the stored
 * lists of Settings, the mock exam's score and its time limit, an empty chapter.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest {
	/**
	 * The Robolectric application, used for the database path, the SharedPreferences file and as
	 * Settings.init's context.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Replaces the copied question database with a small one and loads it: chapters 1 (subject 1,
	 * every licence), 2 (subject 1, bus and truck), 3 (subject 4, car and motorbike), 4 (subject 1,
	 * car, no questions); question 3 has an unknown type.
	 */
	private void useSmallDatabase() {
		// The file is deleted first so openOrCreateDatabase starts empty; if the file already held
		// these tables, the CREATE TABLE statements would throw.
		File file = app.getDatabasePath("DTTS2.db");
		file.delete();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.execSQL("CREATE TABLE Citys(id INTEGER, name TEXT, code TEXT, level INTEGER, py TEXT, remark TEXT, pid INTEGER, enabled INTEGER)");
		db.execSQL("CREATE TABLE Chapter(id INTEGER, name TEXT, subject INTEGER, license TEXT)");
		db.execSQL("CREATE TABLE Questions(id INTEGER, question TEXT, op1 TEXT, op2 TEXT, op3 TEXT, op4 TEXT, answer TEXT, media TEXT, explain TEXT, type INTEGER, chapter INTEGER)");
		// Each row is id, name, subject and a comma-separated licence list; chapter 4 gets no
		// question rows, so the empty-chapter cases have a chapter with nothing in it.
		Object[][] chapters = { { 1, "法规", 1, "C1,A1,A2,D" }, { 2, "客货", 1, "A1,A2" }, { 3, "安全", 4, "C1,D" },
				{ 4, "空章", 1, "C1" } };
		for (Object[] c : chapters) {
			db.execSQL("INSERT INTO Chapter VALUES (?,?,?,?)", c);
		}
		// Columns follow the Questions table; the type column (second to last) is 1, 2 or 3 except
		// question 3's 9, and question 4's explain holds a backslash followed by n, not a line
		// break.
		Object[][] questions = { { 1, "判断一", "", "", null, null, "1", null, "说明", 1, 1 },
				{ 2, "单选二", "甲", "乙", "丙", "丁", "2", null, "说明", 2, 2 },
				{ 3, "未知三", "甲", "乙", "丙", "丁", "1", null, "说明", 9, 1 },
				{ 4, "多选四", "甲", "乙", "丙", "丁", "13", null, "第一行\\n第二行", 3, 3 },
				{ 5, "单选五", "甲", "乙", "丙", "丁", "4", null, "说明", 2, 1 } };
		for (Object[] q : questions) {
			db.execSQL("INSERT INTO Questions VALUES (?,?,?,?,?,?,?,?,?,?,?)", q);
		}
		db.close();
		// Called after the file is written and closed, so the cache loads this small database and
		// not the copied one.
		CacheManager.getInstance().init(app);
	}

	/**
	 * Keeps the load order, so assertions can compare against text such as "[1, 5]".
	 */
	private static List<Integer> ids(List<QuestionContent> questions) {
		List<Integer> ids = new ArrayList<Integer>();
		for (QuestionContent q : questions) {
			ids.add(q.getId());
		}
		return ids;
	}

	@Test
	public void questionsAreTheChaptersOfTheSubjectAndLicenceAndAnUnknownTypeIsLeftOut() {
		useSmallDatabase();
		CacheManager cache = CacheManager.getInstance();
		// car (C1): chapters 1 and 4 of subject 1; question 3 has an unknown type, 5 after it loads
		assertEquals("[1, 5]", ids(cache.getQuestions(1, 1, 0, false)).toString());
		// bus (A1) also has chapter 2
		assertEquals("[1, 2, 5]", ids(cache.getQuestions(1, 2, 0, false)).toString());
		// The third argument 2 narrows the bus's chapters 1 and 2 to chapter 2 alone; 0 returns
		// every matching chapter.
		assertEquals("[2]", ids(cache.getQuestions(1, 2, 2, false)).toString());
		// Chapter 3 is the only subject-4 chapter, so car type 4 reaching it gives just question
		// 4.
		assertEquals("[4]", ids(cache.getQuestions(4, 4, 0, false)).toString());
		// When no chapter matches, the result is null rather than an empty list; the bus has no
		// subject-4 chapter.
		assertNull(cache.getQuestions(4, 2, 0, false));
		// Subject 2 has no chapter at all, which also yields null.
		assertNull(cache.getQuestions(2, 1, 0, false));
		// Of the car's loaded questions 1 (type 1) and 5 (type 2), only question 5 comes back.
		assertEquals("[5]", ids(cache.getSimulationQuestions(1, 1, 2)).toString());
		List<ChapterEntity> chapters = cache.getChapters(1, 1);
		// Chapters 1 and 4 are listed even though chapter 4 holds no questions.
		assertEquals(2, chapters.size());
		assertEquals("空章", chapters.get(1).mChapterName);
		// Chapter 3's licence list includes C1, so car type 1 reaches question 4 under subject 4.
		QuestionContent multi = cache.getQuestions(4, 1, 3, false).get(0);
		// The stored backslash-n comes back as a real line break.
		assertEquals("第一行\n第二行", multi.getExplain());
		// A multiple-choice answer stays a string of option digits, here options 1 and 3.
		assertEquals("13", multi.getQuestion().mRightAnswer);
	}

	@Test
	public void anEmptyChapterIsListedAndOpensNothing() {
		useSmallDatabase();
		ChapterActvitiy list = Robolectric.buildActivity(ChapterActvitiy.class,
				new Intent().putExtra("subject_activty_type", 1)).setup().get();
		LinearLayout rows = (LinearLayout) list.findViewById(R.id.id_parent_chapter);
		// One row per chapter of subject 1 for the stored car type: chapter 1 and the empty
		// chapter 4.
		assertEquals(2, rows.getChildCount());
		// The second row is chapter 4, and it shows a count of 0.
		assertEquals("0", ((TextView) rows.getChildAt(1).findViewById(R.id.id_chapter_num)).getText().toString());
		rows.getChildAt(1).performClick();
		// Tapping the empty chapter starts no activity at all.
		assertNull(next(list));
		rows.getChildAt(0).performClick();
		assertEquals(NewAnswerActivity.class.getName(), next(list).getComponent().getClassName());
	}

	@Test
	public void storedListsComeBackPerCarTypeAndSubject() {
		// Collecting 3 a second time adds nothing, as the stored text "3,7," shows.
		Settings.setCollect(1, 3);
		Settings.setCollect(1, 7);
		Settings.setCollect(1, 3);
		Settings.setWrong(4, 12);
		// Changing the car type before collecting 5 stores 5 under car 2's key, leaving car 1's
		// list at 3 and 7.
		Settings.setCarType(2);
		Settings.setCollect(1, 5);
		// Key is car{type}_subject{subject}_collect, and every id is followed by a comma.
		assertEquals("3,7,", app.getSharedPreferences("xihuaxueche.xml", Context.MODE_PRIVATE)
				.getString("car1_subject1_collect", null));

		// Reloading from preferences brings back car type 2 and reads only that car's lists.
		Settings.init(app);
		assertEquals(2, Settings.getCarType());
		assertTrue(Settings.isCollect(1, 5));
		assertFalse(Settings.isCollect(1, 3));
		Settings.setCarType(1);
		assertTrue(Settings.isCollect(1, 3));
		assertTrue(Settings.isCollect(1, 7));
		assertTrue(Settings.isWrong(4, 12));
		// Wrong lists are kept per subject: 12 is wrong in subject 4, not in subject 1.
		assertFalse(Settings.isWrong(1, 12));

		Settings.setNoCollect(1, 3);
		Settings.clearWrong(4);
		// Reloading again proves the removal and the clearing were written to preferences, not
		// only changed in memory.
		Settings.init(app);
		assertFalse(Settings.isCollect(1, 3));
		assertTrue(Settings.isCollect(1, 7));
		assertFalse(Settings.isWrong(4, 12));
	}

	@Test
	public void aPerfectMotorbikeExamScoresTwoPointsAQuestion() {
		Settings.setCarType(4);
		Intent intent = new Intent(app, NewAnswerActivity.class).putExtra("subject_activty_type", 1)
				.putExtra("select_activty_type", 4).putExtra("answer_title", "模拟考试");
		NewAnswerActivity exam = Robolectric.buildActivity(NewAnswerActivity.class, intent).setup().get();
		// The title bar shows the time limit for car type 4 as 30:00.
		assertEquals("30:00", text(exam, R.id.titlebar_right_text));
		answerAll(exam, 0);
		exam.findViewById(R.id.id_hand_test).performClick();
		Intent result = next(exam);
		// Every answer is right, and at two points each that makes 100, so the exam has 50
		// questions.
		assertEquals(100, result.getIntExtra("exam_result", 0));
		// No wrong list is attached when nothing was answered wrongly.
		assertNull(result.getSerializableExtra("wrong"));

		AnswerResultActivity score = Robolectric.buildActivity(AnswerResultActivity.class, result).setup().get();
		assertEquals("路考达人", text(score, R.id.txtmesssage));
		score.findViewById(R.id.btnerrorti).performClick();
		// With no wrong answers, the wrong-question button only shows this toast.
		assertEquals("还没有做错的题目", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theExamIsHandedInWhenTheTimeIsUp() {
		Intent intent = new Intent(app, NewAnswerActivity.class).putExtra("subject_activty_type", 1)
				.putExtra("select_activty_type", 4).putExtra("answer_title", "模拟考试");
		NewAnswerActivity exam = Robolectric.buildActivity(NewAnswerActivity.class, intent).setup().get();
		// The exam pager holds 100 pages for the car type stored at this point.
		assertEquals(100, ((android.support.v4.view.ViewPager) exam.findViewById(R.id.vPager)).getAdapter().getCount());
		// At 44 minutes the exam is still open and nothing has been started.
		later(44 * 60 * 1000);
		assertNull(next(exam));
		// By 46 minutes the timer has handed the exam in by itself; nothing was answered, so the
		// score is 0.
		later(2 * 60 * 1000);
		Intent result = next(exam);
		assertEquals(AnswerResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(0, result.getIntExtra("exam_result", -1));
		assertTrue(exam.isFinishing());
	}
}
