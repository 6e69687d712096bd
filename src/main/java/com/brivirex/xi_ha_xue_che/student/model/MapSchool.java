/*
 * Holds one school's map entry as text: an id, a latitude and longitude, a location, a school
 * name, a thumb and a brand, all kept as strings.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class MapSchool {
	private String brand;
	private String l_school_id;
	/**
	 * Latitude and longitude stay strings, so whoever places the entry on a map must parse them,
	 * and a null or malformed value is not checked here.
	 */
	private String lat;
	private String lng;
	private String location;
	private String s_school_name;
	private String s_thumb;

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getL_school_id() {
		return l_school_id;
	}

	public void setL_school_id(String l_school_id) {
		this.l_school_id = l_school_id;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setS_school_name(String s_school_name) {
		this.s_school_name = s_school_name;
	}

	public void setS_thumb(String s_thumb) {
		this.s_thumb = s_thumb;
	}
}
