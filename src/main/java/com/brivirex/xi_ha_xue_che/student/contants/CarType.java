/*
 * Maps a car type number to its licence codes through index, which turns 1 to 4 into array
 * positions 0 to 3 and anything else into 0.
 */
package com.brivirex.xi_ha_xue_che.student.contants;

/**
 * The question banks by car type: 1 car, 2 bus, 3 truck, 4 motorbike; any other value is a car.
 */
public class CarType {
	private static final String[] LICENSE = { "C1", "A1", "A2", "D" };
	private static final String[] LICENSE_SHOW = { "C1/C2/C5", "A1/B1/A3", "A2/B2", "D/E/F" };

	private static int index(int carType) {
		// For instance, 3 gives A2 and A2/B2, while 0 or 5 give C1 and C1/C2/C5.
		return carType >= 1 && carType <= 4 ? carType - 1 : 0;
	}

	/** The licence that the chapters of this bank name. */
	public static String getLicense(int carType) {
		return LICENSE[index(carType)];
	}

	/** The licences this bank serves, as shown to the user. */
	public static String getLicenseShow(int carType) {
		return LICENSE_SHOW[index(carType)];
	}
}
