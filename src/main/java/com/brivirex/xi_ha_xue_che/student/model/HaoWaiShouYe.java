/*
 * Serializable bean for one feed entry that carries three parallel sets of display text: a base
 * set, a set suffixed four and a set suffixed two, each with its own title, excerpt, timestamp and
 * comment count, plus image references. Nothing in the class links the sets. Whoever fills an
 * instance decides which set to populate, and a reader must know which set was filled. Every
 * method only reads or replaces one field.
 */
package com.brivirex.xi_ha_xue_che.student.model;

import java.io.Serializable;
import java.util.List;

public class HaoWaiShouYe  implements Serializable{
	
	/**
	 * With no initializer, this id, post_author_id, is_recommend, display_type and is_ads all read
	 * as 0 until set.
	 */
	private int  xihashouyeid;
	private int  post_author_id;
	/**
	 * String fields given an empty default return "" rather than null when the source never set
	 * them. They can then be shown or concatenated without a null check, unless a setter was
	 * passed null.
	 */
	private String post_author_name="";
	/**
	 * Explicitly 0, like the implicit int defaults, so a value of 0 cannot be told apart from an
	 * unset article id.
	 */
	private int  article_id=0;
	private int  is_recommend;
	private String post_title="";
	private String post_date="";
	private String post_timestamp="";
	private String post_excerpt="";
	private int  display_type;
	private int  is_ads;
	
	private String post_titlefour="";//多图
	private String post_excerptfour="";//多图
	
	/**
	 * Unlike the text fields, the three single image URLs and thumbnail_img have no default and
	 * stay null until set.
	 */
	private String Imageurl1;//多图的图片1
	private String Imageurl2;//多图的图片2
	private String Imageurl3;//多图的图片3
	private String post_timestampfour="";//多图
	private int  comment_countfour;//多图
	
	private String post_titletwo="";//小图
	private String post_excerpttwo="";//小图
	private String post_timestamptwo="";//小图前台中的"时间-留言数"
	private String post_datetwo="";//小图前台中的"时间"
	private int  comment_counttwo;//小图
	
	/**
	 * Holds image URLs independently of Imageurl1 to Imageurl3, and setting one does not update
	 * the other. Serializing this object succeeds only if the assigned list implementation is
	 * itself serializable, as ArrayList is.
	 */
	private List<String>  ImageUrl;//多图
	private int  comment_count;
	private String  thumbnail_img;

	
	public String getImageurl1() {
		return Imageurl1;
	}

	public void setImageurl1(String imageurl1) {
		Imageurl1 = imageurl1;
	}

	public String getImageurl2() {
		return Imageurl2;
	}

	public void setImageurl2(String imageurl2) {
		Imageurl2 = imageurl2;
	}

	public String getImageurl3() {
		return Imageurl3;
	}

	public void setImageurl3(String imageurl3) {
		Imageurl3 = imageurl3;
	}

	public String getPost_titlefour() {
		return post_titlefour;
	}

	public void setPost_titlefour(String post_titlefour) {
		this.post_titlefour = post_titlefour;
	}

	public String getPost_excerptfour() {
		return post_excerptfour;
	}

	public void setPost_excerptfour(String post_excerptfour) {
		this.post_excerptfour = post_excerptfour;
	}

	public String getPost_timestampfour() {
		return post_timestampfour;
	}

	public void setPost_timestampfour(String post_timestampfour) {
		this.post_timestampfour = post_timestampfour;
	}

	public int getComment_countfour() {
		return comment_countfour;
	}

	public void setComment_countfour(int comment_countfour) {
		this.comment_countfour = comment_countfour;
	}

	public String getPost_titletwo() {
		return post_titletwo;
	}

	public void setPost_titletwo(String post_titletwo) {
		this.post_titletwo = post_titletwo;
	}

	public String getPost_excerpttwo() {
		return post_excerpttwo;
	}

	public void setPost_excerpttwo(String post_excerpttwo) {
		this.post_excerpttwo = post_excerpttwo;
	}

	public String getPost_timestamptwo() {
		return post_timestamptwo;
	}

	public void setPost_timestamptwo(String post_timestamptwo) {
		this.post_timestamptwo = post_timestamptwo;
	}

	public int getComment_counttwo() {
		return comment_counttwo;
	}

	public void setComment_counttwo(int comment_counttwo) {
		this.comment_counttwo = comment_counttwo;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object.
	 */
	public List<String> getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(List<String> imageUrl) {
		ImageUrl = imageUrl;
	}

	public int getComment_count() {
		return comment_count;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public String getThumbnail_img() {
		return thumbnail_img;
	}

	public void setThumbnail_img(String thumbnail_img) {
		this.thumbnail_img = thumbnail_img;
	}

	public int getXihashouyeid() {
		return xihashouyeid;
	}

	public void setXihashouyeid(int xihashouyeid) {
		this.xihashouyeid = xihashouyeid;
	}

	public int getPost_author_id() {
		return post_author_id;
	}

	public void setPost_author_id(int post_author_id) {
		this.post_author_id = post_author_id;
	}

	public String getPost_author_name() {
		return post_author_name;
	}

	public void setPost_author_name(String post_author_name) {
		this.post_author_name = post_author_name;
	}

	public int getArticle_id() {
		return article_id;
	}

	public void setArticle_id(int article_id) {
		this.article_id = article_id;
	}

	public int getIs_recommend() {
		return is_recommend;
	}

	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public String getPost_date() {
		return post_date;
	}

	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}

	public String getPost_timestamp() {
		return post_timestamp;
	}

	public void setPost_timestamp(String post_timestamp) {
		this.post_timestamp = post_timestamp;
	}

	public String getPost_excerpt() {
		return post_excerpt;
	}

	public void setPost_excerpt(String post_excerpt) {
		this.post_excerpt = post_excerpt;
	}

	public int getDisplay_type() {
		return display_type;
	}

	public void setDisplay_type(int display_type) {
		this.display_type = display_type;
	}

	public int getIs_ads() {
		return is_ads;
	}

	public void setIs_ads(int is_ads) {
		this.is_ads = is_ads;
	}

	public String getPost_datetwo() {
		return post_datetwo;
	}

	public void setPost_datetwo(String post_datetwo) {
		this.post_datetwo = post_datetwo;
	}

}
