/*
 * Callback for text requests: status code and body or error message.
 */
package com.brivirex.xi_ha_xue_che.student.networknew;

/**
 * HTTP请求的回调接口
 * 
 */
public interface HttpStringCallBack {
	void onComplete(int httpStatusCode, String result);
}
