package com.valsanor.module.user.bean;

/**
 * 默认收货地址
 */
public class DefaultAddressBean {

    private String id;
    private String fullname;
    private String tel;
    private String addr;

    public String getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr() {
        return addr;
    }
}
