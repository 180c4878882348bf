package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.lottery.bean.LotteryDetail;

import io.reactivex.Observable;

public interface LotteryMainFragmentContract {
    interface Model {
        /**
         * qishu is sent as the "qishu" parameter, together with the current user id.
         */
        Observable<LotteryDetail> getData(String qishu);

        Observable<String> getLatestLotteryQishu();
    }

    interface View extends IBaseView {
        void showData(LotteryDetail lotteryDetail);

        //最近一期中奖的期数
        void showLotteryQishu(String qishu);
    }

    interface Presenter {

    }

}
