/*
 * Loads data for the lottery main screen through LotteryMainFragModel: getData fetches a
 * LotteryDetail for a qishu, and getQish fetches the latest qishu string. Each result goes to its
 * own view method, and both failures go to the same onError overload, which takes the throwable.
 * onSubscribe and onComplete do nothing, and the two requests are independent.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.LotteryMainFragmentContract;
import com.miroren.module.lottery.ui.mvp.model.LotteryMainFragModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LotteryMainFragPresenter extends BasePresenter<LotteryMainFragModel, LotteryMainFragmentContract.View> implements LotteryMainFragmentContract.Presenter {


    @Override
    protected LotteryMainFragModel createModule() {
        // The model is built with the presenter's lifecycle owner from BasePresenter.
        return new LotteryMainFragModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    /**
     * qishu is passed to the model unchanged. A failure reaches the view's onError with the
     * throwable and its message.
     */
    public void getData(String qishu) {
        getModel().getData(qishu).subscribe(new Observer<LotteryDetail>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LotteryDetail lotteryDetail) {
                // Every emitted LotteryDetail is forwarded, so a model that emits more than once
                // updates the view each time.
                getView().showData(lotteryDetail);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The latest qishu string goes to the view as received. A failure reaches the view's onError,
     * as in getData.
     */
    public void getQish() {
        getModel().getLatestLotteryQishu().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Passed as the raw string; no parsing happens here.
                getView().showLotteryQishu(s);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
