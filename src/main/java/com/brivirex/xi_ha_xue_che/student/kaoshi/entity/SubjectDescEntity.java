package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class SubjectDescEntity {
	/**
	 * 科目一 二 三 四用的
	 */
	public int mImageId; // 图片的id
	public String mDesc;//描述信息
	public String mTargerUrl;// 要跳转的url信息的后台借口
	/**
	 * Fields are public and unset until filled; mImageId defaults to 0.
	 */
	public SubjectDescEntity() {
	}
}
