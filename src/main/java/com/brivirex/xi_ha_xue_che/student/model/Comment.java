/*
 * Student comment record: an id, a total comment count kept as a string, an average star number,
 * one school star rating with its text and add time, a username and a photo id. It has plain
 * getters and setters with no validation.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class Comment {

	/**
	 * 学员备注,点评
	 */
	private int id;//学生的唯一编码，查询点评信息的依据
	/**
	 * A string, so numeric use needs parsing, and an empty or null value gives no number.
	 */
	private String total_comment_num;//总共的评论数目
	/**
	 * An integer average, so a fractional mean like 4.6 cannot be held here.
	 */
	private int average_star_num;//平均评分
	
	private int school_star;//星级
	private String school_content;
	private String addtime;
	private String s_username;//用户的名字
	private int photoId;//用户icon
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTotal_comment_num() {
		return total_comment_num;
	}
	public void setTotal_comment_num(String total_comment_num) {
		this.total_comment_num = total_comment_num;
	}
	public int getAverage_star_num() {
		return average_star_num;
	}
	public void setAverage_star_num(int average_star_num) {
		this.average_star_num = average_star_num;
	}
	public int getSchool_star() {
		return school_star;
	}
	public void setSchool_star(int school_star) {
		this.school_star = school_star;
	}
	public String getSchool_content() {
		return school_content;
	}
	public void setSchool_content(String school_content) {
		this.school_content = school_content;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getS_username() {
		return s_username;
	}
	public void setS_username(String s_username) {
		this.s_username = s_username;
	}
	public int getPhotoId() {
		return photoId;
	}
	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}
	
}
