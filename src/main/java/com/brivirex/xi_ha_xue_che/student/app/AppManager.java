/*
 * Keeps one process-wide list of screens that add and remove themselves. finishActivity closes
 * either the last screen added or every screen of a given class.
 */
package com.brivirex.xi_ha_xue_che.student.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens, so that one screen can close another by its class.
 */
public class AppManager {
	private static AppManager instance;
	private final List<Activity> activityStack = new ArrayList<Activity>();

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/** Finishes the screen added last. */
	public void finishActivity() {
		// On an empty stack this does nothing.
		if (!activityStack.isEmpty()) {
			activityStack.remove(activityStack.size() - 1).finish();
		}
	}

	public void finishActivity(Class<?> cls) {
		// Loops over a copy, so removing from the stack inside the loop doesn't break the
		// iteration. Only the exact class matches, not its subclasses.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			if (activity.getClass().equals(cls)) {
				activityStack.remove(activity);
				activity.finish();
			}
		}
	}
}
