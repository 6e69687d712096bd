/*
 * Serializable coach record gathering personal data, school, location, car, praise and service
 * counts, teaching years and a list of student reviews. Each field has a plain getter and setter,
 * with two quirks: distance has both int and double setters, and the praise count is returned as a
 * float. Defaults are Java's own: 0 for numbers, and null for strings and the review list.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 教练
 *
 */
public class Coach implements Serializable {
	/**
	 * 
	 * 序列化
	 */
	private static final long serialVersionUID = -596710433298628755L;

	private int id;
	private String name;// 名字
	/**
	 * Separate from id; the two ints are set independently.
	 */
	private int coachId;// 教练Id
	private String phone;// 手机号
	private String iconpath;//图片的地址路径
	private String sex;// 性别
	/**
	 * This is a double, so setDistance(int) widens its argument; both setters write this field.
	 */
	private double distance;// 距离
	private double per;
	private String type;//车的类型

	private String schoolId;// 学校Id
	private String schoolName;// 学校名字
	private String address;//地址
	private double lng;
	private double lat;
	private String cityName;

	private String carname;// 车辆名字
	private String carnumber;// 车辆
	private String carType;// 车辆类型
	
	/**
	 * Stored as an int, but getPraiseNum returns it widened to float, e.g. 12 comes back as 12.0f.
	 */
	private int praiseNum;//点赞数量
	/**
	 * Float rating; nothing here bounds its range.
	 */
	private float praiseLevel;//好评率
	private int totalPraiseNum;//累计点赞数
	
	/**
	 * Independent counters; nothing keeps the done count at or below the service count.
	 */
	private int serviceCount;//服务计数
	private int serviceDoneCount;//服务完成数目
	
	/**
	 * Holds the list reference passed in, and is null until setEvaluteList runs.
	 */
	private ArrayList<CoachEvalution> evaluteList;//用户评论结合

	/**
	 * A string, unlike the int city ids in City.
	 */
	private String cityid;// 教练所属的城市

	/**
	 * Stored as free text; nothing here parses it as a number.
	 */
	private String rate;
	private int teachYear;//教练的驾龄
	
	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public ArrayList<CoachEvalution> getEvaluteList() {
		return evaluteList;
	}

	public void setEvaluteList(ArrayList<CoachEvalution> evaluteList) {
		this.evaluteList = evaluteList;
	}

	public int getTeachYear() {
		return teachYear;
	}

	public void setTeachYear(int teachYear) {
		this.teachYear = teachYear;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCarname() {
		return carname;
	}

	public void setCarname(String carname) {
		this.carname = carname;
	}

	public String getCarnumber() {
		return carnumber;
	}

	public void setCarnumber(String carnumber) {
		this.carnumber = carnumber;
	}

	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}


	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getServiceCount() {
		return serviceCount;
	}

	public void setServiceCount(int serviceCount) {
		this.serviceCount = serviceCount;
	}

	public int getServiceDoneCount() {
		return serviceDoneCount;
	}

	public void setServiceDoneCount(int serviceDoneCount) {
		this.serviceDoneCount = serviceDoneCount;
	}

	public int getTotalPraiseNum() {
		return totalPraiseNum;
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

	public int getId() {
		return id;
	}

	public int getCoachId() {
		return coachId;
	}

	public double getDistance() {
		return distance;
	}

	public String getCityName() {
		return cityName;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public double getPer() {
		return per;
	}

	public String getPhone() {
		return phone;
	}

	public String getSchoolId() {
		return schoolId;
	}

	public String getSchoolName() {
		return schoolName;
	}

	/**
	 * Widens the int count, so callers get a float even though only whole values are stored.
	 */
	public float getPraiseNum() {
		return praiseNum;
	}

	public String getSex() {
		return sex;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCoachId(int coachId) {
		this.coachId = coachId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	/**
	 * Integer overload: the value widens to double, so 5 becomes 5.0.
	 */
	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPer(double per) {
		this.per = per;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSchoolId(String schoolId) {
		this.schoolId = schoolId;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}
	public String getIconpath() {
		return iconpath;
	}

	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	/**
	 * Static; returns the class's fixed serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Double overload; a call with an int literal picks the int overload instead, with the same
	 * stored result.
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

}
