/*
 * Public-field holder for one audio item's text, URL, image id and start flag.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class VoiceEntity {
	public String mText;
	public String mUrl;
	public int mImageId;
	public boolean mIsStart;
	public VoiceEntity() {
	}
}
