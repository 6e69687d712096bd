/*
 * Serializable record of one message with an int id and four string fields, and the element type
 * of MainMessage's list. Read state is kept as text rather than a boolean.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

// 消息id，内容，发送人，发送时间，阅读状态
public class Message implements Serializable {
	/**
	 * A fixed version id lets previously serialized instances still deserialize after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String content;
	private String fromstring;
	private String fstime;
	private String readString;

	public String getReadString() {
		return readString;
	}

	public void setReadString(String readString) {
		this.readString = readString;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFstime() {
		return fstime;
	}

	public void setFstime(String fstime) {
		this.fstime = fstime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFromstring() {
		return fromstring;
	}

	public void setFromstring(String fromstring) {
		this.fromstring = fromstring;
	}

}
