/*
 * Holds the package's JPush message permission name as a string constant.
 */
package com.brivirex.xi_ha_xue_che.student.activity;

public final class Manifest {

	public static final class permission {

		public static final String JPUSH_MESSAGE = "com.brivirex.xi_ha_xue_che.student.activity.permission.JPUSH_MESSAGE";
	}
}
