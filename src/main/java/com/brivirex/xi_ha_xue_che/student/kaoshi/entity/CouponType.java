/*
 * Integer codes for a coupon's state: unused is 1, used is 2 and expired is 3.
 */
package com.brivirex.xi_ha_xue_che.student.kaoshi.entity;

public class CouponType {
    public static final int TYPE_VALID = 1;  //未使用
    public static final int TYPE_DONE = 2; // 已使用
    public static final int TYPE_DISCARD = 3; // 已过期
}
