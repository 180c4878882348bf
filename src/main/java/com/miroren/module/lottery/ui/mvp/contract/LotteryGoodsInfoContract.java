package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.bean.LotteryGoodsBean;
import com.miroren.module.lottery.bean.LGoodsBean;

import io.reactivex.Observable;

public interface LotteryGoodsInfoContract {
    interface Model {
        /**
         * skuId names the goods whose detail is loaded. The model sends it as the "skuid"
         * parameter.
         */
        Observable<LGoodsBean> getData(String skuId);

        //获取码最新一期
        Observable<String> getNextLotteryCode();

        //保存用户的抽奖码
        Observable<Object> saveNumber(String s1, String s2, String s3);

        //相似好货推荐-获取商品
        Observable<LotteryGoodsBean> getTuiJian();
    }

    interface View extends IBaseView {
        void showData(LGoodsBean lGoodsBean);

        //获取码最新一期
        void showNextLotteryCode(String code);

        //保存用户的抽奖码
        void showSaveNumber(int i);

        //获赠码推荐商品
        void showTuiJian(LotteryGoodsBean bean);
    }

    interface Presenter {

    }

}
