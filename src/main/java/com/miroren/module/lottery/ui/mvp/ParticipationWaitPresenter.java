/*
 * Loads a LotteryDetail for a qishu and a next-value string through ParticipationWaitModel, and
 * forwards them to onShowData and onShowNext. Failures of either request go to onError with an
 * empty first argument and the throwable's message. The two calls are independent, and start does
 * nothing.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationWaitContract;
import com.miroren.module.lottery.ui.mvp.model.ParticipationWaitModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ParticipationWaitPresenter extends BasePresenter<ParticipationWaitModel, ParticipationWaitContract.View> implements ParticipationWaitContract.Presenter {


    @Override
    protected ParticipationWaitModel createModule() {
        // Built with the lifecycle owner from BasePresenter.
        return new ParticipationWaitModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    //    获取抽奖列表详情
    public void getData(String qishu) {
        // qishu is passed to the model unchanged, null included. Each result is handed to
        // onShowData.
        getModel().getData(qishu).subscribe(new Observer<LotteryDetail>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LotteryDetail bean) {
                getView().onShowData(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Same error form as getNext: an empty first argument, then the message, which may
                // be null.
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getNext() {
        // getDataNext takes no argument, and each emitted string goes to onShowNext as received.
        getModel().getDataNext().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                getView().onShowNext(s);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
