/*
 * Loads the past draw codes for the lottery view: getData subscribes to the model's JSON text,
 * parses it into a list of PastLotteryCodeBean and passes it to the view's onShowData. A failure
 * goes to the view's onError with an empty tag and the exception message. The model is built
 * lazily by BasePresenter.getModel, after the view is attached.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.JsonUtils;
import com.miroren.module.lottery.bean.PastLotteryCodeBean;
import com.miroren.module.lottery.ui.mvp.contract.PreviousAwardsContract;
import com.miroren.module.lottery.ui.mvp.model.PreviousAwardsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 往期开奖码：把服务端返回的JSON数组文本转成列表交给界面
 */
public class PreviousAwardsPresenter extends BasePresenter<PreviousAwardsModel, PreviousAwardsContract.View> implements PreviousAwardsContract.Presenter {

    @Override
    protected PreviousAwardsModel createModule() {
        // Runs on the first getModel call. getLifecycleOwner reads the attached view, so that
        // first call must come while a view is attached.
        return new PreviousAwardsModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    //    获取往期开奖码
    public void getData() {
        getModel().getData("").subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String json) {
                // JsonUtils.getList reads the text as a JSON array, one PastLotteryCodeBean per
                // element.
                getView().onShowData(JsonUtils.getList(json, PastLotteryCodeBean.class));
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
