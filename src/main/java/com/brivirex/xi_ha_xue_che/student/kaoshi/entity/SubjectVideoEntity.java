/*
 * Public fields for one video item: text, time, URL, image id, and checked and cached flags.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class SubjectVideoEntity {
	/**
	 * 视频的东东
	 */
	
	public String mDescText;
	public String mTime;
	public String mTargetUrl;
	public boolean mIsCheck;
	public boolean mIsCached;// 是否下载过
	public int mImageId;
	public SubjectVideoEntity() {
	}
}
