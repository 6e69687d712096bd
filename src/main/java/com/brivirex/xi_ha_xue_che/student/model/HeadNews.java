package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;

/**
 * Serializable header entry. Only iconpath starts null; the other strings start empty and headerId
 * starts at 0.
 */
public class HeadNews  implements Serializable{
	
	private String iconpath;//the icon of the news
	private String headerimgurl="";//the headerimgurl of the news
	private String headertitle="";//the headertitle of the news
	private String headercontent="";//the headercontent of the news
	private int headerId=0;
	
	
	
	public String getIconpath() {
		return iconpath;
	}
	public void setIconpath(String iconpath) {
		this.iconpath = iconpath;
	}
	public String getHeaderimgurl() {
		return headerimgurl;
	}
	public void setHeaderimgurl(String headerimgurl) {
		this.headerimgurl = headerimgurl;
	}
	public String getHeadertitle() {
		return headertitle;
	}
	public void setHeadertitle(String headertitle) {
		this.headertitle = headertitle;
	}
	public String getHeadercontent() {
		return headercontent;
	}
	public void setHeadercontent(String headercontent) {
		this.headercontent = headercontent;
	}
	public int getHeaderId() {
		return headerId;
	}
	public void setHeaderId(int headerId) {
		this.headerId = headerId;
	}
	
}
