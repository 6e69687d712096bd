/*
 * Holds a LisenceType's id and name together with a list of LessonType entries under it.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.util.List;

public class LisenceType {
	private int id;
	private String name;
	/**
	 * The setter stores the list itself and the getter hands back that same object, so changes a
	 * caller makes show here too; it is null until set.
	 */
	private List<LessonType> lessonType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<LessonType> getLessonType() {
		return lessonType;
	}

	public void setLessonType(List<LessonType> lessonType) {
		this.lessonType = lessonType;
	}
}
