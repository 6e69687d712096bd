/*
 * One student review of a coach: avatar path, name, float rating and review text, with m-prefixed
 * accessors. All fields start as null or 0 until they are set.
 */
package com.brivirex.xi_ha_xue_che.student.model;

/**
 * 教练评论
 *
 */
public class CoachEvalution {

	private String mStudentImg;
	private String mStudentName;
	/**
	 * Float rating; nothing here limits its range, e.g. 4.5 is stored as given.
	 */
	private float mStudentRating;
	private String mStudentEvalute;
	
	public String getmStudentImg() {
		return mStudentImg;
	}
	public void setmStudentImg(String mStudentImg) {
		this.mStudentImg = mStudentImg;
	}
	public String getmStudentName() {
		return mStudentName;
	}
	public void setmStudentName(String mStudentName) {
		this.mStudentName = mStudentName;
	}
	public float getmStudentRating() {
		return mStudentRating;
	}
	public void setmStudentRating(float mStudentRating) {
		this.mStudentRating = mStudentRating;
	}
	public String getmStudentEvalute() {
		return mStudentEvalute;
	}
	public void setmStudentEvalute(String mStudentEvalute) {
		this.mStudentEvalute = mStudentEvalute;
	}

}
