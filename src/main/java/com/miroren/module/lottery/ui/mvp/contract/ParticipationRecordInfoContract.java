/*
 * MVP contract in which the Model loads one LotteryDetail per qishu as an Observable and the View
 * receives it through onShowData.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.lottery.bean.LotteryDetail;

import io.reactivex.Observable;

public interface ParticipationRecordInfoContract {
    interface Model {
        Observable<LotteryDetail> getData(String qishu);
    }

    interface View extends IBaseView {
        void onShowData(LotteryDetail data);
    }

    interface Presenter {
    }

}
