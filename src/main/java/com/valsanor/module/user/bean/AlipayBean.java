/*
 * Immutable event payload holding an Alipay account and a real name, set once in the constructor
 * and read through getters.
 */
package com.valsanor.module.user.bean;

/**
 * EventBus事件：要绑定的支付宝账号和真实姓名
 */
public class AlipayBean {

    private String alipayAccount;
    private String realName;

    public AlipayBean(String alipayAccount, String realName) {
        this.alipayAccount = alipayAccount;
        this.realName = realName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getRealName() {
        return realName;
    }
}
