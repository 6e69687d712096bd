/*
 * Groups a heading string with a list of text-and-count pairs, each pair held by the nested
 * itemString class. Both levels are plain getters and setters with no checks.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.util.List;

public class ItemContent {
	
	private  String topString;
	
	/**
	 * The list is stored and returned as given, not copied. It is null after the no-argument
	 * constructor.
	 */
	private List<itemString> itemString;
    
	public ItemContent() {
		super();
	}

	public ItemContent(
			String topString, List<itemString> itemString) {
		super();
		this.topString = topString;
		this.itemString = itemString;
	}

	public String getTopString() {
		return topString;
	}

	public void setTopString(String topString) {
		this.topString = topString;
	}

	public List<itemString> getItemString() {
		return itemString;
	}

	public void setItemString(List<itemString> itemString) {
		this.itemString = itemString;
	}



	/**
	 * Static nested, so an instance needs no enclosing ItemContent. The count is a String, so
	 * callers must parse it before doing arithmetic.
	 */
	public static class itemString{
		private  String itemTxt;
		private  String itemCount;
		
		public itemString() {
			super();
		
		}
		public itemString(String itemTxt, String itemCount) {
			super();
			this.itemTxt = itemTxt;
			this.itemCount = itemCount;
		}


		public String getItemTxt() {
			return itemTxt;
		}

		public void setItemTxt(String itemTxt) {
			this.itemTxt = itemTxt;
		}

		public String getItemCount() {
			return itemCount;
		}

		public void setItemCount(String itemCount) {
			this.itemCount = itemCount;
		}
		
	}
}
