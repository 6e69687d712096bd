/*
 * Keeps at most one PayRadioPurified child checked. Each added row gets a click listener that
 * calls check, which unchecks the row in mCheckedId, checks the clicked row and then tells the
 * listener. Rows are looked up again by id, so every row needs its own id.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A radio group of PayRadioPurified rows: a click on a row checks it and unchecks the one checked
 * before, and the listener hears of the change. Attrs orientation, checkedButton (the row
 * checked at first).
 */
public class PayRadioGroup extends LinearLayout {
	/**
	 * -1 while no row is checked; otherwise it holds the checkedButton attribute or the id of a
	 * row.
	 */
	private int mCheckedId = -1;
	private OnCheckedChangeListener mOnCheckedChangeListener;

	public interface OnCheckedChangeListener {
		void onCheckedChanged(PayRadioGroup group, int checkedId);
	}

	public PayRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRidioGroup);
		setOrientation(a.getInt(R.styleable.PayRidioGroup_orientation, VERTICAL));
		mCheckedId = a.getResourceId(R.styleable.PayRidioGroup_checkedButton, -1);
		a.recycle();
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Every child must be a PayRadioPurified; any other view fails this cast.
		PayRadioPurified button = (PayRadioPurified) child;
		// A child added already checked overrides the checkedButton attribute. Otherwise the child
		// whose id matches that attribute is checked here.
		if (button.isChecked()) {
			mCheckedId = button.getId();
		} else if (button.getId() == mCheckedId) {
			button.setChecked(true);
		}
		// This replaces any click listener set on the row before it was added.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				check(v.getId());
			}
		});
		super.addView(child, index, params);
	}

	private void check(int id) {
		// Clicking the checked row again changes nothing and does not call the listener.
		if (id == mCheckedId) {
			return;
		}
		// Example: rows 1 and 2, with 1 checked. A click on 2 unchecks 1, checks 2, stores 2 and
		// reports 2.
		if (mCheckedId != -1) {
			((PayRadioPurified) findViewById(mCheckedId)).setChecked(false);
		}
		((PayRadioPurified) findViewById(id)).setChecked(true);
		mCheckedId = id;
		if (mOnCheckedChangeListener != null) {
			mOnCheckedChangeListener.onCheckedChanged(this, id);
		}
	}

	public int getCheckedRadioButtonId() {
		return mCheckedId;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}
}
