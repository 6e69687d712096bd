/*
 * An immutable record: the constructor sets every field once, and afterwards the fields are only
 * read through getters.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class BackSave {
	private String id;
	private int state;
	private int progress;
	private int name;
	private int site_id;
	private int car_id;
	private int local_state;
	private String url;
	private String picture;
	private String site;
	private String gps;

	/**
	 * Arguments go in the order id, state, progress, name, site_id, car_id, local_state, then url,
	 * picture, site, gps. The six ints after id sit side by side, so swapping two of them still
	 * compiles.
	 */
	public BackSave(String id, int state, int progress, int name, int site_id, int car_id,
			int local_state, String url, String picture, String site, String gps) {
		this.id = id;
		this.state = state;
		this.progress = progress;
		this.name = name;
		this.site_id = site_id;
		this.car_id = car_id;
		this.local_state = local_state;
		this.url = url;
		this.picture = picture;
		this.site = site;
		this.gps = gps;
	}

	public String getId() {
		return id;
	}

	public int getState() {
		return state;
	}

	public int getProgress() {
		return progress;
	}

	public int getName() {
		return name;
	}

	public int getSite_id() {
		return site_id;
	}

	public int getCar_id() {
		return car_id;
	}

	public int getLocal_state() {
		return local_state;
	}

	public String getUrl() {
		return url;
	}

	public String getPicture() {
		return picture;
	}

	public String getSite() {
		return site;
	}

	public String getGps() {
		return gps;
	}
}
