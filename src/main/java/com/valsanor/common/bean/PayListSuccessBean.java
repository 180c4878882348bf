/*
 * Result of a paid order list: the account-paid and real-paid amounts as doubles, the order
 * numbers, and the pay time kept as a plain string. Each field has a plain getter and setter with
 * no checks.
 */
package com.valsanor.common.bean;

import java.util.List;

public class PayListSuccessBean {

    private double accountPayMoney;
    /**
     * The list reference is stored and returned as given, so callers share the same list object.
     */
    private List<String> orderNum;
    private String payTime;
    private double realPayMoney;

    public void setAccountPayMoney(double accountPayMoney) {
        this.accountPayMoney = accountPayMoney;
    }

    public void setOrderNum(List<String> orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setRealPayMoney(double realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public List<String> getOrderNum() {
        return orderNum;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }

    public double getAccountPayMoney() {
        return accountPayMoney;
    }
}
