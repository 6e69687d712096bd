/*
 * Serializable description of one school: name, address, intro, phone, coordinates, ratings, image
 * URLs and two lists. It also holds three parallel offering groups (time, commom and vip), each
 * with a label, class, price, id and a left and right description. Prices and ids are strings, so
 * formatting and parsing are left to callers. Each method reads or replaces one field; setList is
 * overloaded for List and ArrayList, and both overloads store into the same list field.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolDetail implements Serializable{
	
	private String name;
	private String address;
	private String schoolIntro;
	/**
	 * Coordinates default to 0.0, so an unset location reads as 0.0, 0.0 and cannot be told from a
	 * real one.
	 */
	private double location_x;
	private double location_y;
	/**
	 * The Left and Right descriptions for each offering are independent fields, each set on its
	 * own.
	 */
	private String descTimeLeft;
	private String descTimeRight;
	private String descCommonLeft;
	private String descCommonRight;
	private String descVIPLeft;
	private String descVIPRight;
	private String time;//预约时间
	private String commom;//普通车型
	private String vip;//V车型车型
	private String timeClass;//预约时间驾校班制
	private String commomClass;//普通车型驾校班制
	private String VIPClass;//V车型车型驾校班制
	private String phone;
	private String timePrice;//预约时间驾校价格
	private String commomPrice;//普通车型驾校价格
	private String vipPrice;//V车型驾校价格
	private String schoolBanZhi;
	/**
	 * Ids for the three offerings, kept as strings and null until set.
	 */
	private String timeId;
	private String commomId;
	private String vipId;
	/**
	 * 驾校的评价
	 */
	private int comment_num;
	/**
	 * 驾校的评星
	 */
	private int star_num;
	/**
	 * Defaults to 0, like comment_num and star_num.
	 */
	private int schooDetaillId;
	/**
	 * The three lists are null until set and are stored without copying. Serializing this object
	 * succeeds only if each list and its elements are serializable.
	 */
	private List<String>   schoolImgUrl;
	private List<School> list;
	private List<Mine> listmine;
	
	
	public String getTimeId() {
		return timeId;
	}

	public void setTimeId(String timeId) {
		this.timeId = timeId;
	}

	public String getCommomId() {
		return commomId;
	}

	public void setCommomId(String commomId) {
		this.commomId = commomId;
	}

	public String getVipId() {
		return vipId;
	}

	public void setVipId(String vipId) {
		this.vipId = vipId;
	}

	public List<Mine> getListmine() {
		return listmine;
	}

	public void setListmine(List<Mine> listmine) {
		this.listmine = listmine;
	}

	public int getSchooDetaillId() {
		return schooDetaillId;
	}

	public void setSchooDetaillId(int schooDetaillId) {
		this.schooDetaillId = schooDetaillId;
	}

	public String getSchoolBanZhi() {
		return schoolBanZhi;
	}

	public void setSchoolBanZhi(String schoolBanZhi) {
		this.schoolBanZhi = schoolBanZhi;
	}

	public String getTimePrice() {
		return timePrice;
	}

	public void setTimePrice(String timePrice) {
		this.timePrice = timePrice;
	}

	public String getCommomPrice() {
		return commomPrice;
	}

	public void setCommomPrice(String commomPrice) {
		this.commomPrice = commomPrice;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCommom() {
		return commom;
	}

	public void setCommom(String commom) {
		this.commom = commom;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getTimeClass() {
		return timeClass;
	}

	public void setTimeClass(String timeClass) {
		this.timeClass = timeClass;
	}

	public String getCommomClass() {
		return commomClass;
	}

	public void setCommomClass(String commomClass) {
		this.commomClass = commomClass;
	}

	public String getVIPClass() {
		return VIPClass;
	}

	public void setVIPClass(String vIPClass) {
		VIPClass = vIPClass;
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

	public String getDescCommonLeft() {
		return descCommonLeft;
	}

	public void setDescCommonLeft(String descCommonLeft) {
		this.descCommonLeft = descCommonLeft;
	}

	public String getDescCommonRight() {
		return descCommonRight;
	}

	public void setDescCommonRight(String descCommonRight) {
		this.descCommonRight = descCommonRight;
	}

	public String getDescVIPLeft() {
		return descVIPLeft;
	}

	public void setDescVIPLeft(String descVIPLeft) {
		this.descVIPLeft = descVIPLeft;
	}

	public String getDescVIPRight() {
		return descVIPRight;
	}

	public void setDescVIPRight(String descVIPRight) {
		this.descVIPRight = descVIPRight;
	}

	/**
	 * Overload taking any List. A caller passing an expression of static type ArrayList gets the
	 * more specific setList(ArrayList) instead, which stores into the same field, so the result is
	 * identical.
	 */
	public void setList(List<School> list) {
		this.list = list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<String> getSchoolImgUrl() {
		return schoolImgUrl;
	}

	public void setSchoolImgUrl(List<String> schoolImgUrl) {
		this.schoolImgUrl = schoolImgUrl;
	}

	public List<School> getList() {
		return list;
	}

	/**
	 * Overload resolution picks this version for an argument whose static type is ArrayList. For a
	 * static type of List, the other setter runs.
	 */
	public void setList(ArrayList<School> list) {
		this.list = list;
	}

	public String getSchoolIntro() {
		return schoolIntro;
	}

	public void setSchoolIntro(String schoolIntro) {
		this.schoolIntro = schoolIntro;
	}

	public double getLocation_x() {
		return location_x;
	}

	public void setLocation_x(double location_x) {
		this.location_x = location_x;
	}

	public double getLocation_y() {
		return location_y;
	}

	public void setLocation_y(double location_y) {
		this.location_y = location_y;
	}

	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}

	/**
	 * Stored as an int with no range check, so any value passed is kept.
	 */
	public int getStar_num() {
		return star_num;
	}

	public void setStar_num(int star_num) {
		this.star_num = star_num;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
