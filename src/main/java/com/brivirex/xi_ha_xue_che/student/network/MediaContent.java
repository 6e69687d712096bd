/*
 * Carries one article record with text, author, timing and image fields, each exposed through a
 * plain getter and setter with no logic. It implements Serializable, so an instance can be written
 * and read whole through Java serialization. headerId is the only field given an explicit starting
 * value.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import java.io.Serializable;

/**
 * 媒体中心列表，详情
 * 
 */

public class MediaContent implements Serializable {
	/**
	 * 文章内容
	 */
	private String post_content;
	/**
	 * 文章发表时间
	 */
	private String post_date;
	/**
	 * 图片
	 */
	private String thumbnail_img;
	/**
	 * article_id and post_author_id are plain ints with no range check, and both read as 0 until
	 * their setters are called.
	 */
	private int article_id;
	/**
	 * 文章发表时间（时间戳）
	 */
	private int post_timestamp;
	private int post_author_id;
	/**
	 * 文章标题
	 */
	private String post_title;
	/**
	 * 文章分享链接
	 */
	private String guid;
	/**
	 * 文章发表人姓名
	 */
	private String post_author_name;

	/**
	 * Starts at 0 and changes only through setHeaderId; nothing in this class reads it except its
	 * own getter.
	 */
	private int headerId=0;

	public int getHeaderId() {
		return headerId;
	}

	public void setHeaderId(int headerId) {
		this.headerId = headerId;
	}

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public int getPost_author_id() {
		return post_author_id;
	}

	public void setPost_author_id(int post_author_id) {
		this.post_author_id = post_author_id;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public String getPost_content() {
		return post_content;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Returns the stored int unchanged; nothing converts between post_timestamp and post_date, so
	 * the two can disagree if only one of them is set.
	 */
	public int getPost_timestamp() {
		return post_timestamp;
	}

	public void setPost_timestamp(int post_timestamp) {
		this.post_timestamp = post_timestamp;
	}

	public String getPost_date() {
		return post_date;
	}

	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}

	public String getPost_author_name() {
		return post_author_name;
	}

	public void setPost_author_name(String post_author_name) {
		this.post_author_name = post_author_name;
	}

	public String getThumbnail_img() {
		return thumbnail_img;
	}

	public void setThumbnail_img(String thumbnail_img) {
		this.thumbnail_img = thumbnail_img;
	}

}
