/*
 * Order bean extending BaseBean that holds an order id, date, integer state, total and the list of
 * Goods in it, each reached through a plain setter and getter with no validation.
 */
package com.valsanor.module.main.bean;

import com.valsanor.common.base.bean.BaseBean;

import java.util.List;

/**
 * @Description :订单详情
 */
public class Order extends BaseBean {
    //订单编号
    private String orderId;
    //下单日期
    private String orderDate;
    //订单状态
    private int orderState;
    //订单总额
    private String orderTotal;
    //商品列表
    private List<Goods> goodsList;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGoodsList, and a null list stays null.
     */
    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public List<Goods> getGoodsList() {
        return goodsList;
    }
}
