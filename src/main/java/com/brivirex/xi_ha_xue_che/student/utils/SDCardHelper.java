/*
 * Thin static wrappers over Environment, Context and StatFs. They report external storage state,
 * return root, external and app-private directory paths as strings, and compute a free-space
 * figure in bytes for a given path. Nothing is cached; every call queries the system afresh. When
 * getFilesDir returns null, the private-directory methods build "/data/data/<package>" paths by
 * hand.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * SD卡相关的辅助类
 * 
 */
public class SDCardHelper {

    /**
     * 判断SDCard是否可用
     * 
     * @return
     */
    public static boolean checkSDCardStatus() {
        // Only MEDIA_MOUNTED counts as available. A read-only mount returns false here and true
        // from checkSDCatdReadStatus, so the two checks never both return true.
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * 判断SDCard是否只读
     * 
     * @return
     */
    public static boolean checkSDCatdReadStatus() {
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED_READ_ONLY) ? true : false;
    }

    /**
     * 获取SDCard的目录路径功能
     * 
     * @return
     */
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 获取手机内存根目录
     * 
     * @return
     */
    public static String getRootDirectory() {
        return Environment.getRootDirectory().getAbsolutePath();
    }

    /**
     * 获取 /data/data/<application package>目录
     * 
     * @return
     */
    public static String getPrivateFileDir(Context context) {
        if (context.getFilesDir() != null) {
            // getParent yields the app data root without a trailing slash, while the fallback
            // below ends with "/", so callers joining paths can get either form.
            return context.getFilesDir().getParent();
        } else {
            return "/data/data/" + context.getPackageName() + "/";
        }
    }

    /**
     * 获取 /data/data/<application package>/files目录
     * 
     * @return
     */
    public static String getFilesDir(Context context) {
        if (context.getFilesDir() != null) {
            return context.getFilesDir().getAbsolutePath();
        } else {
            return "/data/data/" + context.getPackageName() + "/files";
        }
    }

    /**
     * 判断SDCard剩余空间
     * 
     * @param path
     * @return (返回的是字节)
     */
    public static long getAvailableSpace(String path) {
        StatFs statfs = new StatFs(path);
        // get the size of single block in the SDCard.
        long blockSize = statfs.getBlockSize();
        // get the count of available Blocks currently.
        long availableBlocks = statfs.getAvailableBlocks();
        // get the left size current.
        long availableSize = (availableBlocks - 4) * blockSize;
        return availableSize;
    }
}
