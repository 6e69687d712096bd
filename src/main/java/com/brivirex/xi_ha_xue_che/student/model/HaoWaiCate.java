/*
 * Holds one category's taxonomy id, name, description, slug and cateid, all as strings. Only the
 * taxonomy id and name can be read back.
 */
package com.brivirex.xi_ha_xue_che.student.model;

public class HaoWaiCate {
	/**
	 * The ids are strings, so compare them with equals rather than ==.
	 */
	private String taxonomy_id;
	private String name;
	private String description;
	private String slug;
	private String cateid;

	public String getTaxonomy_id() {
		return taxonomy_id;
	}

	public void setTaxonomy_id(String taxonomy_id) {
		this.taxonomy_id = taxonomy_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setCateid(String cateid) {
		this.cateid = cateid;
	}
}
