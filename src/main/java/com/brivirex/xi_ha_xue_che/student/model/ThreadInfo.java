/*
 * Holds an id, a URL and three int positions: id, URL and start are fixed by the constructor,
 * while end and finished have setters so they can change later.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class ThreadInfo {
	private int id;
	private String url;
	private int start;
	/**
	 * end and finished are ints, so positions beyond Integer.MAX_VALUE, about 2 GB, cannot be
	 * held.
	 */
	private int end;
	private int finished;

	public ThreadInfo(int id, String url, int start, int end, int finished) {
		this.id = id;
		this.url = url;
		this.start = start;
		this.end = end;
		this.finished = finished;
	}

	public int getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}
}
