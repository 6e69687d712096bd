/*
 * Collects a user's editable profile for submission: ids, phone, names, sex, age, a type number,
 * ID number, address, license type, subject and submit text. String fields start as empty strings
 * and numbers have defaults, so an untouched form still yields non-null values. Setters accept any
 * value, including null.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class EditUserInfoSubmit {
	/**
	 * 提交学员信息的submit类，封装相关的信息
	 */

	private int mPhotoId;// 照片的id
	private int mUserId;//用户的id
	private String mUserPhone = "";
	private String mUserName = "";
	private String mUserRealName = "";//用户的真实姓名
	/**
	 * Any int is accepted; nothing here maps values other than the default 1.
	 */
	private int mUserSex = 1; // 默认男
	/**
	 * Kept as a string, so any numeric check on age needs parsing first.
	 */
	private String mUserAge = "0";// 年龄要显示0
	private int mUserPssNum = 1; // 默认A车型
	private String mUserIDNumber = "";
	private String mUserAddress = "";
	private String mUserLisenceType = "";
	private String mUserSubject = "";
	private String mUserSubmit = "";

	
	/**
	 * Returns 0 until setmPhotoId runs.
	 */
	public int getmPhotoId() {
		return mPhotoId;
	}

	public int getmUserId() {
		return mUserId;
	}

	public void setmUserId(int mUserId) {
		this.mUserId = mUserId;
	}

	public String getmUserPhone() {
		return mUserPhone;
	}

	public void setmUserPhone(String mUserPhone) {
		this.mUserPhone = mUserPhone;
	}

	public String getmUserName() {
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		this.mUserName = mUserName;
	}

	public int getmUserSex() {
		return mUserSex;
	}

	public void setmUserSex(int mUserSex) {
		this.mUserSex = mUserSex;
	}

	public String getmUserAge() {
		return mUserAge;
	}

	public void setmUserAge(String mUserAge) {
		this.mUserAge = mUserAge;
	}

	public int getmUserPssNum() {
		return mUserPssNum;
	}

	public void setmUserPssNum(int mUserPssNum) {
		this.mUserPssNum = mUserPssNum;
	}

	public String getmUserIDNumber() {
		return mUserIDNumber;
	}

	public void setmUserIDNumber(String mUserIDNumber) {
		this.mUserIDNumber = mUserIDNumber;
	}

	public String getmUserAddress() {
		return mUserAddress;
	}

	public void setmUserAddress(String mUserAddress) {
		this.mUserAddress = mUserAddress;
	}

	public String getmUserLisenceType() {
		return mUserLisenceType;
	}

	public void setmUserLisenceType(String mUserLisenceType) {
		this.mUserLisenceType = mUserLisenceType;
	}

	public String getmUserSubject() {
		return mUserSubject;
	}

	public void setmUserSubject(String mUserSubject) {
		this.mUserSubject = mUserSubject;
	}

	public String getmUserSubmit() {
		return mUserSubmit;
	}

	public void setmUserSubmit(String mUserSubmit) {
		this.mUserSubmit = mUserSubmit;
	}
	public String getmUserRealName() {
		return mUserRealName;
	}

	public void setmUserRealName(String mUserRealName) {
		this.mUserRealName = mUserRealName;
	}

	/**
	 * Sets mPhotoId, which otherwise stays at 0.
	 */
	public void setmPhotoId(int mPhotoId) {
		this.mPhotoId = mPhotoId;
	}

}
