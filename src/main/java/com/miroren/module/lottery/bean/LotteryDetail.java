/*
 * Holds the main lottery screen's data, which FragmentMainLottery.showData spreads over the code
 * digits, period label, winner heading, winner list, rolling flipper and recommendation fragment.
 */
package com.miroren.module.lottery.bean;

import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.bean.WinnerPeopleBean;

import java.util.ArrayList;

public class LotteryDetail {
    public String lotteryCode = "";
    public String qishu = "";
    /**
     * A string, not a number, because it is placed straight into the winner heading text.
     */
    public String winnerCount = "0";
    public ArrayList<WinnerPeopleBean> winnerList;
    public ArrayList<WinnerPeopleBean> rollingList;
    public ArrayList<LotteryGoodsBean> tuijianList;
    public ArrayList<LotteryGoodsBean> commodityList;
}
