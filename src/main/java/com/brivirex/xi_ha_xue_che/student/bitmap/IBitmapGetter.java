/*
 * Supplies a bitmap, called off the main thread, and the key the bitmap is cached under.
 */
package com.brivirex.xi_ha_xue_che.student.bitmap;

import android.graphics.Bitmap;

/**
 * Gets a picture for a BitmapWorkerTask; getId names it in the task's cache.
 */
public interface IBitmapGetter {
	Bitmap get();

	String getId();
}
