/*
 * Holds one reply in a media discussion: its ids, the text and date, the like state and count, and
 * the posting user's id, name and photo fields.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class MediaDiscussMore {
	private int comment_id;
	private String content;
	private String date;
	private int id;
	/**
	 * is_like and like_num are kept as strings rather than a boolean and a number, so callers
	 * compare or parse the text themselves.
	 */
	private String is_like;
	private String like_num;
	/**
	 * parent_id and comment_id are plain ints that read 0 when never set, so an unset value cannot
	 * be told apart from a real 0.
	 */
	private int parent_id;
	private String user_id;
	private String user_name;
	private String user_photo;
	private String user_photo_id;

	public int getComment_id() {
		return comment_id;
	}

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIs_like() {
		return is_like;
	}

	public void setIs_like(String is_like) {
		this.is_like = is_like;
	}

	public String getLike_num() {
		return like_num;
	}

	public void setLike_num(String like_num) {
		this.like_num = like_num;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getUser_photo() {
		return user_photo;
	}

	public void setUser_photo(String user_photo) {
		this.user_photo = user_photo;
	}

	public void setUser_photo_id(String user_photo_id) {
		this.user_photo_id = user_photo_id;
	}
}
