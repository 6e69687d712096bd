/*
 * Serializable city record: an id, a province id, a city id, a name, coordinates, and letter,
 * spelling and acronym strings. The three constructors fill different subsets of these fields, and
 * any field a constructor skips keeps its Java default.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

public class City  implements Serializable{
	/**
	 * 城市信息,带有拼音的东东
	 */

	private static final long serialVersionUID = 4896823947904745151L;
	private int id;
	private int proid;
	private int cityid;
	private String cityname;
	private double lat;
	private double lng;
	
	private String leter;//城市首字母
    private String spelling;//拼音
    private String acronym;//缩写
    
	public String getLeter() {
		return leter;
	}

	public void setLeter(String leter) {
		this.leter = leter;
	}

	public String getSpelling() {
		return spelling;
	}

	public void setSpelling(String spelling) {
		this.spelling = spelling;
	}

	public String getAcronym() {
		return acronym;
	}

	public void setAcronym(String acronym) {
		this.acronym = acronym;
	}

	public City() {
		super();
	}

	/**
	 * Leaves id at 0, the coordinates at 0.0 and the three name strings null.
	 */
	public City(int proid, int cityid, String cityname) {
		super();
		this.proid = proid;
		this.cityid = cityid;
		this.cityname = cityname;
	}

	/**
	 * Takes longitude before latitude, the reverse of toString's lat-then-lng output; passing them
	 * swapped silently stores the wrong coordinates.
	 */
	public City(int proid, int cityid, String cityname, double lng, double lat) {
		super();
		this.proid = proid;
		this.cityid = cityid;
		this.cityname = cityname;
		this.lng = lng;
		this.lat = lat;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public double getLat() {
		return lat;
	}

	public double getLng() {
		return lng;
	}

	public int getProid() {
		return proid;
	}

	public void setCityid(int cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLng(double lng) {
		this.lng = lng;
	}

	public void setProid(int proid) {
		this.proid = proid;
	}

	@Override
	public String toString() {
		// Omits id and the letter, spelling and acronym fields, and prints lat then lng unlabeled,
		// e.g. City [proid=1, cityid=2, cityname=X,30.5,114.3].
		return "City [proid=" + proid + ", cityid=" + cityid + ", cityname=" + cityname + "," + this.lat + "," + this.lng + "]";
	}

}
