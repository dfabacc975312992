/*
 * Holds the order number from order creation; the pay test shows it reaching the channel as the CP
 * order id.
 */
package com.bririnix.baselibrary.http.entity;

/**
 * 下单结果
 */
public class PayCreateEntity {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
