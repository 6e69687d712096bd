/*
 * Drop-down menu shown as a PopupWindow holding a ListView of strings. The owner fills it through
 * setMenuItem, which appends to the list backing the ArrayAdapter and refreshes the adapter. The
 * owner also registers an OnMenuItemClickListener, and a tap on a row dismisses the popup and
 * reports the row position.
 */
package com.brivirex.xi_ha_xue_che.student.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brivirex.xi_ha_xue_che.student.activity.R;

import java.util.ArrayList;
import java.util.List;

public class CPopupMenuEx extends PopupWindow implements AdapterView.OnItemClickListener {
	private Context mContext;
	private ListView mListView;
	private OnMenuItemClickListener mMenuItemClickListener = null;

	/**
	 * This list backs the adapter directly, so changes to it appear after notifyDataSetChanged;
	 * setMenuItem appends, so calling it twice duplicates the entries.
	 */
	private List<String> list=new ArrayList<String>();

	private ArrayAdapter adapter;

	public CPopupMenuEx(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	private void initView() {
		

		// 350 is only the starting width; CPopupMenu replaces it with the width of the field the
		// menu drops from.
		setWidth(350);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		
		mListView=new ListView(mContext);
		adapter = new ArrayAdapter(mContext, R.layout.popupmenu_item, R.id.popupmenu_item_text, list);
		mListView.setAdapter(adapter);
		mListView.setBackgroundResource(R.drawable.background_white_corner);
		mListView.setOnItemClickListener(this);
		
		setContentView(mListView);
	}
	
	public void setMenuWidth(int width)
	{
		this.setWidth(width);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Dismisses before notifying, so the listener runs with the popup already closed; the
		// boolean the listener returns is ignored.
		dismiss();
		if (mMenuItemClickListener != null) {
			mMenuItemClickListener.onMenuItemClick(position);
		}
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mMenuItemClickListener = listener;
	}
	
	public void setMenuItem(List<String> mList) {
		list.addAll(mList);
		adapter.notifyDataSetChanged();
	}

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position);
	}
	
}
