/*
 * Stores the selected city in the SharedPreferences file "LocalCityInfo" and reads it back as a
 * City. When nothing is saved, fixed default id, city id, name and province id are returned.
 * Coordinates are kept as strings and parsed back to doubles. Writers differ in the keys they
 * touch: setCityInfo(City) writes all, setCityInfoTwo leaves coordinates untouched,
 * setCityInfo(int) writes one value into both "cityid" and "proid", and setCityName writes only
 * the name.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivirex.xi_ha_xue_che.student.model.City;

public class loadCityInfo { 

	private Context mContext;
	private SharedPreferences share = null;

	public loadCityInfo(Context context) {
		this.mContext = context;
		share = mContext.getSharedPreferences("LocalCityInfo",
				Context.MODE_APPEND);
	}

	/**
	 * 获取本地保存的所选择的城市信息
	 * 
	 * @return
	 */
	public City getCityInfo() {
		City aCity = new City();
		aCity.setId(share.getInt("id", 101));
		aCity.setCityid(share.getInt("cityid", 340100));
		aCity.setCityname(share.getString("cityname", "合肥市"));
		aCity.setProid(share.getInt("proid", 340000));
		// parseDouble needs numeric text. setCityInfo writes a double concatenated with "", so
		// 31.86 is stored as "31.86" and parses back; the "0.00" default gives 0.0.
		aCity.setLat(Double.parseDouble(share.getString(
				"Latitude", "0.00")));
		aCity.setLng(Double.parseDouble(share.getString(
				"Longitude", "0.00")));
		return aCity;
	}

	/**
	 * 设置本地保存的所选择的城市信息
	 * 
	 * @param cityInfo
	 */
	public void setCityInfo(City cityInfo) {
		SharedPreferences.Editor sharedata = share.edit();

		sharedata.putInt("id", cityInfo.getId());
		sharedata.putInt("cityid", cityInfo.getCityid());
		sharedata.putString("cityname", cityInfo.getCityname());
		sharedata.putInt("proid", cityInfo.getProid());
		sharedata.putString("Latitude",cityInfo.getLat() + "");
		sharedata.putString("Longitude",cityInfo.getLng() + "");

		sharedata.commit();
	}

	/**
	 * 设置本地保存的所选择的城市信息ID
	 * 
	 * @param cityid
	 */
	public void setCityInfo(int cityid) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("cityid", cityid);
		// The same number goes into both keys, so getCityInfo then reports equal city and province
		// ids while id and name keep their earlier values.
		sharedata.putInt("proid", cityid);
		sharedata.commit();
	}

	/**
	 * 设置本地保存的城市名称
	 * 
	 * @param cityname
	 */
	public void setCityName(String cityname) {
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putString("cityname", cityname);
		sharedata.commit();
	}

	/*
	 * @cityInfo 所选择城市的信息
	 */
	public void setCityInfoTwo(City cityInfo) {
		// Latitude and longitude are not written, so getCityInfo returns those from an earlier
		// setCityInfo(City) call, or 0.0.
		SharedPreferences.Editor sharedata = share.edit();
		sharedata.putInt("id", cityInfo.getId());
		sharedata.putInt("cityid", cityInfo.getCityid());
		sharedata.putString("cityname", cityInfo.getCityname());
		sharedata.putInt("proid", cityInfo.getProid());
		sharedata.commit();
	}
	

}
