/*
 * Plain holder for six string values describing one record, each with a getter and setter. All six
 * start as null.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class History {
	
	/**
	 * The fields have no access modifier, so classes in this package can read and write them
	 * directly without going through the setters.
	 */
	String site_id;
	String car_id;
	String user_id;
	String record_number;
	String user_card;
	String record_time;
	public String getSite_id() {
		return site_id;
	}
	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}
	public String getCar_id() {
		return car_id;
	}
	public void setCar_id(String car_id) {
		this.car_id = car_id;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getRecord_number() {
		return record_number;
	}
	public void setRecord_number(String record_number) {
		this.record_number = record_number;
	}
	public String getUser_card() {
		return user_card;
	}
	public void setUser_card(String user_card) {
		this.user_card = user_card;
	}
	public String getRecord_time() {
		return record_time;
	}
	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}
	
	
}
