/*
 * Serializable user profile with private fields, each reached through a plain setter and getter.
 * The setters come first and the getters follow; none of them checks or converts its value, so
 * null strings pass through unchanged. id and orderNo are ints and read as 0 until they are set.
 */
package com.valsanor.common.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or renaming fields changes that value and affects reading data written before
 * the change.
 */
public class UserInfo implements Serializable {

    private int id;
    private String wechatTouxiang;
    private String nickname;
    private String tel;
    private String createDate;
    private int orderNo;
    private String equ;
    private String alipayAccount;
    private String realName;


    /**
     * wechat is a separate field from wechatTouxiang, and each has its own setter and getter.
     */
    private String wechat;

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEqu(String equ) {
        this.equ = equ;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechatTouxiang(String wechatTouxiang) {
        this.wechatTouxiang = wechatTouxiang;
    }

    public int getId() {
        return id;
    }

    public String getWechatTouxiang() {
        return wechatTouxiang;
    }

    public String getWechat() {
        return wechat;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTel() {
        return tel;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public String getEqu() {
        return equ;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getRealName() {
        return realName;
    }
}
