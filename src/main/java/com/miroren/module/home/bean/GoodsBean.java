/*
 * Serializable record of one goods item; Lombok @Data generates its accessors, equals, hashCode
 * and toString.
 */
package com.miroren.module.home.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoodsBean implements Serializable {
    private String price;
    private String totalLotteryUser;
    private int lotteryStatus;
    private String pic;
    private String skuid;
    private String commodityName;
}
