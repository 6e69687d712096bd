/*
 * Holds one evaluation record: its text, deal type, school, star level, time, price, subject,
 * coach, lisence and address.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class MineEvalution {
	private int iXh;
	private String evalutionInfo;
	private String dealtype;
	private String school;
	/**
	 * starLevel is the only float, so a rating such as 3.5 is kept as given; no range is checked.
	 */
	private float starLevel;
	private String time;
	/**
	 * price and time are strings, so callers show or parse them rather than compute with them
	 * here.
	 */
	private String price;
	private String subject;
	private String coach;
	private String lisence;
	private String sAddress;

	/**
	 * The accessors keep the exact spellings setIXh, getsAddress and setsAddress, which any code
	 * finding them by name must match.
	 */
	public void setIXh(int iXh) {
		this.iXh = iXh;
	}

	public String getEvalutionInfo() {
		return evalutionInfo;
	}

	public void setEvalutionInfo(String evalutionInfo) {
		this.evalutionInfo = evalutionInfo;
	}

	public String getDealtype() {
		return dealtype;
	}

	public void setDealtype(String dealtype) {
		this.dealtype = dealtype;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public void setStarLevel(float starLevel) {
		this.starLevel = starLevel;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getCoach() {
		return coach;
	}

	public void setCoach(String coach) {
		this.coach = coach;
	}

	public void setLisence(String lisence) {
		this.lisence = lisence;
	}

	public String getsAddress() {
		return sAddress;
	}

	public void setsAddress(String sAddress) {
		this.sAddress = sAddress;
	}
}
