/*
 * Holds drawable ids and asset sound paths as parallel arrays. A screen picks an entry by the same
 * index it uses in the matching string array, so each array must keep that string array's length
 * and order.
 */
package com.brivirex.xi_ha_xue_che.student.contants;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * The pictures of the subject 2 and 3 guides and teaching videos, and the pictures and asset
 * sounds of the night-light and voice simulation, in the order of their string arrays
 * (subject2_desc_desc, subject2_video_desc, subject3_desc_desc, subject3_video_desc, light, voice).
 */
public class DrivingContants {
	public static final int[] SUBJECT2_DESC_IMAGE = {
			R.drawable.desc2_1_1, R.drawable.desc2_2_1, R.drawable.desc2_3_1,
			R.drawable.desc2_4_1, R.drawable.desc2_5_1, R.drawable.desc2_6_1 };
	public static final int[] SUBJECT2_VIDEO_IMAGE = {
			R.drawable.v10001, R.drawable.v10002, R.drawable.v10003, R.drawable.v10004,
			R.drawable.v10005 };
	public static final int[] SUBJECT3_DESC_IMAGE = {
			R.drawable.desc3_3_1, R.drawable.desc3_4_1, R.drawable.desc3_5_1,
			R.drawable.desc3_6_1, R.drawable.desc3_7_1, R.drawable.desc3_8_1 };
	public static final int[] SUBJECT3_VIDEO_IMAGE = {
			R.drawable.v40001, R.drawable.v40002, R.drawable.v40003, R.drawable.v40004 };
	/**
	 * Entry i of LIGHT_IMAGE goes with entry i of LIGHT_URL, so index 0 pairs voice_0 with
	 * light/1.wav. Both arrays have ten entries.
	 */
	public static final int[] LIGHT_IMAGE = {
			R.drawable.voice_0, R.drawable.voice_1, R.drawable.voice_2, R.drawable.voice_3,
			R.drawable.voice_4, R.drawable.voice_5, R.drawable.voice_6, R.drawable.voice_7,
			R.drawable.voice_8, R.drawable.voice_9 };
	/**
	 * These paths are relative to the assets folder.
	 */
	public static final String[] LIGHT_URL = {
			"light/1.wav", "light/2.wav", "light/3.wav", "light/4.wav", "light/5.wav",
			"light/6.wav", "light/7.wav", "light/8.wav", "light/9.wav", "light/10.wav" };
	/**
	 * VOICE_IMAGE starts at voice_10 and pairs with VOICE_URL by index, so index 0 goes with
	 * voice/1.wav. Both arrays have nine entries.
	 */
	public static final int[] VOICE_IMAGE = {
			R.drawable.voice_10, R.drawable.voice_11, R.drawable.voice_12,
			R.drawable.voice_13, R.drawable.voice_14, R.drawable.voice_15,
			R.drawable.voice_16, R.drawable.voice_17, R.drawable.voice_18 };
	public static final String[] VOICE_URL = {
			"voice/1.wav", "voice/2.wav", "voice/3.wav", "voice/4.wav", "voice/5.wav",
			"voice/6.wav", "voice/7.wav", "voice/8.wav", "voice/9.wav" };
}
