/*
 * Read-only order detail with getters only. status is an int while payStatus is a string, so the
 * two are read and compared differently.
 */
package com.valsanor.module.user.bean;

/**
 * 订单详情
 */
public class OrderDetailBean {

    private int status;
    private String orderTime;
    private String pic;
    private String name;
    private int count;
    private double unitPrice;
    private String orderNum;
    private String payStatus;
    private String payTime;
    private double totalPrice;
    private String payMode;
    /**
     * Kept apart from totalPrice, so the amount actually paid can differ from the order total.
     */
    private double realPayMoney;

    public int getStatus() {
        return status;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getPayMode() {
        return payMode;
    }

    public double getRealPayMoney() {
        return realPayMoney;
    }
}
