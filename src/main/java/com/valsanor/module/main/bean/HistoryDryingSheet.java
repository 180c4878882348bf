/*
 * Plain mutable bean with the same first six fields as DryingSheet but without its commodity,
 * userId, skuid or price data. Setters and getters store and return values unchanged, with no
 * validation, so unset strings read back as null and unset ints as zero.
 */
package com.valsanor.module.main.bean;

public class HistoryDryingSheet {
    private String des;
    /**
     * One String, not a list; this class does no separation into several pictures.
     */
    private String dryingPicList;
    private String nickname;
    private int qishu;
    private String wechatTouxiang;
    private int winnerCode;


    public void setDes(String des) {
        this.des = des;
    }

    public void setDryingPicList(String dryingPicList) {
        this.dryingPicList = dryingPicList;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setQishu(int qishu) {
        this.qishu = qishu;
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

    public String getNickname() {
        return nickname;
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

    public String getDes() {
        return des;
    }
}
