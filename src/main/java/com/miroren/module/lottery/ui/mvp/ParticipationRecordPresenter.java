/*
 * Loads the participation history list and a next-value string through ParticipationRecordModel,
 * and forwards each to its own view method. Both requests report failures to onError with an empty
 * first argument and the throwable's message.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.bean.LJoinHistoryListBean;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordContract;
import com.miroren.module.lottery.ui.mvp.model.ParticipationRecordModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ParticipationRecordPresenter extends BasePresenter<ParticipationRecordModel, ParticipationRecordContract.View> implements ParticipationRecordContract.Presenter {

    @Override
    protected ParticipationRecordModel createModule() {
        // The model is created with BasePresenter's lifecycle owner.
        return new ParticipationRecordModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    //    获取抽奖列表详情
    public void getData() {
        // The model always gets "" as its argument; callers cannot pass one.
        getModel().getData("").subscribe(new Observer<LJoinHistoryListBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(LJoinHistoryListBean bean) {
                // Each LJoinHistoryListBean is passed straight to onShowData.
                getView().onShowData(bean);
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

    public void getNext() {
        // getDataNext takes no argument, and its string result goes to onShowNext unchanged.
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
