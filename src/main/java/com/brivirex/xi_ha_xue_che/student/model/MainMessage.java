/*
 * Holds a notice summary: read and unread counts, a notice text and time, and a list of Message
 * objects. Counts start at 0 and text at "", but messlist stays null until set. Unlike Message,
 * this class is not Serializable.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.util.ArrayList;

public class MainMessage {
	private int unread_notice_num = 0;
	private String notice_content = "";
	private String notice_time = "";
	private int read_notice_num = 0;
	private ArrayList<Message> messlist;

	public String getNotice_time() {
		return notice_time;
	}

	public void setNotice_time(String notice_time) {
		this.notice_time = notice_time;
	}

	public int getUnread_notice_num() {
		return unread_notice_num;
	}

	public void setUnread_notice_num(int unread_notice_num) {
		this.unread_notice_num = unread_notice_num;
	}

	public String getNotice_content() {
		return notice_content;
	}

	public void setNotice_content(String notice_content) {
		this.notice_content = notice_content;
	}

	public int getRead_notice_num() {
		return read_notice_num;
	}

	public void setRead_notice_num(int read_notice_num) {
		this.read_notice_num = read_notice_num;
	}

	/**
	 * Returns the stored list itself, so a caller that modifies it changes this object's list.
	 */
	public ArrayList<Message> getMesslist() {
		return messlist;
	}

	public void setMesslist(ArrayList<Message> messlist) {
		this.messlist = messlist;
	}

}
