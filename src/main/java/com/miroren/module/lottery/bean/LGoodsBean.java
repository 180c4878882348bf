/*
 * Holds the goods-detail answer that LotteryGoodsInfoMainActivity.showData reads. Its commodity
 * fields feed the image, price, title and participant heads, and ownLotteryCode, pastLotteryList
 * and tuijianList fill the code grid, the flipper and the recommendation fragment.
 */
package com.miroren.module.lottery.bean;

import com.valsanor.common.bean.LotteryGoodsBean;
import com.valsanor.common.bean.WinnerPeopleBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LGoodsBean implements Serializable {

    public double gailv;
    public int totalLotteryUser;
    public Commodity commodity;
    /**
     * When null or empty, the activity's code list ends up cleared; exactly six entries switch the
     * activity's bottom bar.
     */
    public List<String> ownLotteryCode;

    public ArrayList<LotteryGoodsBean> tuijianList;
    public ArrayList<WinnerPeopleBean> pastLotteryList;


    public static class Commodity {
        public String price = "";
        public String commodityName = "";
        public String pic = "";
        public String skuid = "";
        public String qishu = "";

        public int participantNumber;
        public List<String> participantTouxiang;
    }
}
