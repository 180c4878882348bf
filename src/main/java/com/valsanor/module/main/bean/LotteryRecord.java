/*
 * Serializable bean for one record holding status, price, qishu, skuid, winnerCode, commodity name
 * and picture, commodity count and total price. Every field is a String or an int, so Java
 * serialization can write the whole object with no further types involved. Setters and getters
 * pass values through unchanged.
 */
package com.valsanor.module.main.bean;

import java.io.Serializable;

public class LotteryRecord implements Serializable {
    /**
     * Free text with no fixed set of values enforced here; it stays null until set.
     */
    private String status;

    private int price;

    private int qishu;

    private int skuid;

    private int winnerCode;

    private String commodityName;

    private String commodityPic;

    private int commodityCount;

    /**
     * Stored on its own, not computed from price and commodityCount, so setting one never updates
     * the others; for a price of 5 and a count of 3 the caller must set 15 itself.
     */
    private int totalPrice;


    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setWinnerCode(int winnerCode) {
        this.winnerCode = winnerCode;
    }

    public int getQishu() {
        return qishu;
    }

    public int getWinnerCode() {
        return winnerCode;
    }

    public int getSkuid() {
        return skuid;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public int getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public int getTotalPrice() {
        return totalPrice;
    }
}
