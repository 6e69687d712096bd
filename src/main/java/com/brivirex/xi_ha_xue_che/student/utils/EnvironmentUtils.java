/*
 * Groups stateless static helpers: dp/pixel conversion using the display density, screen size and
 * a private database directory, lookup of a contact's display name by exact phone number, and
 * display formatting of seconds and byte counts. It also parses strings into numbers, returning 0
 * when the input is null or malformed. Methods share no state; only secToTime relies on unitFormat
 * for its two-digit padding.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.math.BigDecimal;

public class EnvironmentUtils {
	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds positive results to the nearest pixel instead of
		// truncating: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 rather than 4.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding in the other direction: 5px at density 1.5 gives 3.33 + 0.5 = 3.83, cast
		// to 3.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 获取数据库路径
	 * @param context
	 * @return
	 */
	public static String getDataBaseDir(Context context) {
		// getDir creates the "database" directory in app-private storage when it does not exist
		// yet, so the returned path can be used at once.
		return context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
	}

	/**
	 * 获取屏幕宽度
	 * @param context
	 * @return
	 */
	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// getMetrics fills the passed object in place; the new DisplayMetrics holds no screen
		// values until this call.
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;

	}
	
    /**
     * 根据电话号码查询联系人
     * @param context
     * @param phoneNum 电话号码
     * @return
     */
    public static String getContactNameByPhoneNumber(Context context, String phoneNum) {
        String contactName = null;
        String[] cols = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER };
        
        ContentResolver cr = context.getContentResolver();
        // The number is bound as a selection argument and matched with "=", so only a stored
        // number written exactly the same way matches. String.valueOf turns a null phoneNum into
        // the text "null".
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols,
                ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?",
                new String[] { String.valueOf(phoneNum) }, null);
        int count = cursor.getCount();
        if (count > 0) {
            // Only the first matching row is read, and no sort order is given, so with several
            // contacts on one number the provider's row order decides the name. With no match the
            // method returns null.
            cursor.moveToPosition(0);
            contactName = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        }
        cursor.close();
        return contactName;
    }
    
    /**
     * 将秒转换为分:秒格式
     * @param second
     * @return
     */
    public static String secToTime(int second) {
  		String songTime;
  		// Zero and negative inputs give "00:00".
  		if (second <= 0) {
  			return "00:00";
  		} else {
  			int minute = second / 60;
  			// Under an hour, 125 seconds gives minute 2 and second 5, so "02:05". From 3600 on,
  			// the seconds part is set to 0 and minutes keep counting: 3725 gives "62:00".
  			if (minute < 60) {
  				second = second % 60;
  			} else
  				second = 0;
  			songTime = unitFormat(minute) + ":" + unitFormat(second);
  		}
  		return songTime;
  	}

  	/**
  	 * Pads only 0 to 9 with a leading zero; negatives and values of 10 or more are printed
  	 * unchanged.
  	 */
  	public static String unitFormat(int i) {
  		String retStr = null;
  		if (i >= 0 && i < 10)
  			retStr = "0" + Integer.toString(i);
  		else
  			retStr = "" + i;
  		return retStr;
  	}
  	
  	
  	/**
  	 * Integer.decode accepts "0x" or "#" hex and leading-zero octal, so "010" returns 8. Null or
  	 * malformed input returns 0, the same as a real "0".
  	 */
  	public static int getInt(String s) {
  		if (s != null) {
  			try {
  				return Integer.decode(s).intValue();
  			} catch (NumberFormatException err) {
  			}
  		}
  		return 0;
  	}

  	/**
  	 * parseLong reads plain decimal only, unlike getInt and getByte.
  	 */
  	public static long getLong(String s) {
  		if (s != null) {
  			try {
  				return Long.parseLong(s);
  			} catch (NumberFormatException err) {
  			}
  		}
  		return 0;
  	}


  	/**
  	 * Byte.decode also rejects values outside -128 to 127, so "200" falls through to 0.
  	 */
  	public static byte getByte(String s) {
  		if (s != null) {
  			try {
  				return Byte.decode(s).byteValue();
  			} catch (NumberFormatException err) {
  			}
  		}
  		return 0;
  	}
  	public static float getFloat(String s) {
  		if (s != null) {
  			try {
  				return Float.parseFloat(s);
  			} catch (NumberFormatException err) {
  			}
  		}
  		return 0.0f;
  	}
  	
  	/**
  	 * 将字节转换成KB
  	 * @return
  	 */
  	public static String bytes2kb(long bytes) {
  		// Megabytes are tried first, dividing with two decimals rounded up. 1572864 bytes gives
  		// "1.5MB". 2048 bytes gives 0.01 MB, which is not above 1, so the KB branch returns
  		// "2.0KB". Exactly 1048576 bytes yields "1024.0KB".
  		BigDecimal filesize = new BigDecimal(bytes);
  		BigDecimal megabyte = new BigDecimal(1024 * 1024);
  		float returnValue = filesize.divide(megabyte, 2,
  				BigDecimal.ROUND_UP).floatValue();
  		if (returnValue > 1)
  			return (returnValue + "MB");
  		BigDecimal kilobyte = new BigDecimal(1024);
  		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
  				.floatValue();
  		return (returnValue + "KB");
  	}
}
