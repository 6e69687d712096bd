/*
 * Holds an image url, title and content for one news item, plus a header id that can be set here
 * but not read.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class HeadFootNews {
	private String imageurl;
	private String title;
	private String content;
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setHeaderId(int headerId) {
		this.headerId = headerId;
	}
}
