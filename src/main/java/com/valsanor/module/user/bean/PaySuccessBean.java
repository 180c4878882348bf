/*
 * Holds a payment's order number, its pay time as a string and the real amount paid as a double,
 * all set and read through plain accessors.
 */
package com.valsanor.module.user.bean;

public class PaySuccessBean {

    private String orderNum;
    private String payTime;
    /**
     * Reads as 0.0 until setRealPayMoney is called.
     */
    private double realPayMoney;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }
}
