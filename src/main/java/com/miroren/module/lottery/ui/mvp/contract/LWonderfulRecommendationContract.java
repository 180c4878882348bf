package com.miroren.module.lottery.ui.mvp.contract;

/**
 * 获赠码:精彩推荐
 */
public interface LWonderfulRecommendationContract {

}
