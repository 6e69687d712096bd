package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. LocationClient reads the GPS switch and
 * the scan span.
 */
public class LocationClientOption {
	boolean openGps;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	/** The city is always looked up, whatever the address type. */
	public void setAddrType(String addrType) {
	}

	/** Coordinates are handed on as Android gives them, whatever the coordinate type. */
	public void setCoorType(String coorType) {
	}

	/** Milliseconds between locations; below 1000 locates once per start(). */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
