/*
 * Loads one bitmap on a background thread and sets it on the image view on the main thread
 * afterwards. The bitmap comes from a memory cache shared by all tasks when the cache holds the
 * getter's id, and otherwise from the getter.
 */
package com.brivirex.xi_ha_xue_che.student.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.LruCache;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Gets a picture off the main thread (the first getter's get) and shows it in the image view, if
 * that is still there. Pictures are kept by getId in a memory cache, so that a picture asked for
 * again is not made again.
 */
public class BitmapWorkerTask extends AsyncTask<IBitmapGetter, Void, Bitmap> {
	/**
	 * The cache gets an eighth of the heap limit in bytes, and sizeOf counts bytes too, so the
	 * units match. With a 64 MB limit, the cache holds about 8 MB of pictures.
	 */
	private static final LruCache<String, Bitmap> sCache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getRowBytes() * value.getHeight();
		}
	};

	private final WeakReference<ImageView> mImageView;

	public BitmapWorkerTask(Context context, ImageView imageView) {
		mImageView = new WeakReference<ImageView>(imageView);
	}

	@Override
	protected Bitmap doInBackground(IBitmapGetter... getters) {
		Bitmap bitmap = sCache.get(getters[0].getId());
		// A null bitmap is not cached, so the next task for the same id asks the getter again.
		if (bitmap == null) {
			bitmap = getters[0].get();
			if (bitmap != null) {
				sCache.put(getters[0].getId(), bitmap);
			}
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		ImageView imageView = mImageView.get();
		if (imageView != null && bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
