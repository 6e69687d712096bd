/*
 * Loads assets/city.json as one string for the caller to parse.
 */
package com.brivirex.xi_ha_xue_che.student.common;

import android.content.Context;

import java.io.IOException;
import java.util.Scanner;

/**
 * Reads the province/city/area list of assets/city.json: {"p":[...],"c":{province:[city...]},
 * "a":{"province-city":[area...]}}.
 */
public class CityHelper {

	/** The file's text, or "" if it can't be read. */
	public static String readLocalJson(Context context) {
		try {
			// The delimiter \A matches only the start of input, so next returns the whole file as
			// one token.
			return new Scanner(context.getAssets().open("city.json"), "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			Logging.i(e.getMessage());
			return "";
		}
	}
}
