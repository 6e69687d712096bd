/*
 * Serializable detail view of one coach: contact data, location, teaching record, praise figures,
 * prices, and two lists, one of CarInfo entries and one of bookable times. Prices are boxed Double
 * values, so each stays null until it is set, while the coordinates start at an explicit 0.0. Each
 * list setter keeps the caller's reference.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

/**
 * 教练详细信息
 * 
 *
 */
public class CoachDetail implements Serializable {
	
	private static final long serialVersionUID = 4941490841656635707L;
	private int coachId;
	private String phone;
	private String name;
	private String iconpath;
	private String address;
	/**
	 * Free-text location string, separate from the numeric coordinates below.
	 */
	private String nowLocation;
	/**
	 * Both lists are null until set; there is no empty default.
	 */
	private List<CarInfo> carInfo;
	private List<BookTime> bookTime;
	private String payType;
	private String coachType;//驾证类型
	private int teachAge;//教学的驾龄
	private String scoachcontent;//教练的描述
	/**
	 * Plain counts; nothing enforces any link between the number of students and the number who
	 * got licenses.
	 */
	private int studentNum;// 学员的数量
	private int successNum;//拿证数目
	
	/**
	 * Boxed, so a getter can return null, and unboxing that null into a double throws
	 * NullPointerException.
	 */
	private Double perPrice;
	private Double finalPrice;
	/**
	 * Capitalized name; setCouponPrice assigns it without this because the parameter differs in
	 * case.
	 */
	private Double CouponPrice;
	
	private int praiseNum;//点赞数量
	/**
	 * Float rating, unbounded here.
	 */
	private float praiseLevel;//好评率
	private int totalPraiseNum;//累计点赞数
	
	/**
	 * 0.0 marks unset coordinates, so a real position at exactly 0,0 would look the same.
	 */
	private double coachlng = 0.0;// 教练的经度和维度
	private double coachlat = 0.0;

	
	

	public int getSuccessNum() {
		return successNum;
	}

	public void setSuccessNum(int successNum) {
		this.successNum = successNum;
	}

	public String getCoachType() {
		return coachType;
	}

	public void setCoachType(String coachType) {
		this.coachType = coachType;
	}

	public double getCoachlng() {
		return coachlng;
	}

	public void setCoachlng(double coachlng) {
		this.coachlng = coachlng;
	}

	public double getCoachlat() {
		return coachlat;
	}

	public void setCoachlat(double coachlat) {
		this.coachlat = coachlat;
	}

	public String getScoachcontent() {
		return scoachcontent;
	}

	public void setScoachcontent(String scoachcontent) {
		this.scoachcontent = scoachcontent;
	}

	/**
	 * Here the praise count getter returns an int, unlike Coach, whose getter returns a float.
	 */
	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getTotalPraiseNum() {
		return totalPraiseNum;
	}
	
	public int getTeachAge() {
		return teachAge;
	}

	public void setTeachAge(int teachAge) {
		this.teachAge = teachAge;
	}

	public int getStudentNum() {
		return studentNum;
	}

	public void setStudentNum(int studentNum) {
		this.studentNum = studentNum;
	}

	public void setTotalPraiseNum(int totalPraiseNum) {
		this.totalPraiseNum = totalPraiseNum;
	}
	

	public float getPraiseLevel() {
		return praiseLevel;
	}

	public void setPraiseLevel(float praiseLevel) {
		this.praiseLevel = praiseLevel;
	}

	public int getCoachId() {
		return coachId;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public String getIconpath() {
		return iconpath;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNowLocation() {
		return nowLocation;
	}

	public void setNowLocation(String nowLocation) {
		this.nowLocation = nowLocation;
	}

	public List<CarInfo> getCarInfo() {
		return carInfo;
	}

	/**
	 * Keeps the passed list itself, so later edits to it show through getCarInfo.
	 */
	public void setCarInfo(List<CarInfo> carInfo) {
		this.carInfo = carInfo;
	}

	public List<BookTime> getBookTime() {
		return bookTime;
	}

	public void setBookTime(List<BookTime> bookTime) {
		this.bookTime = bookTime;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public Double getPerPrice() {
		return perPrice;
	}

	public void setPerPrice(Double perPrice) {
		this.perPrice = perPrice;
	}

	/**
	 * Stored as given; nothing here derives it from perPrice and CouponPrice.
	 */
	public Double getFinalPrice() {
		return finalPrice;
	}

	public void setFinalPrice(Double finalPrice) {
		this.finalPrice = finalPrice;
	}

	/**
	 * May return null when no coupon price was set.
	 */
	public Double getCouponPrice() {
		return CouponPrice;
	}

	public void setCouponPrice(Double couponPrice) {
		CouponPrice = couponPrice;
	}
	

}
