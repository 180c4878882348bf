package com.miroren.module.blindbox.home.bean;

import lombok.Data;

/**
 * One recent unboxing: who got which commodity.
 */
@Data
public class LatestUnboxBean {
    private String commodityPic;
    private Double price;
    private String nickname;
    private String wechatTouxiang;
    private String commodityName;
}
