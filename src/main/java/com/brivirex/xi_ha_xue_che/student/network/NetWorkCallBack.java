/*
 * Callback base whose result type must extend BaseResult; subclasses implement onComplete.
 */
package com.brivirex.xi_ha_xue_che.student.network;

public abstract class NetWorkCallBack<T extends BaseResult> extends NetWorkCallBackFather<T> {
    public abstract void onComplete(String result);
}
