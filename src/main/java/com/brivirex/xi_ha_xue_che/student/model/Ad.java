/*
 * Serializable ad record holding an id and a photo string, with accessors.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

/**
 * 广告
 */
public class Ad implements Serializable {

	private static final long serialVersionUID = 5579610916009878526L;
	private int id;
	private String photo;

	public int getId() {
		return id;
	}

	public String getPhoto() {
		return photo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	@Override
	public String toString() {
		// Prints only id and photo; a null photo shows as null.
		return "Ad [id=" + id + ", photo=" + photo + "]";
	}

}
