/*
 * Gives read-only access to a prebuilt database shipped in assets: the constructor copies the
 * asset into the app's database path when no file is there yet, and open then opens that file
 * directly by path.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DBHelper extends SQLiteOpenHelper {
	/**
	 * 数据库的名字
	 */
	private static final String DB_NAME = "DTTS2.db";

	/**
	 * 数据库的版本
	 */
	private static final int VERSION = 1;

	/**
	 * 导入后本地数据库的绝对路径
	 */
	private String mDBPAth;

	/**
	 * 上下文
	 */
	private Context mContext;

	/**
	 * 数据库从asset导入到本地的辅助类
	 */
	private AssertSqliteDbHelper mDBHelper;

	private SQLiteDatabase mDataBase;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		mContext = context;
		mDBHelper = new AssertSqliteDbHelper(mContext);
		mDBPAth = mContext.getDatabasePath(DB_NAME).getAbsolutePath();

		// 初始化数据库
		initDB();
	}

	private boolean checkDataBase() {
		File file = new File(mDBPAth);
		return file.exists();
	}

	/**
	 * An existing file is never replaced, so a changed asset does not reach devices that already
	 * hold a copy.
	 */
	private void initDB() {
		if (!checkDataBase()) {
			mDBHelper.copyDb(mDBPAth, DB_NAME);
		}
	}

	@Override
	public void close() {
		// Only the handle from the latest open call is closed here.
		super.close();
		if (null != mDataBase) {
			mDataBase.close();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public SQLiteDatabase open() {
		mDataBase = SQLiteDatabase.openDatabase(mDBPAth, null,
				SQLiteDatabase.OPEN_READONLY);
		return mDataBase;
	}

}
