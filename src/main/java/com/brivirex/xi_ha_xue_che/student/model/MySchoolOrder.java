/*
 * Holds one order with a school: the city, school name, address, thumb and nearest phone, the
 * chosen shift and licence, the order number, sign time, status and pay type, two prices, a
 * comment status, ids, tips, and reason texts. All values pass through plain accessors with no
 * checks, so the object keeps whatever its filler writes, nulls included.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.util.List;

public class MySchoolOrder {
	private String city;
	private String schoolName;
	private String schoolAddress;
	/**
	 * shiftsId and shifts hold the shift as an id and as text; nothing here keeps them in step, so
	 * setting one leaves the other unchanged.
	 */
	private int shiftsId;
	private String shifts;
	private String licence;
	private String schoolThumb;
	private String nearestPhone;
	private String orderNum;
	private String signTime;
	private String orderStatus;
	private String payType;
	/**
	 * finalPrice and price are separate strings; no discount or total is worked out here, so both
	 * are shown as given.
	 */
	private String finalPrice;
	private String price;
	/**
	 * commentStatus is an int that reads 0 when never set; which codes it may hold is not defined
	 * in this class.
	 */
	private int commentStatus;
	/**
	 * orderId and schoolId are ints that likewise read 0 until set.
	 */
	private int orderId;
	private int schoolId;
	private String tips;
	/**
	 * reason1 to reason4 are four fixed slots beside the reason list; the class never copies
	 * between them, so callers must fill whichever form they later read.
	 */
	private String reason1;
	private String reason2;
	private String reason3;
	private String reason4;
	/**
	 * reason is stored and returned as the same list object and is null until setReason runs, so
	 * readers check for null first.
	 */
	private List<String> reason;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public String getSchoolAddress() {
		return schoolAddress;
	}

	public void setSchoolAddress(String schoolAddress) {
		this.schoolAddress = schoolAddress;
	}

	public int getShiftsId() {
		return shiftsId;
	}

	public void setShiftsId(int shiftsId) {
		this.shiftsId = shiftsId;
	}

	public String getShifts() {
		return shifts;
	}

	public void setShifts(String shifts) {
		this.shifts = shifts;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public String getSchoolThumb() {
		return schoolThumb;
	}

	public void setSchoolThumb(String schoolThumb) {
		this.schoolThumb = schoolThumb;
	}

	public String getNearestPhone() {
		return nearestPhone;
	}

	public void setNearestPhone(String nearestPhone) {
		this.nearestPhone = nearestPhone;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(String finalPrice) {
		this.finalPrice = finalPrice;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(int commentStatus) {
		this.commentStatus = commentStatus;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setSchoolId(int schoolId) {
		this.schoolId = schoolId;
	}

	public String getTips() {
		return tips;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

	public String getReason1() {
		return reason1;
	}

	public void setReason1(String reason1) {
		this.reason1 = reason1;
	}

	public String getReason2() {
		return reason2;
	}

	public void setReason2(String reason2) {
		this.reason2 = reason2;
	}

	public String getReason3() {
		return reason3;
	}

	public void setReason3(String reason3) {
		this.reason3 = reason3;
	}

	public String getReason4() {
		return reason4;
	}

	public void setReason4(String reason4) {
		this.reason4 = reason4;
	}

	public List<String> getReason() {
		return reason;
	}

	public void setReason(List<String> reason) {
		this.reason = reason;
	}
}
