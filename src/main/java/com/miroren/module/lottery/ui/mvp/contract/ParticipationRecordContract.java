/*
 * MVP contract pairing two Model requests with View callbacks. getData feeds onShowData with the
 * record list, and getDataNext feeds onShowNext with a qishu string.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.lottery.bean.LJoinHistoryListBean;

import io.reactivex.Observable;

public interface ParticipationRecordContract {
    interface Model {
        Observable<LJoinHistoryListBean> getData(String qishu);

        Observable<String> getDataNext();
    }

    interface View extends IBaseView {
        void onShowData(LJoinHistoryListBean data);

        void onShowNext(String nextQiShu);
    }

    interface Presenter {

    }

}
