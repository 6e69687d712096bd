/*
 * Declares a holder with a private list of Area objects and an empty constructor.
 */
package com.brivirex.xi_ha_xue_che.student.db;

import java.util.ArrayList;

/**
 * 城市对象集合
 */
public class CityCache {

	private ArrayList<Area> mAllAreas;

	public CityCache() {
	}

}
