/*
 * Loads the current user's lottery records through NeedSunModel for the pending drying-sheet
 * screen. A list that ValidUtils accepts is passed to setLotteryRecord; otherwise the view's
 * onEmpty is called. Request errors go to onError with the throwable's message. The loading
 * indicator is dismissed only on the success path.
 */
package com.valsanor.module.main.ui.main.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.main.ui.main.mvp.contract.NeedSunContract;
import com.valsanor.module.main.ui.main.mvp.model.NeedSunModel;

public class NeedSunPresenter extends BasePresenter<NeedSunModel, NeedSunContract.View>
        implements NeedSunContract.Presenter {
    /**
     * Empty, so records load only when getLotteryRecord is called.
     */
    @Override
    public void start() {

    }

    @Override
    protected NeedSunModel createModule() {
        return new NeedSunModel(getLifecycleOwner());
    }

    public void getLotteryRecord() {
        showLoading();
        getModel().getLotteryRecord()
                .subscribe(list -> {
                    dismissLoading();
                    if (ValidUtils.isValid(list)) {
                        getView().setLotteryRecord(list);
                    } else {
                        getView().onEmpty("");
                    }
                }, throwable -> {
                    getView().onError("", throwable.getMessage());
                });
    }

}
