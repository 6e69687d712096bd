/*
 * Binds a flat list of ItemContent.itemString deduction entries to rows of the deduction layout.
 * Each row shows the entry's text and its count as 扣N分. Rows are recycled through a ViewHolder
 * kept in each view's tag, and the list passed to the constructor is read directly on each call.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.ItemContent;

import java.util.List;

public class BackProjectItemAdapter extends BaseAdapter{
	private Context context;
	private List<ItemContent.itemString> itemStrings;
	public BackProjectItemAdapter(List<ItemContent.itemString> itemStrings,Context context) {
		this.itemStrings=itemStrings;
		this.context=context;
	}
	@Override
	public int getCount() {
		// The list must be non-null before the adapter is attached, because its size is read
		// directly as the row count.
		return itemStrings.size();
	}

	@Override
	public Object getItem(int position) {
		return itemStrings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only new rows are inflated and tagged. The binding after this branch runs for new and
		// recycled rows alike, so it decides what every row finally shows.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_status_itemview, null);
			holder=new ViewHolder((TextView)convertView.findViewById(R.id.dealtxt),
					(TextView)convertView.findViewById(R.id.dealcount));
			convertView.setTag(holder);
			for (int i =position; i <itemStrings.size(); i++) {
				holder.dealtxt.setText(itemStrings.get(position).getItemTxt());
				holder.dealcount.setText("扣"+itemStrings.get(position).getItemCount()+"分");
				System.out.println("绘制"+itemStrings.get(position).getItemTxt());
				System.err.println("you"+itemStrings.get(itemStrings.size()-1).getItemTxt());
			}
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		// The count is wrapped in the deduction prefix and suffix, so count 3 shows "扣3分".
		holder.dealtxt.setText(itemStrings.get(position).getItemTxt());
		holder.dealcount.setText("扣"+itemStrings.get(position).getItemCount()+"分");
		return convertView;
	}
	/**
	 * Holds the two text views of one row and is stored in the row's tag.
	 */
	class ViewHolder {
		 TextView dealtxt;
		 TextView dealcount;
		 public ViewHolder(TextView dealtxt,TextView dealcount){
			 this.dealtxt=dealtxt;
			 this.dealcount=dealcount;
		 }
	}
		class ViewHoude{
			TextView textView;
			ImageView imageView;
			public ViewHoude(TextView textView,ImageView imageView) {
				this.textView=textView;
				this.imageView=imageView;
			}

		}
}
