/*
 * Holds one article's author, title, guid, content, date, thumbnail url and header id, all filled
 * through setters. Only the title and content can be read back.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class Article {
	private String post_author;
	private String post_title;
	private String guid;
	private String post_content;
	private String post_date;
	private String thumbnail_img;
	/**
	 * A plain int, so it is 0 until setHeaderId is called.
	 */
	private int headerId;

	public void setPost_author(String post_author) {
		this.post_author = post_author;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getPost_content() {
		return post_content;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}

	public void setThumbnail_img(String thumbnail_img) {
		this.thumbnail_img = thumbnail_img;
	}

	public void setHeaderId(int headerId) {
		this.headerId = headerId;
	}
}
