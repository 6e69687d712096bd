/*
 * Opens the local save.db database, creating the backsave records table and the thread_info
 * download table on first creation; an upgrade drops and rebuilds only thread_info, so backsave
 * rows survive it.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SaveHelper extends SQLiteOpenHelper {
	
//	数据库文件名称 
	private static final String DB_NAME="save.db";
//	数据库版本号
	private static final int VERSION=1;
	private static SaveHelper saveHelper=null;
	private String picture;
	private String site;
	private String gps;
	
	/**
	 * SaveBackDaoImpl's insert supplies values in this column order, so adding or reordering
	 * columns changes what it writes.
	 */
	private static final String SQL_CREATE="create table backsave(number integer primary key autoincrement,id varchar(20),state integer," +
			"progress integer,name integer,site_id integer,car_id integer,local_state integer,url varchar,picture varchar,site varchar,gps varchar)";
	
//	下载线程表（ThreadDAOImpl）
	private static final String SQL_CREATE_THREAD="create table thread_info(_id integer primary key autoincrement,thread_id integer,url varchar," +
			"start integer,end integer,finished integer)";
	
//	删除数据表
	private static final String SQL_DROP="drop table if exists thread_info";
	
	private SaveHelper(Context context){
		super(context,DB_NAME,null,VERSION);
	}
	
	/**
	 * Keeps a single helper in a static field; only the context passed on the first call is used.
	 */
	public static SaveHelper getInstance(Context context){
		if(saveHelper==null){
			saveHelper=new SaveHelper(context);
		}
		return saveHelper;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE);
		db.execSQL(SQL_CREATE_THREAD);
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL(SQL_DROP);
		db.execSQL(SQL_CREATE_THREAD);
	}

}
