/*
 * Reads and writes rows of the backsave table in SaveHelper's database, finding each record by its
 * url for state, local state, existence, update and delete, and listing records by the value in
 * the name column.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivirex.xi_ha_xue_che.student.model.BackSave;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method gets a connection from the shared SaveHelper and closes it before returning, but
 * update: the download threads of a record's files call it at once, so it leaves it open.
 */
public class SaveBackDaoImpl implements SaveBackDao{
	private SaveHelper sHelper=null;
	
	public SaveBackDaoImpl(Context context){
		// getInstance returns the one shared helper, so every instance of this class works on the
		// same database.
		sHelper=SaveHelper.getInstance(context);
	}

	@Override
	public void delete(String url) {
		SQLiteDatabase db=sHelper.getWritableDatabase();
		String sql="delete from backsave where url=?";
		db.execSQL(sql, new String[]{url});
		db.close();
	}

	@Override
	public int state(String url) {
		// -1 is returned when no row has this url; with several rows, the last one's state wins.
		int state = -1;
		SQLiteDatabase db=sHelper.getReadableDatabase();
		String sql = "select * from backsave where url=?";
		Cursor cursor=db.rawQuery(sql, new String[]{url});
		while(cursor.moveToNext()){
			state = cursor.getInt(cursor.getColumnIndex("state"));
		}
		cursor.close();
		db.close();
		return state;
	}

	@Override
	public void adddata(BackSave backsave) {
		SQLiteDatabase db=sHelper.getWritableDatabase();
		// NULL lets SQLite assign the autoincrement number column; the eleven values follow the
		// column order of SaveHelper's create statement, from id through gps.
		String sql="insert into backsave values(NULL,?,?,?,?,?,?,?,?,?,?,?)";
		db.execSQL(sql,new Object[]{backsave.getId(),backsave.getState(),backsave.getProgress(),backsave.getName(),backsave.getSite_id(),
				backsave.getCar_id(),backsave.getLocal_state(),backsave.getUrl(),backsave.getPicture(),backsave.getSite(),backsave.getGps()});
		db.close();
	}

	@Override
	public List<BackSave> AllDataList(int username) {
			SQLiteDatabase db=sHelper.getReadableDatabase();
			String sql="select * from backsave where name = ? ";
			// The int is bound as text; the name column has integer affinity, so SQLite converts
			// the text and compares numerically.
			Cursor cursor=db.rawQuery(sql, new String[]{username+""});
			List<BackSave> listBack=new ArrayList<BackSave>();
			try {
			while(cursor.moveToNext()){
				int state,site_id,car_id;
				String id,url,picture,site,gps;
				id=cursor.getString(cursor.getColumnIndex("id"));
				state=cursor.getInt(cursor.getColumnIndex("state"));
				site_id=cursor.getInt(cursor.getColumnIndex("site_id"));
				car_id=cursor.getInt(cursor.getColumnIndex("car_id"));
				picture=cursor.getString(cursor.getColumnIndex("picture"));
				url=cursor.getString(cursor.getColumnIndex("url"));
				site=cursor.getString(cursor.getColumnIndex("site"));
				gps=cursor.getString(cursor.getColumnIndex("gps"));
				// progress and local_state are not read from the row; each returned record gets 0
				// for both.
				BackSave backSave=new BackSave(id, state,0, username, site_id, car_id, 0, url, picture, site, gps);
				listBack.add(backSave);
			}
			return listBack;
			}finally{
				if(!cursor.isClosed()){
					cursor.close();
				}
				db.close();
			}
		}

	@Override
	public void update(int state, String url) {
		SQLiteDatabase db=sHelper.getWritableDatabase();
		String sql="update backsave set state = ? where url=?";
		db.execSQL(sql, new Object[]{state,url});
	}

	@Override
	public boolean isExists(String url) {
		SQLiteDatabase db=sHelper.getReadableDatabase();
		String sql="select * from  backsave where url = ?";
		Cursor cursor=db.rawQuery(sql, new String[]{url});
		// moveToNext is true when at least one row has the url.
		boolean exis=cursor.moveToNext();//是否存在记录
		cursor.close();
		db.close();
		return exis;
	}

	@Override
	public void updateLocal(int localstate, String url) {
		SQLiteDatabase db=sHelper.getWritableDatabase();
		String sql="update backsave set local_state = ? where url=?";
		db.execSQL(sql, new Object[]{localstate,url});
		db.close();
		
	}

	@Override
	public int Local_state(String url) {
		// Same lookup as state, returning local_state, or -1 when no row has the url.
		int local_state = -1;
		SQLiteDatabase db=sHelper.getReadableDatabase();
		String sql = "select * from backsave where url=?";
		Cursor cursor=db.rawQuery(sql, new String[]{url});
		while(cursor.moveToNext()){
			local_state = cursor.getInt(cursor.getColumnIndex("local_state"));
		}
		cursor.close();
		db.close();
		return local_state;
	}
}
