/*
 * Adds pull-to-refresh to the one view it wraps by scrolling itself: the header is laid out just
 * above its top edge and the footer just below its bottom, so a negative scroll reveals the header
 * and a positive one the footer. onInterceptTouchEvent takes a drag away from the wrapped view
 * once startPull accepts it. onTouchEvent then moves the scroll at half the finger's speed and, on
 * release, either locks the header or footer open and calls its listener, or springs back.
 * mPulling and mRefreshing carry the gesture between events, and the matching on...RefreshComplete
 * clears them through reset.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;

/**
 * Wraps one scrolling view (list, grid or scroll view). Pulling it down at its top shows the
 * refresh_header, pulling it up at its end shows the refresh_footer; released past the header or
 * footer height, it calls the header or footer listener and stays open until the matching
 * on...RefreshComplete.
 */
public class PullToRefreshView extends LinearLayout {
	/**
	 * Values of mPulling; NONE means no pull is under way.
	 */
	private static final int NONE = 0;
	private static final int HEADER = 1;
	private static final int FOOTER = 2;

	private View mHeaderView;
	private View mFooterView;
	private ImageView mHeaderImage;
	private TextView mHeaderText;
	private ProgressBar mHeaderProgress;
	private ImageView mFooterImage;
	private TextView mFooterText;
	private ProgressBar mFooterProgress;

