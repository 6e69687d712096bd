/*
 * Single-method callback that receives a success flag and a result string.
 */
package com.brivirex.xi_ha_xue_che.student.network;

public interface NetWorkStringCallBack {
    void onComplete(boolean success, String result);
}
