/*
 * Empty generic base that only carries the type parameter T.
 */
package com.brivirex.xi_ha_xue_che.student.network;

public class NetWorkCallBackFather<T>{
}
