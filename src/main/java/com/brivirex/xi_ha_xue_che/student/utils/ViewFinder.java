/*
 * Wraps either an activity or a view and looks views up by id in it on every call, caching
 * nothing.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Looks views up by id in an activity or a view, each time it is asked.
 */
public class ViewFinder {
	private Activity activity;
	private View view;

	public ViewFinder(Activity activity) {
		this.activity = activity;
	}

	public ViewFinder(View view) {
		this.view = view;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T find(int id) {
		// The activity is used when set. The cast is unchecked, so a wrong type fails only where
		// the caller uses the result.
		return (T) (activity != null ? activity.findViewById(id) : view.findViewById(id));
	}

	public void setText(int id, CharSequence text) {
		((TextView) find(id)).setText(text);
	}

	public void onClick(int id, View.OnClickListener listener) {
		find(id).setOnClickListener(listener);
	}
}
