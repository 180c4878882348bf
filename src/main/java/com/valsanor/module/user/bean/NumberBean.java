/*
 * Immutable event payload pairing an order number with a box ID; ConfirmDialog posts it with an
 * empty box ID.
 */
package com.valsanor.module.user.bean;

/**
 * EventBus事件：订单号和盲盒ID
 */
public class NumberBean {

    private String number;
    private String boxId;

    public NumberBean(String number, String boxId) {
        this.number = number;
        this.boxId = boxId;
    }

    public String getNumber() {
        return number;
    }

    public String getBoxId() {
        return boxId;
    }
}
