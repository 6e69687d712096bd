/*
 * Draws the 27 index labels in equal rows down the view and maps each touch's y to a row. Touching
 * a new row highlights it, reports it to the listener and shows it in the dialog text view.
 * Lifting the finger clears the highlight and hides that view. Call setTextView and
 * setOnTouchingLetterChangedListener before the first touch, since both are used without a null
 * check.
 */
package com.brivirex.xi_ha_xue_che.student.udview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * The letter index A-Z and # down the side of a list: touching or sliding over a letter reports
 * it to the listener and shows it big in the text view set with setTextView.
 */
public class SideBar extends View {
	/**
	 * The order here is the top-to-bottom row order, and a row index picks its label from it.
	 */
	private static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private OnTouchingLetterChangedListener mListener;
	private TextView mTextDialog;
	/**
	 * Index of the highlighted label, or -1 for none.
	 */
	private int mChoose = -1;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	public void setTextView(TextView textDialog) {
		mTextDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each label gets an equal share of the height.
		float rowHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? Color.rgb(0x33, 0x99, 0xFF) : Color.DKGRAY);
			// The baseline sits half the spare space above the row's bottom. With rows of 20 px
			// and 16 px text, row 0 draws at 18.
			canvas.drawText(LETTERS[i], getWidth() / 2f, rowHeight * (i + 1) - (rowHeight - mPaint.getTextSize()) / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Example: y 270 on a 540 px bar gives 13.5, truncated to 13, which is "N". A y slightly
		// above the top, such as -10, truncates to 0.
		int letter = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			setBackgroundColor(Color.TRANSPARENT);
			mChoose = -1;
			mTextDialog.setVisibility(View.INVISIBLE);
			break;
		default:
			setBackgroundResource(R.drawable.sidebar_background);
			// Touching the same row again does not report it twice, and a finger beyond either end
			// is ignored.
			if (letter != mChoose && letter >= 0 && letter < LETTERS.length) {
				mChoose = letter;
				mListener.onTouchingLetterChanged(LETTERS[letter]);
				mTextDialog.setText(LETTERS[letter]);
				mTextDialog.setVisibility(View.VISIBLE);
			}
			break;
		}
		invalidate();
		// Returning true keeps the move and up events coming to this view.
		return true;
	}
}
