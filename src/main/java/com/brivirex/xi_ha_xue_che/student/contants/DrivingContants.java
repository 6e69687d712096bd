package com.brivirex.xi_ha_xue_che.student.contants;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * The pictures of the subject 2 and 3 guides and teaching videos, and the pictures and asset
 * sounds of the night-light and voice simulation, in the order of their string arrays.
 */
public class DrivingContants {
	public static final int[] SUBJECT2_DESC_IMAGE = {
			R.drawable.desc2_1_1, R.drawable.desc2_2_1, R.drawable.desc2_3_1,
			R.drawable.desc2_4_1, R.drawable.desc2_5_1, R.drawable.desc2_6_1,
			R.drawable.desc2_7_1, R.drawable.desc2_8_1 };
	public static final int[] SUBJECT2_VIDEO_IMAGE = {
			R.drawable.v10001, R.drawable.v10002, R.drawable.v10003, R.drawable.v10004,
			R.drawable.v10005, R.drawable.v10006, R.drawable.v10007, R.drawable.v10008,
			R.drawable.v10009, R.drawable.v10010, R.drawable.v10011, R.drawable.v10012 };
	public static final int[] SUBJECT3_DESC_IMAGE = {
			R.drawable.desc3_3_1, R.drawable.desc3_4_1, R.drawable.desc3_5_1,
			R.drawable.desc3_6_1, R.drawable.desc3_7_1, R.drawable.desc3_8_1 };
	public static final int[] SUBJECT3_VIDEO_IMAGE = {
			R.drawable.v40001, R.drawable.v40002, R.drawable.v40003, R.drawable.v40004,
			R.drawable.v40005, R.drawable.v40006, R.drawable.v40007, R.drawable.v40008,
			R.drawable.v40009, R.drawable.v40010, R.drawable.v40011, R.drawable.v40013,
			R.drawable.v40014, R.drawable.v48000 };
	public static final int[] LIGHT_IMAGE = {
			R.drawable.voice_0, R.drawable.voice_1, R.drawable.voice_2, R.drawable.voice_3,
			R.drawable.voice_4, R.drawable.voice_5, R.drawable.voice_6, R.drawable.voice_7,
			R.drawable.voice_8, R.drawable.voice_9 };
	public static final String[] LIGHT_URL = {
			"light/1.ogg", "light/2.ogg", "light/3.ogg", "light/4.ogg", "light/5.ogg",
			"light/6.ogg", "light/7.ogg", "light/8.ogg", "light/9.ogg", "light/10.ogg" };
	public static final int[] VOICE_IMAGE = {
			R.drawable.voice_10, R.drawable.voice_11, R.drawable.voice_12,
			R.drawable.voice_13, R.drawable.voice_14, R.drawable.voice_15,
			R.drawable.voice_16, R.drawable.voice_17, R.drawable.voice_18 };
	public static final String[] VOICE_URL = {
			"voice/1.ogg", "voice/2.ogg", "voice/3.ogg", "voice/4.ogg", "voice/5.ogg",
			"voice/6.ogg", "voice/7.ogg", "voice/8.ogg", "voice/9.ogg" };
}
