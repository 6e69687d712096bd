/*
 * Callback for JSON requests: status code, parsed object or null, message.
 */
package com.brivirex.xi_ha_xue_che.student.networknew;

import org.json.JSONObject;

/**
 * HTTP请求的回调接口
 * 
 */
public interface HttpJsonCallBack {
	void onComplete(int httpStatusCode, JSONObject result, String infomation);
}
