/*
 * Describes a file to download with its size and progress. The longer constructor also sets its
 * state, site name and address, image url, downloadable flag, site id and car id.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

public class FileInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String url;
	private String fileName;
	/**
	 * length and finished are ints, so a size past Integer.MAX_VALUE, about 2 GB, can't be held.
	 */
	private int length;
	private int finished;
	private int state;
	private String site_name;
	private String site_address;
	private String imgurl;
	private int downloadable;
	private int site_id;
	private int car_id;

	/**
	 * Leaves state, downloadable, site_id and car_id at 0, and the three site strings null.
	 */
	public FileInfo(int id, String url, String fileName, int length, int finished) {
		this.id = id;
		this.url = url;
		this.fileName = fileName;
		this.length = length;
		this.finished = finished;
	}

	public FileInfo(int id, String url, String fileName, int length, int finished, int state,
			String site_name, String site_address, String imgurl, int downloadable, int site_id,
			int car_id) {
		// Sets the first five fields through the short constructor, then sets the rest.
		this(id, url, fileName, length, finished);
		this.state = state;
		this.site_name = site_name;
		this.site_address = site_address;
		this.imgurl = imgurl;
		this.downloadable = downloadable;
		this.site_id = site_id;
		this.car_id = car_id;
	}

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Only length, finished and state can change after construction.
	 */
	public void setLength(int length) {
		this.length = length;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getSite_name() {
		return site_name;
	}

	public String getSite_address() {
		return site_address;
	}

	public String getImgurl() {
		return imgurl;
	}

	public int getsite_id() {
		return site_id;
	}

	public int getcar_id() {
		return car_id;
	}
}
