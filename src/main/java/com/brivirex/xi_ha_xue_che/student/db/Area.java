/*
 * Holds one administrative area row as CacheManager loads it from the Citys table: its id, parent
 * id, level, name, code, py string and enabled flag.
 */
package com.brivirex.xi_ha_xue_che.student.db;

public class Area {
	private String mCode; // 地区代码
	/**
	 * -1 marks an area with no id set; isInValidArea tests for this value, and getAreaId returns
	 * it when no name matches.
	 */
	private long mId = -1;
	private int mLevel;
	private String mName;
	private long mPid;
	private String mPy;
	private boolean mIsEnable;

	public static boolean isInValidArea(long id) {
		return id == -1;
	}

	public String getCode() {
		return mCode;
	}

	public long getId() {
		return mId;
	}

	public int getLevel() {
		return mLevel;
	}

	public String getName() {
		return mName;
	}

	public long getPid() {
		return mPid;
	}

	public String getPy() {
		return mPy;
	}

	public boolean isEnable() {
		return mIsEnable;
	}

	public boolean isInValidArea() {
		return mId == -1;
	}

	public void setCode(String c) {
		mCode = c;
	}

	public void setEnable(boolean b) {
		mIsEnable = b;
	}

	public void setId(long id) {
		mId = id;
	}

	public void setLevel(int l) {
		mLevel = l;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setPid(long pid) {
		mPid = pid;
	}

	public void setPy(String py) {
		mPy = py;
	}

}
