/*
 * Holds an image url, title, date text and header id for one news item, each with a getter and a
 * setter. The date is kept as a string and is never parsed.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class HeadMidNews {
	private String imageurl;
	private String title;
	private String date;
	private int headerId;

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getHeaderId() {
		return headerId;
	}

	public void setHeaderId(int headerId) {
		this.headerId = headerId;
	}
}
