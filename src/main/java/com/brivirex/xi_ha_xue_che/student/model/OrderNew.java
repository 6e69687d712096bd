/*
 * Holds one order with a coach: the coach's name, photo, phone, school and car number, the user
 * and order ids, status code and title, appointment and order times, price and pay type, licence
 * and lesson, the appointed periods, a pay time limit, comments from coach and student, and cancel
 * type, reason, tips and reason texts. It implements Serializable, so any field added must itself
 * be serializable or marked transient, or writing the object throws NotSerializableException.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

public class OrderNew implements Serializable {
	/**
	 * Fixed at 1L so the serialized form keeps one version id; changing it makes copies written
	 * with the old value fail with InvalidClassException when read back.
	 */
	private static final long serialVersionUID = 1L;

	private String coachName;
	private String coachHeadphoto;
	private String coachPhone;
	private String coachSchoolName;
	private String coachCarNo;
	private int userId;
	private String orderNo;
	private int orderId;
	/**
	 * orderStatus and payTypeId are numeric codes kept beside the texts in orderStatustitle and
	 * payTypetitle; each pair is stored separately and one is never derived from the other.
	 */
	private int orderStatus;
	private String orderStatustitle;
	private String appointTime;
	private String orderTime;
	private int coachId;
	/**
	 * price is a double, while MySchoolOrder keeps prices as strings, so amounts moved between the
	 * two need converting and formatting by the caller.
	 */
	private double price;
	private int payTypeId;
	private String payTypetitle;
	private String licence;
	private String lesson;
	/**
	 * appointPeriod is kept as the very list passed in and is null until set, so readers check for
	 * null before listing the periods.
	 */
	private List<String> appointPeriod;
	/**
	 * payTtimelimit is an int that reads 0 until set.
	 */
	private int payTtimelimit;
	private String coachComment;
	private String studentComment;
	private int isStudentcommented;
	private String cancelType;
	private String cancelReason;
	private String cancelTips;
	/**
	 * reason1 to reason4 and canceList are kept apart: setting the single slots does not fill the
	 * list, and setting the list does not fill the slots.
	 */
	private String reason1;
	private String reason2;
	private String reason3;
	private String reason4;
	private List<String> canceList;

	public String getCoachName() {
		return coachName;
	}

	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}

	public String getCoachHeadphoto() {
		return coachHeadphoto;
	}

	public void setCoachHeadphoto(String coachHeadphoto) {
		this.coachHeadphoto = coachHeadphoto;
	}

	public String getCoachPhone() {
		return coachPhone;
	}

	public void setCoachPhone(String coachPhone) {
		this.coachPhone = coachPhone;
	}

	public String getCoachSchoolName() {
		return coachSchoolName;
	}

	public void setCoachSchoolName(String coachSchoolName) {
		this.coachSchoolName = coachSchoolName;
	}

	public void setCoachCarNo(String coachCarNo) {
		this.coachCarNo = coachCarNo;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setOrderStatustitle(String orderStatustitle) {
		this.orderStatustitle = orderStatustitle;
	}

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public int getCoachId() {
		return coachId;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getPayTypeId() {
		return payTypeId;
	}

	public void setPayTypeId(int payTypeId) {
		this.payTypeId = payTypeId;
	}

	public String getPayTypetitle() {
		return payTypetitle;
	}

	public void setPayTypetitle(String payTypetitle) {
		this.payTypetitle = payTypetitle;
	}

	public String getLicence() {
		return licence;
	}

	public void setLicence(String licence) {
		this.licence = licence;
	}

	public String getLesson() {
		return lesson;
	}

	public void setLesson(String lesson) {
		this.lesson = lesson;
	}

	public List<String> getAppointPeriod() {
		return appointPeriod;
	}

	public void setAppointPeriod(List<String> appointPeriod) {
		this.appointPeriod = appointPeriod;
	}

	public int getPayTtimelimit() {
		return payTtimelimit;
	}

	public void setPayTtimelimit(int payTtimelimit) {
		this.payTtimelimit = payTtimelimit;
	}

	public void setCoachComment(String coachComment) {
		this.coachComment = coachComment;
	}

	public String getStudentComment() {
		return studentComment;
	}

	public void setStudentComment(String studentComment) {
		this.studentComment = studentComment;
	}

	public int getIsStudentcommented() {
		return isStudentcommented;
	}

	public void setCancelType(String cancelType) {
		this.cancelType = cancelType;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public void setCancelTips(String cancelTips) {
		this.cancelTips = cancelTips;
	}

	public void setReason1(String reason1) {
		this.reason1 = reason1;
	}

	public void setReason2(String reason2) {
		this.reason2 = reason2;
	}

	public void setReason3(String reason3) {
		this.reason3 = reason3;
	}

	public void setReason4(String reason4) {
		this.reason4 = reason4;
	}

	public List<String> getCanceList() {
		return canceList;
	}

	public void setCanceList(List<String> canceList) {
		this.canceList = canceList;
	}
}
