/*
 * Adds a horizontal progress bar at the top of the web view. It feeds page progress to the bar by
 * wrapping whatever WebChromeClient the caller sets. Only progress and the location prompt are
 * passed on to the caller's client.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A web view with a thin progress bar along its top while a page loads. The chrome client that
 * the screen sets is wrapped, so that the bar still hears of the progress; the wrapper hands on
 * the calls the screens use (progress and the location prompt).
 */
public class ProgressWebView extends WebView {
	private final ProgressBar mProgressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		mProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
		// Three density-independent pixels: at density 2.0 the bar is 6 pixels tall.
		int height = (int) (3 * getResources().getDisplayMetrics().density);
		// Placed at x 0, y 0, across the full width of the view.
		addView(mProgressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
	}

	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		// Callbacks other than these two fall back to the plain WebChromeClient and never reach
		// client.
		super.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				mProgressBar.setProgress(newProgress);
				// Hidden once loading reaches 100, and shown again as soon as a new load reports
				// less.
				mProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
				client.onProgressChanged(view, newProgress);
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				client.onGeolocationPermissionsShowPrompt(origin, callback);
			}
		});
	}
}
