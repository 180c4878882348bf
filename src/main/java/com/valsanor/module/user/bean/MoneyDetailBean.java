/*
 * Plain holder for one entry with an int type code, a double amount and a time kept as an unparsed
 * string, each reached through a setter and getter.
 */
package com.valsanor.module.user.bean;

public class MoneyDetailBean {

    private int jiaoyiType;
    private double jiaoyiMoney;
    private String jiaoyiTime;

    public void setJiaoyiMoney(double jiaoyiMoney) {
        this.jiaoyiMoney = jiaoyiMoney;
    }

    public void setJiaoyiTime(String jiaoyiTime) {
        this.jiaoyiTime = jiaoyiTime;
    }

    public void setJiaoyiType(int jiaoyiType) {
        this.jiaoyiType = jiaoyiType;
    }

    public int getJiaoyiType() {
        return jiaoyiType;
    }

    public double getJiaoyiMoney() {
        return jiaoyiMoney;
    }

    public String getJiaoyiTime() {
        return jiaoyiTime;
    }
}
