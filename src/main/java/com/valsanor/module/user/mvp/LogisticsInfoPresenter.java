/*
 * Fetches the logistics record for one order number and hands it to the view. A null emission is
 * treated as "no data" rather than as a failure. The hand-written Observer dismisses loading on
 * both the value path and the error path.
 */
package com.valsanor.module.user.mvp;

import android.util.Log;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.bean.LogisticsBean;
import com.valsanor.module.user.mvp.contract.LogisticsInfoContract;
import com.valsanor.module.user.mvp.model.LogisticsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LogisticsInfoPresenter extends BasePresenter<LogisticsModel,LogisticsInfoContract.View> implements LogisticsInfoContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected LogisticsModel createModule() {
        return new LogisticsModel(getLifecycleOwner());
    }

    public void getLogistics(String orderNo) {
        showLoading();
        getModel().getLogisticsInfo(orderNo).subscribe(new Observer<LogisticsBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LogisticsBean bean) {
                dismissLoading();
                getView().onShowLogistics(bean);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                String eString = e.getMessage();
                // RxJava 2 rejects null items with a NullPointerException whose message starts
                // with "onNext called with null". Matching that text tells a missing record apart
                // from a real error, and a null message skips the check and goes to onError.
                if (eString != null && eString.contains("onNext called with null")) {
                    //a null result means there is no logistics data, so show it as empty
                    getView().onShowLogistics(null);
                } else {

                    getView().onError(e, e.getMessage());
                }

                Log.e("eeeee",e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
