/*
 * Callback for binary requests: status code, raw bytes, information text.
 */
package com.brivirex.xi_ha_xue_che.student.networknew;

/**
 * HTTP请求的回调接口
 * 
 */
public interface HttpByteCallBack {
	void onComplete(int httpStatusCode, byte[] result, String infomation);
}
