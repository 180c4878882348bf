/*
 * Serializable aggregate of a status, money amounts, a user id and two lists, whose element types
 * are the nested DryingSheetListBean and GoodsBean.
 */
package com.miroren.module.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeDataBean implements Serializable {
    private int userStatus;
    /**
     * Boxed Float, so these amounts stay null when absent, unlike the primitive userStatus, which
     * defaults to 0.
     */
    private Float totalMoney;
    private Float ownRedPacket;
    private Float newMoneyDisplay;
    private String userId;
    private List<DryingSheetListBean> dryingSheetList;
    /**
     * 推荐商品列表
     */
    private List<GoodsBean> tuijianList;
    @Data
    public static class DryingSheetListBean implements Serializable{
        /**
         * 微信头像地址
         */
        private String wechatTouxiang;
        private String userId;
        private String nickname;
        private String skuid;
        private String commodityName;
    }
}
