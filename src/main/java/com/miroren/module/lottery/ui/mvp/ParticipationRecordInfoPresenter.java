/*
 * Fetches one LotteryDetail for a qishu through ParticipationRecordInfoModel and hands it to the
 * view's onShowData. start does nothing, and the request runs only when getData is called.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordInfoContract;
import com.miroren.module.lottery.ui.mvp.model.ParticipationRecordInfoModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ParticipationRecordInfoPresenter extends BasePresenter<ParticipationRecordInfoModel, ParticipationRecordInfoContract.View> implements ParticipationRecordInfoContract.Presenter {

    @Override
    protected ParticipationRecordInfoModel createModule() {
        // The model receives the lifecycle owner supplied by BasePresenter.
        return new ParticipationRecordInfoModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    /**
     * qishu is passed unchanged, null included, unlike LotteryGoodsInfoPresenter.getData, which
     * sends "" instead. Errors reach the view with "ss" and the throwable's message.
     */
    public void getData(String qishu) {
        getModel().getData(qishu).subscribe(new Observer<LotteryDetail>() {
            // The Disposable is ignored; the presenter keeps no handle to the request.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LotteryDetail bean) {
                // Each emitted detail is forwarded as is; this presenter keeps no copy of it.
                getView().onShowData(bean);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("ss", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
