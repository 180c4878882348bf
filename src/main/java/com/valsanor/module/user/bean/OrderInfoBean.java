/*
 * Pairs an order number with its application time, both kept as strings exactly as set, with no
 * parsing or validation.
 */
package com.valsanor.module.user.bean;

public class OrderInfoBean {

    private String applyTime;//申请时间
    private String orderNum;//订单号

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
