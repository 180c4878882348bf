/*
 * Plain mutable bean carrying the des, dryingPicList, nickname, qishu, wechatTouxiang and
 * winnerCode fields plus commodity, userId, skuid and price details. Each field has one setter and
 * one getter that store and return the value unchanged with no validation, so unset strings read
 * back as null and unset numbers as zero.
 */
package com.valsanor.module.main.bean;

public class DryingSheet {
    private String des;
    /**
     * Held as one String rather than a collection, so callers get back exactly the text that was
     * set and this class does no splitting.
     */
    private String dryingPicList;
    private String nickname;
    private int qishu;
    private String wechatTouxiang;
    private int winnerCode;
    private int userId;
    private String commodityName;
    private String commodityPic;
    private int skuid;
    /**
     * Kept as a double, unlike the int price in LotteryRecord, so a value such as 9.9 keeps its
     * fraction here.
     */
    private double price;


    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityPic(String commodityPic) {
        this.commodityPic = commodityPic;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setDryingPicList(String dryingPicList) {
        this.dryingPicList = dryingPicList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
    }

    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWechatTouxiang(String wechatTouxiang) {
        this.wechatTouxiang = wechatTouxiang;
    }

    public void setWinnerCode(int winnerCode) {
        this.winnerCode = winnerCode;
    }


    public String getWechatTouxiang() {
        return wechatTouxiang;
    }

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSkuid() {
        return skuid;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public int getQishu() {
        return qishu;
    }

    public int getWinnerCode() {
        return winnerCode;
    }

    public String getDryingPicList() {
        return dryingPicList;
    }

    public String getCommodityPic() {
        return commodityPic;
    }

    public double getPrice() {
        return price;
    }

    public String getDes() {
        return des;
    }
}
