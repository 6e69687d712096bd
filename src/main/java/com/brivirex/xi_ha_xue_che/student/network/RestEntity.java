/*
 * Holds the method, URL, optional form fields and optional class for one request, which
 * NetWorkUtils.work reads to build a Volley request.
 */
package com.brivirex.xi_ha_xue_che.student.network;

import com.android.volley.Request;

import java.io.Serializable;
import java.util.Map;

/**
 * Describes one request. method stays GET unless a constructor is given one. requestData and
 * clientClass stay null unless passed in.
 */
public class RestEntity implements Serializable {

	private static final long serialVersionUID = 5911309472155706739L;

	public Class clientClass;
	public int method;
	public String url;
	public Map<String, String> requestData;

	public RestEntity(String url) {
		this.method = Request.Method.GET;
		this.url = url;
	}

	public RestEntity(int method, String url) {
		this(url);
		// Runs after the GET default is set, so the given method replaces it.
		this.method = method;
	}

	public <T> RestEntity(int method, String url, Class<T> clazz) {
		this(method, url);
		this.clientClass = clazz;
	}

	public <T> RestEntity(int method, String url, Map<String, String> map) {
		this(method, url);
		this.requestData = map;
	}

	public <T> RestEntity(int method, String url, Map<String, String> map,
			Class<T> clazz) {
		// Chains through the class constructor, so method, URL and class are set before the map.
		this(method, url, clazz);
		this.requestData = map;
	}

	public <T> RestEntity(String url, Class<T> clazz) {
		this(url);
		this.clientClass = clazz;
	}
}
