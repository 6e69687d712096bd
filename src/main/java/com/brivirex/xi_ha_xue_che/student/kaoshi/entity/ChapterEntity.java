/*
 * Plain public-field holder for a chapter's id, size, subject type, name and license type.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class ChapterEntity {
	public int mChapterId;
	public int mSize;
	public int mSubjectType;
	public String mChapterName;
	public String mCarLicenseType;
	public ChapterEntity() {
	}
}
