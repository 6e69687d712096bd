/*
 * Header and footer grow through layout changes, not scrolling. A pull at the top raises the
 * header container's height, and a pull at the end raises the footer content's bottom margin, each
 * by the finger movement divided by OFFSET_RADIO. On release the header either opens to its
 * content height and calls onRefresh, or collapses. A footer pulled past PULL_LOAD_MORE_DELTA
 * calls onLoadMore, and its margin always returns to 0. stopRefresh and stopLoadMore end the
 * states that block further pulls.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * A list with a pull-down header (xlistview_header: released when fully shown, it calls onRefresh)
 * and a load-more footer (xlistview_footer: pulled up past PULL_LOAD_MORE_DELTA and released, or
 * clicked, it calls onLoadMore). The header is list position 0, so the rows start at position 1.
 */
public class XListView extends ListView {
	/** Pixels the footer has to be pulled up to load more. */
	private static final int PULL_LOAD_MORE_DELTA = 50;
	/** The finger moves this many times as far as the header or footer. */
	private static final float OFFSET_RADIO = 1.8f;

	/**
	 * -1 while no touch is tracked; the next event then becomes the starting point.
	 */
	private float mLastY = -1;
	private IXListViewListener mListViewListener;

	/** The header's visible part; its height grows from 0 while pulled. */
	private View mHeaderContainer;
	private View mHeaderContent;
	private ImageView mHeaderArrow;
	private ProgressBar mHeaderProgressBar;
	private TextView mHeaderHint;
	private TextView mHeaderTime;
	/**
	 * Set while a refresh runs, and blocks header pulls until stopRefresh.
	 */
	private boolean mPullRefreshing;

	private View mFooterContent;
	private ProgressBar mFooterProgressBar;
	private TextView mFooterHint;
	/**
	 * Footer pulls work, and the footer shows, only after setPullLoadEnable(true).
	 */
	private boolean mEnablePullLoad;
	/**
	 * Set from startLoadMore until stopLoadMore, and blocks further loads.
	 */
	private boolean mPullLoading;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The wrapper gives mHeaderContainer LinearLayout params, whose height can change while
		// the wrapper itself stays in the list.
		LinearLayout header = new LinearLayout(context);
		mHeaderContainer = inflater.inflate(R.layout.xlistview_header, header, false);
		// Height 0 hides the header until it is pulled.
		header.addView(mHeaderContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		mHeaderContent = mHeaderContainer.findViewById(R.id.xlistview_header_content);
		mHeaderArrow = (ImageView) mHeaderContainer.findViewById(R.id.xlistview_header_arrow);
		mHeaderProgressBar = (ProgressBar) mHeaderContainer.findViewById(R.id.xlistview_header_progressbar);
		mHeaderHint = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_hint_textview);
		mHeaderTime = (TextView) mHeaderContainer.findViewById(R.id.xlistview_header_time);
		// Not selectable, so it can't be clicked as a row. It takes position 0, ahead of the data.
		addHeaderView(header, null, false);

		View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
		mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
		mFooterProgressBar = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		// Hidden until setPullLoadEnable(true).
		mFooterContent.setVisibility(View.GONE);
		mFooterContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click on the footer loads more, just as a pull does.
				startLoadMore();
			}
		});
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}

	/** Shows the footer (load more by pulling or clicking it) or hides it. */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setRefreshTime(String time) {
		mHeaderTime.setText(time);
	}

	public void stopRefresh() {
		// Does nothing when no refresh is running.
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderArrow.setVisibility(View.VISIBLE);
			mHeaderProgressBar.setVisibility(View.INVISIBLE);
			mHeaderHint.setText(R.string.xlistview_header_hint_normal);
			// Collapses the header back out of sight.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			mFooterProgressBar.setVisibility(View.GONE);
			mFooterHint.setVisibility(View.VISIBLE);
			mFooterHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	private void startLoadMore() {
		// A click or pull during a load is ignored, so onLoadMore runs once per load.
		if (mPullLoading) {
			return;
		}
		mPullLoading = true;
		mFooterHint.setVisibility(View.GONE);
		mFooterProgressBar.setVisibility(View.VISIBLE);
		if (mListViewListener != null) {
			mListViewListener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
		// Never below 0, so pushing back further just keeps the header closed.
		lp.height = Math.max(0, height);
		mHeaderContainer.setLayoutParams(lp);
	}

	private int footerPull() {
		// The pull distance is kept as the footer content's bottom margin, which adds empty space
		// below it.
		return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
	}

	private void setFooterPull(int pull) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, pull);
		mFooterContent.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// After a release resets mLastY, the first event measures from its own position, giving a
		// delta of 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			int headerHeight = mHeaderContainer.getLayoutParams().height;
			int footerPull = footerPull();
			// The header moves only when the list shows position 0 and no refresh runs. It also
			// needs the header already open or the finger moving down, so an upward move shrinks
			// an open header.
			if (getFirstVisiblePosition() == 0 && !mPullRefreshing && (headerHeight > 0 || deltaY > 0)) {
				// Example: a 90 px move down adds 50 px of header. The int cast drops fractions,
				// so a 1 px move adds nothing.
				setHeaderHeight(headerHeight + (int) (deltaY / OFFSET_RADIO));
				// The hint switches to ready once the header is as tall as its content.
				mHeaderHint.setText(mHeaderContainer.getLayoutParams().height >= mHeaderContent.getHeight()
						? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
				// Keeps the list at its top while the header grows.
				setSelection(0);
			} else if (mEnablePullLoad && !mPullLoading && getLastVisiblePosition() == getCount() - 1
					&& (footerPull > 0 || deltaY < 0)) {
				// A move up adds to the margin: 90 px up gives 50 px of pull. The last position
				// counts the footer, so the list must be scrolled to its very end.
				setFooterPull(footerPull - (int) (deltaY / OFFSET_RADIO));
				// Ready once the pull is more than 50 px.
				mFooterHint.setText(footerPull() > PULL_LOAD_MORE_DELTA
						? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		// Up, cancel and any other action end the pull.
		default:
			mLastY = -1;
			if (!mPullRefreshing && mHeaderContainer.getLayoutParams().height > 0) {
				// Released at least as tall as its content, the header opens fully and refreshes;
				// any shorter pull collapses it.
				if (mHeaderContainer.getLayoutParams().height >= mHeaderContent.getHeight()) {
					mPullRefreshing = true;
					mHeaderArrow.setVisibility(View.INVISIBLE);
					mHeaderProgressBar.setVisibility(View.VISIBLE);
					mHeaderHint.setText(R.string.xlistview_header_hint_loading);
					setHeaderHeight(mHeaderContent.getHeight());
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				} else {
					setHeaderHeight(0);
				}
			}
			// A footer pulled past PULL_LOAD_MORE_DELTA loads more, and either way its margin
			// returns to 0.
			if (footerPull() > 0) {
				if (footerPull() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				setFooterPull(0);
			}
			break;
		}
		// The list still receives every event, so it scrolls and handles clicks as usual.
		return super.onTouchEvent(ev);
	}
}
