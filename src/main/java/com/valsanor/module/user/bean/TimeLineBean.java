package com.valsanor.module.user.bean;

/**
 * 订单状态时间轴的一项
 */
public class TimeLineBean {
}
