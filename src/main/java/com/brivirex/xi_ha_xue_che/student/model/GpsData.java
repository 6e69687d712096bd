/*
 * Holds one record of seven strings and one double and passes it between Android components as a
 * Parcelable. writeToParcel writes the eight fields in one fixed order. CREATOR reads them back by
 * feeding eight successive Parcel reads straight into the eight-argument constructor, so the write
 * order, the read order and the constructor's parameter order must all stay the same. Every
 * accessor just reads or replaces one field.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsData implements Parcelable{
	
	private String degree;
	private String carX;
	private String carY;
	/**
	 * The only non-string field. It travels as the fourth value in the parcel, written with
	 * writeDouble and read with readDouble.
	 */
	private double datedata;
	private String Training_statu;
	private String itemCotent;
	private String level;
	private String pointPenalty;
	
	
	public GpsData() {
		super();
	}
	
	/**
	 * Parameter order is the parcel order, and createFromParcel relies on it by position.
	 */
	public GpsData(String degree, String carX, String carY, double datedata,
			String training_statu, String itemCotent, String level,
			String pointPenalty) {
		super();
		this.degree = degree;
		this.carX = carX;
		this.carY = carY;
		this.datedata = datedata;
		Training_statu = training_statu;
		this.itemCotent = itemCotent;
		this.level = level;
		this.pointPenalty = pointPenalty;
	}


	
	public String getTraining_statu() {
		return Training_statu;
	}

	public void setTraining_statu(String training_statu) {
		Training_statu = training_statu;
	}

	public String getItemCotent() {
		return itemCotent;
	}

	public void setItemCotent(String itemCotent) {
		this.itemCotent = itemCotent;
	}

	public String getPointPenalty() {
		return pointPenalty;
	}

	public void setPointPenalty(String pointPenalty) {
		this.pointPenalty = pointPenalty;
	}

	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getCarX() {
		return carX;
	}
	public void setCarX(String carX) {
		this.carX = carX;
	}
	public String getCarY() {
		return carY;
	}
	public void setCarY(String carY) {
		this.carY = carY;
	}
	public double getDatedata() {
		return datedata;
	}
	public void setDatedata(double datedata) {
		this.datedata = datedata;
	}
	public String getlevel() {
		return level;
	}
	public void setlevel(String level) {
		this.level = level;
	}

	public static final Creator<GpsData> CREATOR=new Creator<GpsData>() {
		
		@Override
		public GpsData[] newArray(int size) {
			return new GpsData[size];
		}
		
		@Override
		public GpsData createFromParcel(Parcel source) {
			// Java evaluates arguments left to right, so these reads run in the same order as the
			// writes. Swapping two writes would silently put, for example, the carX string into
			// degree.
			return new GpsData(source.readString(), source.readString(), source.readString(), source.readDouble(), source.readString(),source.readString(), source.readString(), source.readString());
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(degree);
		dest.writeString(carX);
		dest.writeString(carY);
		dest.writeDouble(datedata);
		
		dest.writeString(Training_statu);
		dest.writeString(itemCotent);
		dest.writeString(level);
		dest.writeString(pointPenalty);
		
	}

	
}
