/*
 * Holds a single real-pay amount as a string, set by the constructor and changeable through the
 * setter.
 */
package com.valsanor.common.bean;

public class PaymentBean {

    private String realPayMoney;

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }




    public PaymentBean(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }
}
