/*
 * Serializable description of one car: id, name, plate number, type, add time, and four string
 * lists holding image addresses and other per-car entries. Each list setter stores the passed
 * reference, so changes made to that list after setting show through the getter.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆信息
 *
 */
public class CarInfo implements Serializable {
	private static final long serialVersionUID = -5118352300581067494L;
	private int id;
	private String carname;// 车辆名字
	private String carnumber;// 车辆
	private String carType;// 车辆类型
	/**
	 * All four lists stay null until their setters run, so callers must handle null before
	 * iterating.
	 */
	private List<String> carImgUrl;// 车辆图片
	private List<String> carbaoxianList;
	private List<String> carnianjianList;
	private List<String> carjiayouList;
	
	/**
	 * Kept as a raw string; no date parsing happens here.
	 */
	private String addTime;
	
	public List<String> getCarbaoxianList() {
		return carbaoxianList;
	}

	public void setCarbaoxianList(List<String> carbaoxianList) {
		this.carbaoxianList = carbaoxianList;
	}

	public List<String> getCarnianjianList() {
		return carnianjianList;
	}

	public void setCarnianjianList(List<String> carnianjianList) {
		this.carnianjianList = carnianjianList;
	}

	public List<String> getCarjiayouList() {
		return carjiayouList;
	}

	public void setCarjiayouList(List<String> carjiayouList) {
		this.carjiayouList = carjiayouList;
	}

	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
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

	

	public List<String> getCarImgUrl() {
		return carImgUrl;
	}

	/**
	 * Stores the caller's list itself, not a copy.
	 */
	public void setCarImgUrl(List<String> carImgUrl) {
		this.carImgUrl = carImgUrl;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	
	

}
