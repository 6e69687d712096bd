/*
 * Pairs a date with its list of BookTimeList entries. BookTimeList is Serializable as well, so the
 * pair can be serialized whole when the list type is too.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

public class BookTime implements Serializable {
	private static final long serialVersionUID = 1L;

	private String date;
	private List<BookTimeList> bookTimeList;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public List<BookTimeList> getBookTimeList() {
		return bookTimeList;
	}

	public void setBookTimeList(List<BookTimeList> bookTimeList) {
		this.bookTimeList = bookTimeList;
	}
}
