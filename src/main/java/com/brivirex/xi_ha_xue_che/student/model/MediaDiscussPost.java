/*
 * Carries the fields of one discussion post: comment and parent ids, content, date, and the
 * posting user's id, name and photo id, written only through setters.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class MediaDiscussPost {
	private int comment_id;
	private String content;
	private String date;
	private int id;
	private int parent_id;
	/**
	 * user_id is an int here, while MediaDiscussMore keeps it as a string, so values moved between
	 * the two must be converted.
	 */
	private int user_id;
	private String user_name;
	private String user_photo_id;

	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_photo_id(String user_photo_id) {
		this.user_photo_id = user_photo_id;
	}
}
