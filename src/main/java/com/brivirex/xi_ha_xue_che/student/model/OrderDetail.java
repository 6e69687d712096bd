package com.brivirex.xi_ha_xue_che.student.model;

public class OrderDetail {
	private String orderNum;
	private String orderTime;

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
}
