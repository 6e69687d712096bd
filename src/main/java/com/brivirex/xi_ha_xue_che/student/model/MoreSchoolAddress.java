/*
 * Holds one school address entry: the street address, phone, two location coordinates and a
 * distance, all kept as strings.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class MoreSchoolAddress {
	private String address;
	private String phone;
	private String location_x;
	private String location_y;
	/**
	 * distance is text rather than a number, so sorting by it needs parsing first; location_x and
	 * location_y are strings in the same way.
	 */
	private String distance;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setLocation_x(String location_x) {
		this.location_x = location_x;
	}

	public void setLocation_y(String location_y) {
		this.location_y = location_y;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getLocation_x() {
		return location_x;
	}

	public String getLocation_y() {
		return location_y;
	}

	public String getDistance() {
		return distance;
	}
}
