/*
 * MVP contract whose Model returns the raw response as a String while the View expects a list of
 * PastLotteryCodeBean, so the response is parsed in between.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.lottery.bean.PastLotteryCodeBean;

import io.reactivex.Observable;

import java.util.List;

public interface PreviousAwardsContract {
    interface Model {
        Observable<String> getData(String qishu);
    }

    interface View extends IBaseView {
        void onShowData(List<PastLotteryCodeBean> data);
    }

    interface Presenter {

    }

}
