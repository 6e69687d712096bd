/*
 * Holds one user's profile in memory: account fields such as uid, telphone, name and passWord,
 * identity details such as userIdNumber and realname, learning-time counters and learncarstatus,
 * sex, age, adress, and a list of MineEvalution records. Every field is set and read through plain
 * accessors with no checks, so the object keeps exactly what callers put in, nulls included.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.util.ArrayList;

public class Mine {
	/**
	 * uid, photoid, age and userPssNum are ints that read 0 until set, so 0 cannot be told apart
	 * from a value never filled.
	 */
	private int uid;
	private String telphone;
	private String name;
	private String passWord;
	private String qrcode_url;
	private int photoid;
	private String userIdNumber;
	private String realname;
	private String iconPath;
	/**
	 * learcartime and alllearcartime are separate ints; nothing here ties one to the other, so any
	 * relation between them is up to the code that sets them.
	 */
	private int learcartime;
	private int alllearcartime;
	private String learncarstatus;
	private String sex;
	private int age;
	private int userPssNum;
	private String adress;
	/**
	 * evaluteList is kept as the very list passed in and stays null until setEvaluteList runs, so
	 * readers must check for null before looping over it.
	 */
	private ArrayList<MineEvalution> evaluteList;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getQrcode_url() {
		return qrcode_url;
	}

	public void setQrcode_url(String qrcode_url) {
		this.qrcode_url = qrcode_url;
	}

	public int getPhotoid() {
		return photoid;
	}

	public void setPhotoid(int photoid) {
		this.photoid = photoid;
	}

	public String getUserIdNumber() {
		return userIdNumber;
	}

	public void setUserIdNumber(String userIdNumber) {
		this.userIdNumber = userIdNumber;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public int getLearcartime() {
		return learcartime;
	}

	public void setLearcartime(int learcartime) {
		this.learcartime = learcartime;
	}

	public int getAlllearcartime() {
		return alllearcartime;
	}

	public void setAlllearcartime(int alllearcartime) {
		this.alllearcartime = alllearcartime;
	}

	public String getLearncarstatus() {
		return learncarstatus;
	}

	public void setLearncarstatus(String learncarstatus) {
		this.learncarstatus = learncarstatus;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getUserPssNum() {
		return userPssNum;
	}

	public void setUserPssNum(int userPssNum) {
		this.userPssNum = userPssNum;
	}

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public ArrayList<MineEvalution> getEvaluteList() {
		return evaluteList;
	}

	public void setEvaluteList(ArrayList<MineEvalution> evaluteList) {
		this.evaluteList = evaluteList;
	}
}
