/*
 * Callback contract taking a count on resume and a boolean config value.
 */
package com.brivirex.xi_ha_xue_che.student.activity.kaoshi;

public interface OnFragmentListener {
	public void onResume(int count);
	public void onConfig(boolean val);
}
