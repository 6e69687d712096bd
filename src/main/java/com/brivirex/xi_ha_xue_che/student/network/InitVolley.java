/*
 * getInstance makes the single holder lazily; init must run before getHttpQueue or getImageLoader,
 * which return null until then, and later init calls return at once, keeping the first queue.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app and its image loader, made on the first init.
 */
public class InitVolley {
	private static InitVolley instance;
	private RequestQueue httpQueue;
	private ImageLoader imageLoader;

	public static InitVolley getInstance() {
		if (instance == null) {
			instance = new InitVolley();
		}
		return instance;
	}

	public void init(Context context) {
		if (httpQueue != null) {
			return;
		}
		// The application context keeps the queue from holding on to whichever Activity or Service
		// first called init.
		httpQueue = Volley.newRequestQueue(context.getApplicationContext());
		// With LruCache's default size of one per entry, this keeps at most 40 bitmaps and drops
		// the least recently used when a 41st is put.
		final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);
		imageLoader = new ImageLoader(httpQueue, new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	public RequestQueue getHttpQueue() {
		return httpQueue;
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}
}
