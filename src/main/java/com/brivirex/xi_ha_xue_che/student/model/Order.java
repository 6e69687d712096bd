/*
 * Serializable record of one booking order: ids for the user, coach and order, descriptive
 * strings, a list of time strings, a total price, and int codes for status, comment flags and
 * cancellation. Most string fields default to "" so they read as empty rather than null, while
 * timeList stays null until set. Each method reads or writes only one field, and no checks tie
 * related fields together.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

public class Order  implements Serializable{
	/**
	 * An explicit id keeps already serialized orders readable after compatible class changes.
	 * Changing it makes old serialized forms fail to load.
	 */
	private static final long serialVersionUID = 7485348209215763121L;
	/**
	 * Only the two values listed are defined here, but the setter stores any other int as is.
	 */
	private int canceltype=0;// 类型    0：学员自己取消   1：教练取消
	private String lisenceName="";
	private String lessonName="";
	/**
	 * Defaults to 0 and is replaced wholesale by setCountdonw. Nothing in this class decrements
	 * it.
	 */
	private int countdonw=0;
	private int orderId=0;
	private String ordertime="";// 下单时间 
	private String orderNumber = "";// 订单号
	/**
	 * With no initializer, userId, coacheId and orderStatus read 0 and totalPrice reads 0.0 until
	 * set. An unset value therefore cannot be told from a real zero.
	 */
	private int userId;// 用户ID
	/**
	 * Null until set, and the setter stores the caller's list without copying. Serialization works
	 * only if that list implementation is serializable.
	 */
	private List<String> timeList;
	private int coacheId; // 教练ID
	private String coachPhone = ""; // 教练手机号
	private String bookingTime = "";// 预约时间
	private String schooleName = ""; // 驾校名称
	private String coachName = ""; // 教练名称
	private String iconpath="";//教练的头像
	private double totalPrice;// 总价
	private String paytype="";//支付方式
	private int orderStatus;//订单状态
	/**
	 * Each comment text has an int flag beside it, and setting the text does not change the flag,
	 * so the two are set separately.
	 */
	private String studentcomment="";
	private int isstudentComment;
	private String coachcomment="";
	private int iscoachcomment;
	private String cancelcomment="";
	
	
	public int getCanceltype() {
		return canceltype;
	}
	public void setCanceltype(int canceltype) {
		this.canceltype = canceltype;
	}
	public String getLisenceName() {
		return lisenceName;
	}
	public void setLisenceName(String lisenceName) {
		this.lisenceName = lisenceName;
	}
	public String getLessonName() {
		return lessonName;
	}
	public void setLessonName(String lessonName) {
		this.lessonName = lessonName;
	}
	public String getOrdertime() {
		return ordertime;
	}
	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}
	public String getCancelcomment() {
		return cancelcomment;
	}
	public void setCancelcomment(String cancelcomment) {
		this.cancelcomment = cancelcomment;
	}
	public int getCountdonw() {
		return countdonw;
	}
	public int getIsstudentComment() {
		return isstudentComment;
	}
	public void setIsstudentComment(int isstudentComment) {
		this.isstudentComment = isstudentComment;
	}
	public String getStudentcomment() {
		return studentcomment;
	}
	public void setStudentcomment(String studentcomment) {
		this.studentcomment = studentcomment;
	}
	public int getIscoachcomment() {
		return iscoachcomment;
	}
	public void setIscoachcomment(int iscoachcomment) {
		this.iscoachcomment = iscoachcomment;
	}
	public String getCoachcomment() {
		return coachcomment;
	}
	public void setCoachcomment(String coachcomment) {
		this.coachcomment = coachcomment;
	}
	public void setCountdonw(int countdonw) {
		this.countdonw = countdonw;
	}
	public int getCoacheId() {
		return coacheId;
	}
	public void setCoacheId(int coacheId) {
		this.coacheId = coacheId;
	}
	public String getCoachPhone() {
		return coachPhone;
	}
	public void setCoachPhone(String coachPhone) {
		this.coachPhone = coachPhone;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public List<String> getTimeList() {
		return timeList;
	}
	public void setTimeList(List<String> timeList) {
		this.timeList = timeList;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public String getBookingTime() {
		return bookingTime;
	}
	public void setBookingTime(String bookingTime) {
		this.bookingTime = bookingTime;
	}
	public String getSchooleName() {
		return schooleName;
	}
	public void setSchooleName(String schooleName) {
		this.schooleName = schooleName;
	}
	public String getCoachName() {
		return coachName;
	}
	public void setCoachName(String coachName) {
		this.coachName = coachName;
	}
	public String getIconpath() {
		return iconpath;
	}
	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}
	
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getPaytype() {
		return paytype;
	}
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	public int getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}
	/**
	 * Static accessor exposing the class's serialization id. It does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
