/*
 * Order list entry with a numeric order number, address, status code, placement time text and
 * status description, exposed only through setters and getters. Unlike the coupon and choice beans
 * it is not Parcelable, so it cannot be put into a Bundle as is.
 */
package com.zenmetor.carrental.reset.bean;

import com.zenmetor.carrental.ui.base.recycler.KKBean;

/**
 * 订单列表所用javabean
 */

public class OrderItemBean extends KKBean {
    /**
     * orderNo is a long, so callers convert it to a String for queries such as getOrderDetail's
     * orderNo.
     */
    private long orderNo;
    private String addr;
    private int status;//订单状态
    private String time;//下单时间
    private String statusTxt;//订单状态描述

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTxt(String statusTxt) {
        this.statusTxt = statusTxt;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public String getAddr() {
        return addr;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTxt() {
        return statusTxt;
    }
}
