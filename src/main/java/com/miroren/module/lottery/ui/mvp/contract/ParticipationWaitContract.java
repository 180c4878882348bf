/*
 * MVP contract shaped like the record-info one, plus a getDataNext request whose String result the
 * View receives through onShowNext; Presenter is empty.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.lottery.bean.LotteryDetail;

import io.reactivex.Observable;

public interface ParticipationWaitContract {
    interface Model {
        Observable<LotteryDetail> getData(String qishu);

        Observable<String> getDataNext();
    }

    interface View extends IBaseView {
        void onShowData(LotteryDetail detail);

        void onShowNext(String nextDataQishu);

    }

    interface Presenter {

    }

}
