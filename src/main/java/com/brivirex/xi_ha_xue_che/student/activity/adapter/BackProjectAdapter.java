/*
 * Feeds an expandable list in which each group is an ItemContent exam project and its children are
 * that project's itemString deduction entries. Group rows show the project title and an icon
 * chosen by matching the title text. Child rows use one of two layouts, and the layout is picked
 * per group by whether the first deduction's count is "0". getChildType and getChildView apply the
 * same test, so the list view hands each child a recycled row of the matching layout. The itemList
 * passed to the constructor is stored as given and read on every callback.
 */
package com.brivirex.xi_ha_xue_che.student.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivirex.xi_ha_xue_che.student.activity.R;
import com.brivirex.xi_ha_xue_che.student.model.ItemContent;

import java.util.List;

/**
 * Expandable list of exam projects, each with its point deductions as children.
 */
public class BackProjectAdapter extends BaseExpandableListAdapter{
	private ListView listview;
	private BackProjectItemAdapter itemadapter;
	/**
	 * Every callback reads this list. A null list gives zero groups, but the per-group methods
	 * expect a non-null list.
	 */
	List<ItemContent> itemList;
	private Context context;
	/**
	 * Overwritten with the current group's deductions on each getChildView call, so it only holds
	 * the group bound most recently.
	 */
	private List<ItemContent.itemString> itemStrings;
	

	public BackProjectAdapter(List<ItemContent> itemList,Context context) {
		this.itemList=itemList;
		this.context=context;
		
	}

	@Override
	public int getGroupCount() {
		return itemList==null?0:itemList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose deduction list is null reports no children, so the list view never asks
		// getChildView or getChildType about it.
		return itemList.get(groupPosition).getItemString()==null?0:itemList.get(groupPosition).getItemString().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return itemList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return itemList.get(groupPosition).getItemString().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the raw positions, and hasStableIds reports them as stable. The same child id
		// repeats across groups: the first child of every group has id 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its two views are cached in a ViewHolder stored as the tag. A
		// recycled row brings its holder back through getTag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_status_detail, null);
			holder=new ViewHolder((TextView)convertView.findViewById(R.id.textview),
			(ImageView)convertView.findViewById(R.id.imageview));
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.textView.setText(itemList.get(groupPosition).getTopString());
		// Each of five known titles selects its own drawable. Any other title leaves the image as
		// it was, which on a recycled row is the previous group's icon.
		if(itemList.get(groupPosition).getTopString().equals("倒车入库")){
			holder.imageView.setImageResource(R.drawable.daoku);
		}else if(itemList.get(groupPosition).getTopString().equals("曲线行驶")){
			holder.imageView.setImageResource(R.drawable.quxian);
		}else if(itemList.get(groupPosition).getTopString().equals("直角转弯")){
			holder.imageView.setImageResource(R.drawable.zhijiao);
		}else if(itemList.get(groupPosition).getTopString().equals("侧方停车")){
			holder.imageView.setImageResource(R.drawable.chefang);
		}else if(itemList.get(groupPosition).getTopString().equals("坡道定点停车与起步")){
			holder.imageView.setImageResource(R.drawable.podao);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,	boolean isLastChild, View convertView, ViewGroup parent) {
		itemStrings=itemList.get(groupPosition).getItemString();
		
		// a first deduction of "0" means the project was passed without deductions
		if(itemList.get(groupPosition).getItemString().get(0).getItemCount().equals("0")){
			// Pass row: only a new row is inflated. A recycled pass row is returned unchanged,
			// because nothing in it is set per child.
			if(convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.activity_status_nullitem, null);
				new ViewHoude((TextView)convertView.findViewById(R.id.hegetxt),
				(ImageView)convertView.findViewById(R.id.hegecount));
			}
		}
		else{
			
			
			
			// Deduction row: a new row is inflated, filled and tagged with its holder, while a
			// recycled type-1 row takes its holder from the tag and is refilled. Both paths write
			// the entry's text and its count inside 扣…分, so count 2 shows "扣2分".
			if(convertView==null){
				convertView=LayoutInflater.from(context).inflate(R.layout.activity_status_itemview, null);
				ViewHolders holders=new ViewHolders((TextView)convertView.findViewById(R.id.dealtxt),
						(TextView)convertView.findViewById(R.id.dealcount));
					holders.dealtxt.setText(itemList.get(groupPosition).getItemString().get(childPosition).getItemTxt());
					holders.dealcount.setText("扣"+itemList.get(groupPosition).getItemString().get(childPosition).getItemCount()+"分");
				convertView.setTag(holders);
			}else{
				ViewHolders holders=(ViewHolders) convertView.getTag();
				holders.dealtxt.setText(itemList.get(groupPosition).getItemString().get(childPosition).getItemTxt());
				holders.dealcount.setText("扣"+itemList.get(groupPosition).getItemString().get(childPosition).getItemCount()+"分");
			}
		}
		 return convertView;
		
	}

	// the pass row and the deduction row are two layouts, so a recycled row keeps its own kind
	@Override
	public int getChildTypeCount() {
		return 2;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {
		// Type 0 is the pass layout and type 1 the deduction layout. The test reads child 0, not
		// childPosition, so every child of a group gets the same type, and the group's list needs
		// at least one entry.
		return itemList.get(groupPosition).getItemString().get(0).getItemCount().equals("0")?0:1;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	/**
	 * Holds the title text and icon of a group row, and is kept in that row's tag.
	 */
	private static class ViewHolder{
		private TextView textView;
		private ImageView imageView;
		public ViewHolder(TextView textView, ImageView imageView) {
			super();
			this.textView = textView;
			this.imageView = imageView;
		}
	}
	/**
	 * Wraps the text and image of a pass row. getChildView builds one but never stores it in a
	 * tag.
	 */
	class ViewHoude{
		TextView textView;
		ImageView imageView;
		public ViewHoude(TextView textView,ImageView imageView) {
			this.textView=textView;
			this.imageView=imageView;
		}

	}
 /**
  * Holds the text and count views of a deduction child row, and is kept in that row's tag.
  */
 class ViewHolders{
	 TextView dealtxt;
	 TextView dealcount;
	 public ViewHolders(TextView dealtxt,TextView dealcount){
		 this.dealtxt=dealtxt;
		 this.dealcount=dealcount;
	 }
}
	
}
