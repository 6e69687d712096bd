/*
 * Loads the areas, exam questions and chapters from the read-only asset database into memory once,
 * and answers later lookups from those lists and the Settings flags. init(Context) must run before
 * any getter, since every getter reads the caches it fills. Question queries first pick the
 * chapter ids that match a subject and car license, then keep the questions in those chapters,
 * then filter them by chapter, type or the collect, wrong and exclude marks kept by Settings.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.brivirex.xi_ha_xue_che.student.contants.CarType;
import com.brivirex.xi_ha_xue_che.student.contants.Settings;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.BaseQuestion;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChapterEntity;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.ChoiceQuestion;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionContent;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.QuestionType;
import com.brivirex.xi_ha_xue_che.student.kaoshi.entity.TrueFalseQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CacheManager {
	private static final String TAG = "CacheManager";
	private static CacheManager mInstance;
	private Context mContext;
	private DBHelper mDbHelper;

	// 考试的题目数据缓存
	private ArrayList<QuestionContent> mAllQuestionResult;
	// 全部的章节
	private ArrayList<ChapterEntity> mAllChpaterDatas;
	// 所有的行政区域
	private HashMap<Long, Area> mAllAreaResult;

	/**
	 * Returns null for subject types 2 and 3, so the private getQuestions and the public
	 * getQuestions return null for them. A chapter matches when its license string contains the
	 * license text for carLicenseType, so one chapter can serve several license types.
	 */
	private ArrayList<Integer> getChapterIds(int subjectType, int carLicenseType) {
		ArrayList<Integer> ret = null;
		if (subjectType == 2 || subjectType == 3) {
			return ret;
		}
		ret = new ArrayList<Integer>();
		String carLicense = CarType.getLicense(carLicenseType);
		for (ChapterEntity entity : mAllChpaterDatas) {
			String license = entity.mCarLicenseType;
			if (!TextUtils.isEmpty(license) && license.contains(carLicense)
					&& entity.mSubjectType == subjectType) {
				ret.add(entity.mChapterId);
			}
		}
		return ret;
	}

	/**
	 * Lazily creates the single instance; the caches stay null until init(Context) is called on
	 * it.
	 */
	public static CacheManager getInstance() {
		if (null == mInstance) {
			mInstance = new CacheManager();
		}
		return mInstance;
	}

	private ArrayList<QuestionContent> getQuestions(int subjectType,
			int carLicenseType) {
		ArrayList<QuestionContent> ret = null;
		ArrayList<Integer> chapterIds = getChapterIds(subjectType,
				carLicenseType);
		if (null == chapterIds || chapterIds.isEmpty()) {
			return ret;
		}

		ret = new ArrayList<QuestionContent>();
		for (QuestionContent question : mAllQuestionResult) {
			// contains scans the id list for each question, so the cost grows with the number of
			// questions times the number of matching chapters.
			if (chapterIds.contains(question.getChapter())) {
				ret.add(question);
			}
		}
		return ret;
	}

	/**
	 * Each loader opens the database, reads one whole table and closes it again; none of the three
	 * loads uses another's results.
	 */
	private void init() {
		mDbHelper = new DBHelper(mContext);
		initAllAreas();
		initAllQuestionContent();
		initAllChapterDatas();
	}

	private void initAllAreas() {
		SQLiteDatabase mSqLiteDatabase = mDbHelper.open();
		mAllAreaResult = new HashMap<Long, Area>();

		Cursor cursor = mSqLiteDatabase.rawQuery("select * from Citys", null);
		while (cursor.moveToNext()) {
			Area area = new Area();
			// Columns are read by position, so this code fixes the Citys column order; column 5 is
			// not read.
			int id = cursor.getInt(0);
			area.setId(id);
			area.setName(cursor.getString(1));
			area.setCode(cursor.getString(2));
			area.setLevel(cursor.getInt(3));
			area.setPy(cursor.getString(4));
			area.setPid(cursor.getInt(6));
			// Only the value 1 marks an area as enabled; any other value disables it.
			if (cursor.getInt(7) == 1) {
				area.setEnable(true);
			} else {
				area.setEnable(false);
			}
			mAllAreaResult.put((long) id, area);
		}
		cursor.close();
		mDbHelper.close();
	}

	private void initAllChapterDatas() {
		SQLiteDatabase mSqLiteDatabase = mDbHelper.open();
		mAllChpaterDatas = new ArrayList<ChapterEntity>();
		String chapterSql = "select * from Chapter";
		Cursor mCursor = mSqLiteDatabase.rawQuery(chapterSql, null);
		while (mCursor.moveToNext()) {
			ChapterEntity entity = new ChapterEntity();
			entity.mChapterId = mCursor.getInt(0);
			entity.mChapterName = mCursor.getString(1);
			entity.mSubjectType = mCursor.getInt(2);
			entity.mCarLicenseType = mCursor.getString(3);
			mAllChpaterDatas.add(entity);
		}
		mCursor.close();
		mDbHelper.close();
	}

	private void initAllQuestionContent() {

		SQLiteDatabase mSqLiteDatabase = mDbHelper.open();
		mAllQuestionResult = new ArrayList<QuestionContent>();
		String contentSql = "select * from Questions";
		Cursor c = mSqLiteDatabase.rawQuery(contentSql, null);
		while (c.moveToNext()) {
			QuestionContent content = new QuestionContent();
			BaseQuestion question = null;
			content.setId(c.getInt(0));
			int type = c.getInt(9);
			// Single and multiple choice rows both build a ChoiceQuestion from columns 2 to 5,
			// while true/false rows use only columns 2 and 3.
			if (type == QuestionType.OneChoice) {
				question = new ChoiceQuestion(
						c.getString(2),
						c.getString(3),
						c.getString(4),
						c.getString(5));
			}

			if (type == QuestionType.TrueFlase) {
				question = new TrueFalseQuestion(
						c.getString(2),
						c.getString(3));
			}

			if (type == QuestionType.MultiChoice) {
				question = new ChoiceQuestion(c.getString(2), c.getString(3),
						c.getString(4), c.getString(5));
			}
			// A row of an unknown type is left out; the rows after it still load.
			if (null == question) {
				continue;
			}

			// Remaining columns: 1 is the question text, 6 the right answer, 7 the media URL, 8
			// the explanation and 10 the chapter id.
			String rightAnser = c.getString(6);
			question.mRightAnswer = rightAnser;
			question.mQuestion = c.getString(1);
			content.setMultiMediaUrl(c.getString(7));
			content.setType(type);
			content.setQuestion(question);
			String explain = c.getString(8);
			// Turns each two-character backslash-n sequence stored in the text into a real line
			// break.
			explain = explain.replace("\\n", "\n");
			content.setExplain(explain);
			content.setChapter(c.getInt(10));
			mAllQuestionResult.add(content);
		}
		c.close();
		mDbHelper.close();
	}

	public void close() {
		mDbHelper.close();
	}

	public HashMap<Long, Area> getAllAreas() {
		return mAllAreaResult;
	}

	/*
	 * 返回拼音首字母与传入字母相同的所有市级(level 2)区域
	 */
	public ArrayList<Area> getAllCityAreas(String name) {
		ArrayList<Area> ret = new ArrayList<Area>();
		// Only the first letter of py is compared, so name must be one letter; a longer string
		// never matches.
		for (Area area : mAllAreaResult.values()) {
			if (area.getPy().substring(0, 1).equalsIgnoreCase(name)
					&& area.getLevel() == 2) {
				ret.add(area);
			}
		}
		return ret;
	}

	public String getAreaCode(String id) {
		// id must be a decimal number that is a key of the area map.
		return mAllAreaResult.get(Long.valueOf(id)).getCode();
	}

	/*
	 * 根据传入的name 遍历缓存的区域 拿到传入的name 对应id
	 */
	public long getAreaId(String name) {
		long ret = -1;//无效的id
		// Takes the first area whose name is exactly equal; with duplicate names the result
		// depends on HashMap iteration order.
		for (Map.Entry<Long, Area> entry : mAllAreaResult.entrySet()) {
			if (entry.getValue().getName().equals(name)) {
				ret = entry.getKey();
				break;
			}
		}
		return ret;
	}

	/*
	 * 根据传入的id 从缓存的区域中 拿到传入的id 对应的name
	 */
	public String getAreaName(long areaId) {
		// areaId must be a key of the area map.
		return mAllAreaResult.get(areaId).getName();
	}

	public ArrayList<ChapterEntity> getChapters(int subjectType,
			int carLicenseType) {
		// Uses the same license and subject test as getChapterIds but returns the chapter objects,
		// giving an empty list rather than null for subject types 2 and 3.
		ArrayList<ChapterEntity> ret = new ArrayList<ChapterEntity>();
		String carLicense = CarType.getLicense(carLicenseType);
		for (ChapterEntity entity : mAllChpaterDatas) {
			String license = entity.mCarLicenseType;
			if (!TextUtils.isEmpty(license) && license.contains(carLicense)
					&& entity.mSubjectType == subjectType) {
				ret.add(entity);
			}
		}
		return ret;
	}

	public ArrayList<QuestionContent> getCollectQuestions(int subjectType,
			int carLicenseType, int chapterId) {
		ArrayList<QuestionContent> YiTi = getQuestions(subjectType,
				carLicenseType);
		ArrayList<QuestionContent> ret = new ArrayList<QuestionContent>();
		for (QuestionContent entity : YiTi) {
			// chapterId 0 means every chapter of the subject and license.
			if (chapterId == 0 || entity.getChapter() == chapterId) {
				if (Settings.isCollect(subjectType, entity.getId())) {
					ret.add(entity);
				}
			}
		}
		return ret;
	}

	/**
	 * chapterId 中除去已排除的题目后的题目数量
	 */
	public int getNoExcludeSize(int subjectType, int carLicenseType,
			int chapterId) {
		ArrayList<QuestionContent> YiTi = getQuestions(subjectType,
				carLicenseType);
		int ret = 0;
		for (QuestionContent entity : YiTi) {
			// Here chapterId 0 is not a wildcard: only questions whose chapter id equals it are
			// counted.
			if (entity.getChapter() == chapterId
					&& !Settings.isExclude(subjectType, entity.getId())) {
				ret++;
			}
		}
		return ret;
	}

	public ArrayList<QuestionContent> getQuestions(int subjectType,
			int carLicenseType, int chapterId, boolean isExcludeTag) {
		ArrayList<QuestionContent> YiTi = getQuestions(subjectType,
				carLicenseType);
		ArrayList<QuestionContent> ret = null;
		if (null != YiTi) {
			ret = new ArrayList<QuestionContent>();
			for (QuestionContent entity : YiTi) {
				// With isExcludeTag set, chapterId is ignored and every excluded question of the
				// subject and license is returned; otherwise chapterId 0 returns all of them and
				// any other value returns one chapter.
				if (isExcludeTag) {
					if (Settings.isExclude(subjectType, entity.getId())) {
						ret.add(entity);
					}
				} else {
					if (chapterId == 0 || entity.getChapter() == chapterId) {
						ret.add(entity);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * typeId=题目类型（：1判断，2单选，3多选）
	 */
	public ArrayList<QuestionContent> getSimulationQuestions(int subjectType,
			int carLicenseType, int typeId) {
		ArrayList<QuestionContent> YiTi = getQuestions(subjectType,
				carLicenseType);
		ArrayList<QuestionContent> ret = new ArrayList<QuestionContent>();
		for (QuestionContent entity : YiTi) {
			// typeId is compared with the type stored from column 9 when the questions were
			// loaded.
			if (typeId == entity.getType()) {
				ret.add(entity);
			}
		}
		return ret;
	}

	public ArrayList<QuestionContent> getWrongQuestions(int subjectType,
			int carLicenseType, int chapterId) {
		ArrayList<QuestionContent> YiTi = getQuestions(subjectType,
				carLicenseType);
		ArrayList<QuestionContent> ret = new ArrayList<QuestionContent>();
		for (QuestionContent entity : YiTi) {
			// Same chapter filter as getCollectQuestions, keeping the questions Settings marks as
			// wrong for this subject.
			if (chapterId == 0 || entity.getChapter() == chapterId) {
				if (Settings.isWrong(subjectType, entity.getId())) {
					ret.add(entity);
				}
			}
		}
		return ret;
	}

	/**
	 * Stores the context for DBHelper, then loads all three caches; calling it again builds a new
	 * helper and reloads them from the database.
	 */
	public void init(Context con) {
		mContext = con;
		init();
	}
}
