/*
 * Builds one payment row by inflating payment_list_item into itself and filling the title, logo,
 * description and mark from the PayRidioButton attributes. setChecked keeps mChecked and the
 * mark's selected state in step. PayRadioGroup drives the row through isChecked and setChecked.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * One row of a PayRadioGroup (layout payment_list_item): logo, title, description and a radio
 * mark that shows whether the row is checked. Attrs title, logo, desc, checked, radio (the mark,
 * a drawable with a selected state).
 */
public class PayRadioPurified extends RelativeLayout {
	private final TextView mTitle;
	private final ImageView mCheck;
	private boolean mChecked;

	public PayRadioPurified(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaching the layout to this view puts its children inside it, so the findViewById calls
		// below can find them.
		LayoutInflater.from(context).inflate(R.layout.payment_list_item, this, true);
		mTitle = (TextView) findViewById(R.id.pay_name);
		mCheck = (ImageView) findViewById(R.id.pay_check);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PayRidioButton);
		mTitle.setText(a.getString(R.styleable.PayRidioButton_title));
		((ImageView) findViewById(R.id.pay_icon)).setImageDrawable(a.getDrawable(R.styleable.PayRidioButton_logo));
		((TextView) findViewById(R.id.pay_desc)).setText(a.getString(R.styleable.PayRidioButton_desc));
		// Without a radio attribute the mark falls back to R.drawable.radio.
		mCheck.setImageResource(a.getResourceId(R.styleable.PayRidioButton_radio, R.drawable.radio));
		// Runs only after mCheck is assigned, because setChecked writes to it.
		setChecked(a.getBoolean(R.styleable.PayRidioButton_checked, false));
		a.recycle();
	}

	public boolean isChecked() {
		return mChecked;
	}

	public void setChecked(boolean checked) {
		mChecked = checked;
		// The mark's drawable picks its image from this selected state.
		mCheck.setSelected(checked);
	}

	/** Shows the mark checked when checkedId is this row's id, else unchecked. */
	public void setChangeImg(int checkedId) {
		setChecked(getId() == checkedId);
	}

	public String getTextTitle() {
		return mTitle.getText().toString();
	}
}
