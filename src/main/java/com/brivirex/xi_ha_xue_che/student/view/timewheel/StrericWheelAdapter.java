/*
 * Holds a fixed array of row texts and gives a WheelView their count and the text at an index.
 */
package com.brivirex.xi_ha_xue_che.student.view.timewheel;

/**
 * The texts a WheelView shows, one a row.
 */
public class StrericWheelAdapter {
	private final String[] mItems;

	public StrericWheelAdapter(String[] items) {
		mItems = items;
	}

	public int getItemsCount() {
		return mItems.length;
	}

	public String getItem(int index) {
		return mItems[index];
	}
}
