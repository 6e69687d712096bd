/*
 * Lays out every adapter view in one horizontal LinearLayout inside the scroll view. The row is
 * rebuilt whenever the adapter reports a change, and item views are never reused.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of the adapter's views side by side that scrolls sideways; it is rebuilt when the
 * adapter's data change.
 */
public class HorizontalListView extends HorizontalScrollView {
	/**
	 * The single child that a HorizontalScrollView allows; all item views go in here.
	 */
	private final LinearLayout mRow;
	private ListAdapter mAdapter;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRow = new LinearLayout(context);
		addView(mRow);
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			// Unregistering the old adapter stops its changes from rebuilding this row.
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mObserver);
		fill();
	}

	private void fill() {
		// Each change clears the row and asks for every item anew with no convertView, so all item
		// views are recreated.
		mRow.removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// Passing mRow as the parent lets the adapter build layout params for it.
			mRow.addView(mAdapter.getView(i, null, mRow));
		}
	}
}
