/*
 * Orders City objects by their spelling string for ascending sorts. The spelling "@" is forced
 * before every other spelling and "#" after every other; all remaining spellings use plain String
 * comparison.
 */
package com.brivirex.xi_ha_xue_che.student.utils;

import com.brivirex.xi_ha_xue_che.student.model.City;

import java.util.Comparator;

/**
 * 升序比较类
 * 
 */
public class PinyinComparator implements Comparator<City> {

	@Override
	public int compare(City o1, City o2) {
		// Equality is tested first so that two "@" or two "#" spellings compare as 0 instead of
		// hitting the forced orderings below.
		if (o1.getSpelling().equals(o2.getSpelling())) {
			return 0;
		} else if (o1.getSpelling().equals("@")
				|| o2.getSpelling().equals("#")) {
			return -1;
		} else if (o1.getSpelling().equals("#")
				|| o2.getSpelling().equals("@")) {
			return 1;
		} else {
			return o1.getSpelling().compareTo(o2.getSpelling());
		}
	}

}
