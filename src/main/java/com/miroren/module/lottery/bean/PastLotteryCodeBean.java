/*
 * Pairs a period string, qishu, with a lottery code string.
 */
package com.miroren.module.lottery.bean;

public class PastLotteryCodeBean {
    public String qishu = "";
    public String lotteryCode;
}
