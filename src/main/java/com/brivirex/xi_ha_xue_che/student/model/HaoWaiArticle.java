/*
 * Holds one article's id, author id and name, guide, content, date, timestamp, title and
 * thumbnail, all filled through setters. Only the guide, content and title can be read back.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class HaoWaiArticle {
	/**
	 * Ints default to 0 and strings to null until their setters are called.
	 */
	private int articleId;
	private int post_author_id;
	private String articleGuide;
	private String post_author_name;
	private String post_content;
	private String post_date;
	/**
	 * post_date is text and post_timestamp is a number. They are set separately, so nothing here
	 * keeps them in step.
	 */
	private int post_timestamp;
	private String post_title;
	private String thumbnail_img;

	public void setArticleId(int articleId) {
		this.articleId = articleId;
	}

	public void setPost_author_id(int post_author_id) {
		this.post_author_id = post_author_id;
	}

	public String getArticleGuide() {
		return articleGuide;
	}

	public void setArticleGuide(String articleGuide) {
		this.articleGuide = articleGuide;
	}

	public void setPost_author_name(String post_author_name) {
		this.post_author_name = post_author_name;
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

	public void setPost_timestamp(int post_timestamp) {
		this.post_timestamp = post_timestamp;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public void setThumbnail_img(String thumbnail_img) {
		this.thumbnail_img = thumbnail_img;
	}
}
