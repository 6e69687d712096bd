/*
 * Holds one school list entry: its id, name, brand id, icon path, distance, three offers (time,
 * commom and vip) each with a price string, a time class, and left and right description texts.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class School {
	/**
	 * schoolId is an int that reads 0 until set.
	 */
	private int schoolId;
	private String name;
	private String brandId;
	private String iconPath;
	/**
	 * distance is the only double, so it can be compared or sorted directly, unlike the string
	 * prices beside it.
	 */
	private double distance;
	private String time;
	/**
	 * Each offer is a name and price string pair (time with timePrice, commom with commomPrice,
	 * vip with vipPrice); the class never checks that both halves are set, so either may be null.
	 */
	private String timePrice;
	private String commom;
	private String commomPrice;
	private String vip;
	private String vipPrice;
	private String timeClass;
	private String descTimeLeft;
	private String descTimeRight;

	public int getSchoolId() {
		return schoolId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getIconPath() {
		return iconPath;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTimePrice() {
		return timePrice;
	}

	public void setTimePrice(String timePrice) {
		this.timePrice = timePrice;
	}

	public String getCommom() {
		return commom;
	}

	public void setCommom(String commom) {
		this.commom = commom;
	}

	public String getCommomPrice() {
		return commomPrice;
	}

	public void setCommomPrice(String commomPrice) {
		this.commomPrice = commomPrice;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getTimeClass() {
		return timeClass;
	}

	public void setTimeClass(String timeClass) {
		this.timeClass = timeClass;
	}

	public String getDescTimeLeft() {
		return descTimeLeft;
	}

	public void setDescTimeLeft(String descTimeLeft) {
		this.descTimeLeft = descTimeLeft;
	}

	public String getDescTimeRight() {
		return descTimeRight;
	}

	public void setDescTimeRight(String descTimeRight) {
		this.descTimeRight = descTimeRight;
	}
}
