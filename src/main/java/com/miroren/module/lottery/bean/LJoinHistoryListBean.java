/*
 * Carries a recommended-goods list and a plain string list named lotteryList, with no logic of its
 * own.
 */
package com.miroren.module.lottery.bean;

import com.valsanor.common.bean.LotteryGoodsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LJoinHistoryListBean implements Serializable {
    public ArrayList<LotteryGoodsBean> tuijianList;
    public List<String> lotteryList;
}
