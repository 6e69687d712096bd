/*
 * Holds one entry of a BookTime's list: id, unit time, start and end times, licence, subject,
 * price and final price, school id, time added and whether it is appointed.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

public class BookTimeList implements Serializable {
	/**
	 * Kept fixed at 1, so serialized copies can still be read after fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String unittime;
	private String startTime;
	private String endTime;
	private String lisence;
	private String subject;
	/**
	 * Both prices are doubles, so a sum such as 0.1 + 0.2 doesn't come out as exactly 0.3.
	 */
	private double price;
	private int schoolId;
	private String addTime;
	private double finalPrice;
	/**
	 * Kept as a String, not a boolean, so callers compare its text.
	 */
	private String isAppointed;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUnittime(String unittime) {
		this.unittime = unittime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getLisence() {
		return lisence;
	}

	public void setLisence(String lisence) {
		this.lisence = lisence;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setFinalPrice(double finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getIsAppointed() {
		return isAppointed;
	}

	public void setIsAppointed(String isAppointed) {
		this.isAppointed = isAppointed;
	}
}