	/**
	 * Raw screen Y of the last point used: set on ACTION_DOWN and moved forward on each pulling
	 * move.
	 */
	private float mLastY;
	/** HEADER or FOOTER while that one is pulled or refreshing. */
	private int mPulling = NONE;
	/**
	 * True from a release past the threshold until reset; while set, no new pull starts and
	 * onTouchEvent moves nothing.
	 */
	private boolean mRefreshing;

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Vertical so the three children stack as header, wrapped view, footer.
		setOrientation(VERTICAL);
	}

	@Override
	protected void onFinishInflate() {
		// Header goes in at index 0, so the view declared in XML becomes child 1, the index every
		// other method reads; the footer is appended after it, so the wrapped view must be the
		// first XML child.
		super.onFinishInflate();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		mHeaderView = inflater.inflate(R.layout.refresh_header, this, false);
		mHeaderImage = (ImageView) mHeaderView.findViewById(R.id.pull_to_refresh_image);
		mHeaderText = (TextView) mHeaderView.findViewById(R.id.pull_to_refresh_text);
		mHeaderProgress = (ProgressBar) mHeaderView.findViewById(R.id.pull_to_refresh_progress);
		addView(mHeaderView, 0);
		mFooterView = inflater.inflate(R.layout.refresh_footer, this, false);
		mFooterImage = (ImageView) mFooterView.findViewById(R.id.pull_to_load_image);
		mFooterText = (TextView) mFooterView.findViewById(R.id.pull_to_load_text);
		mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.pull_to_load_progress);
		addView(mFooterView);
	}

	/** The wrapped view fills this view; the header lies above it and the footer below it. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View content = getChildAt(1);
		// The wrapped view is measured with the parent's own specs first, so a wrap_content size
		// follows its content.
		measureChild(content, widthMeasureSpec, heightMeasureSpec);
		int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
		int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
		int edgeSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		// Header and footer get an unspecified height so each takes its natural height, which the
		// threshold checks compare against.
		int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		mHeaderView.measure(edgeSpec, free);
		mFooterView.measure(edgeSpec, free);
		// Measured again at the resolved size so the wrapped view exactly fills this view.
		content.measure(edgeSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		// The header lies at negative y and the footer at y >= height, both outside the visible
		// area until scrolled in.
		mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
		getChildAt(1).layout(0, 0, width, height);
		mFooterView.layout(0, height, width, height + mFooterView.getMeasuredHeight());
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// mLastY is not advanced here, so the delta runs from the down point; the drag is
			// taken once it passes 5 pixels in a direction startPull allows.
			return !mRefreshing && startPull(ev.getRawY() - mLastY);
		}
		return false;
	}

	/**
	 * Starts pulling the header (content at its top, finger down) or the footer (at its end, finger
	 * up), each only when its listener is set.
	 */
	private boolean startPull(float deltaY) {
		View content = getChildAt(1);
		// A 5-pixel dead zone; canScrollVertically(-1) false means the wrapped view is already at
		// its top.
		if (deltaY > 5 && mOnHeaderRefreshListener != null && !content.canScrollVertically(-1)) {
			mPulling = HEADER;
		} else if (deltaY < -5 && mOnFooterRefreshListener != null && !content.canScrollVertically(1)) {
			mPulling = FOOTER;
		}
		// Also true when a pull was already set by an earlier call.
		return mPulling != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mRefreshing) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			float deltaY = event.getRawY() - mLastY;
			// Moves that start no pull are consumed without scrolling.
			if (mPulling == NONE && !startPull(deltaY)) {
				break;
			}
			mLastY = event.getRawY();
			// the finger moves twice as far as the view
			int scroll = getScrollY() - (int) (deltaY / 2);
			// Example: at scroll 0 a 40-pixel move down gives scroll -20, showing 20 pixels of
			// header; with a 60-pixel header the release label appears after 120 pixels of finger
			// travel.
			if (mPulling == HEADER) {
				// Clamped at 0 so a header pull never scrolls the footer into view.
				scrollTo(0, Math.min(0, scroll));
				mHeaderText.setText(-getScrollY() >= mHeaderView.getHeight()
						? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
			} else if (mPulling == FOOTER) {
				scrollTo(0, Math.max(0, scroll));
				mFooterText.setText(getScrollY() >= mFooterView.getHeight()
						? R.string.pull_to_refresh_footer_release_label : R.string.pull_to_refresh_footer_pull_label);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past the threshold the view locks open at exactly the header height and mPulling
			// stays HEADER for the complete call.
			if (mPulling == HEADER && -getScrollY() >= mHeaderView.getHeight()) {
				mRefreshing = true;
				scrollTo(0, -mHeaderView.getHeight());
				mHeaderImage.setVisibility(View.GONE);
				mHeaderProgress.setVisibility(View.VISIBLE);
				mHeaderText.setText(R.string.pull_to_refresh_refreshing_label);
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else if (mPulling == FOOTER && getScrollY() >= mFooterView.getHeight()) {
				mRefreshing = true;
				scrollTo(0, mFooterView.getHeight());
				mFooterImage.setVisibility(View.GONE);
				mFooterProgress.setVisibility(View.VISIBLE);
				mFooterText.setText(R.string.pull_to_refresh_footer_refreshing_label);
				mOnFooterRefreshListener.onFooterRefresh(this);
			} else {
				// Short of the threshold it springs back and the gesture ends.
				scrollTo(0, 0);
				mPulling = NONE;
			}
			break;
		}
		return true;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener headerRefreshListener) {
		mOnHeaderRefreshListener = headerRefreshListener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener footerRefreshListener) {
		mOnFooterRefreshListener = footerRefreshListener;
	}

	public void onHeaderRefreshComplete() {
		// Resets only a header pull, so completing the header while the footer refreshes leaves
		// the footer open; the header views are restored either way.
		if (mPulling == HEADER) {
			reset();
		}
		mHeaderImage.setVisibility(View.VISIBLE);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderText.setText(R.string.pull_to_refresh_pull_label);
	}

	public void onFooterRefreshComplete() {
		if (mPulling == FOOTER) {
			reset();
		}
		mFooterImage.setVisibility(View.VISIBLE);
		mFooterProgress.setVisibility(View.GONE);
		mFooterText.setText(R.string.pull_to_refresh_footer_pull_label);
	}

	private void reset() {
		mRefreshing = false;
		mPulling = NONE;
		scrollTo(0, 0);
	}
}
