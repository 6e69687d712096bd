/*
 * Serializable pair of two URL strings, one for cars and one for a site, which can be set by the
 * constructor or by setters.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

public class Car_SiteInfo implements Serializable {
	/**
	 * 网址信息和车型信息
	 */
	private String carurl;
	private String siteurl;

	public void setCarurl(String carurl) {
		this.carurl = carurl;
	}

	public void setSiteurl(String siteurl) {
		this.siteurl = siteurl;
	}

	public Car_SiteInfo(String carurl, String siteurl) {
		super();
		this.carurl = carurl;
		this.siteurl = siteurl;
	}

	/**
	 * Leaves both URLs null.
	 */
	public Car_SiteInfo() {
		super();
	}

	public String getCarurl() {
		return carurl;
	}

	public String getSiteurl() {
		return siteurl;
	}

}
