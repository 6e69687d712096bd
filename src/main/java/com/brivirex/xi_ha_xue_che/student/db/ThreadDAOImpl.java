/*
 * Stores and reads rows of download-thread progress in SQLite through SaveHelper. A download
 * inserts one row per thread and updates that row's finished count as it goes. To resume, it reads
 * all rows of a url, and deleteThread drops every row of that url.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivirex.xi_ha_xue_che.student.model.ThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the files being downloaded, one row a download thread, in save.db's thread_info
 * table; a paused download resumes from them. Several download threads use it at once, so the
 * shared database is left open.
 */
public class ThreadDAOImpl implements ThreadDAO {
	private SaveHelper sHelper = null;

	public ThreadDAOImpl(Context context) {
		// Takes its helper from SaveHelper.getInstance rather than making its own.
		sHelper = SaveHelper.getInstance(context);
	}

	@Override
	public void insertThread(ThreadInfo threadInfo) {
		SQLiteDatabase db = sHelper.getWritableDatabase();
		// Values bind in the column order thread_id, url, start, end, finished. The row is added
		// even if a row with the same url and thread_id exists, which isExists lets the caller
		// check first.
		db.execSQL("insert into thread_info(thread_id,url,start,end,finished) values(?,?,?,?,?)",
				new Object[] { threadInfo.getId(), threadInfo.getUrl(), threadInfo.getStart(), threadInfo.getEnd(),
						threadInfo.getFinished() });
	}

	@Override
	public void deleteThread(String url) {
		SQLiteDatabase db = sHelper.getWritableDatabase();
		db.execSQL("delete from thread_info where url = ?", new Object[] { url });
	}

	@Override
	public void updateThread(String url, int thread_id, int finished) {
		SQLiteDatabase db = sHelper.getWritableDatabase();
		// Only the finished column changes. A row is picked by url and thread_id together, and
		// when nothing matches, nothing changes.
		db.execSQL("update thread_info set finished = ? where url = ? and thread_id = ?",
				new Object[] { finished, url, thread_id });
	}

	@Override
	public List<ThreadInfo> getThreads(String url) {
		List<ThreadInfo> list = new ArrayList<ThreadInfo>();
		SQLiteDatabase db = sHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from thread_info where url = ?", new String[] { url });
		// When no rows match, the list is returned empty rather than null.
		while (cursor.moveToNext()) {
			list.add(new ThreadInfo(cursor.getInt(cursor.getColumnIndex("thread_id")),
					cursor.getString(cursor.getColumnIndex("url")), cursor.getInt(cursor.getColumnIndex("start")),
					cursor.getInt(cursor.getColumnIndex("end")), cursor.getInt(cursor.getColumnIndex("finished"))));
		}
		cursor.close();
		return list;
	}

	@Override
	public boolean isExists(String url, int thread_id) {
		SQLiteDatabase db = sHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from thread_info where url = ? and thread_id = ?",
				new String[] { url, thread_id + "" });
		boolean exists = cursor.moveToNext();
		cursor.close();
		return exists;
	}
}
