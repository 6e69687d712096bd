/*
 * Copies a database file bundled in the app assets to a path on the device, so it can then be
 * opened from there.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 从asset目录下导入sqlite数据库
 */
public class AssertSqliteDbHelper {

	private Context mContext;

	public AssertSqliteDbHelper(Context context) {
		mContext = context;
	}

	/**
	 * @param dbAbsoluteName
	 *            数据库的绝对路径
	 * @param fileName
	 *            待导入sql文件的文件名
	 * @return 是否导入成功
	 */
	public boolean copyDb(String dbAbsoluteName, String fileName) {
		boolean ret = false;

		File file = new File(dbAbsoluteName);
		File p = file.getParentFile();
		if (p != null && !p.exists()) {
			p.mkdirs();
		}
		try {
			InputStream is = mContext.getAssets().open(fileName);
			FileOutputStream fos = new FileOutputStream(file);
			int readLen = 0;
			byte[] buf = new byte[1024];
			// read returns -1 at end of stream, so the loop copies 1024-byte chunks until all the
			// data is written.
			while ((readLen = is.read(buf)) > 0) {
				fos.write(buf, 0, readLen);
			}
			fos.flush();
			fos.close();
			is.close();
			// Reached only when the whole copy finished; any IOException skips it and false is
			// returned.
			ret = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;

	}

}
