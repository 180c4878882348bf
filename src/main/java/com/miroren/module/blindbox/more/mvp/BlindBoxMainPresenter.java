/*
 * Loads the unboxing list once on start and routes the result to the view. A bean that
 * ValidUtils.isValid accepts goes to setData, any other goes to onEmpty, and a stream error goes
 * to onError with its message.
 */
package com.miroren.module.blindbox.more.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.blindbox.more.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.more.mvp.model.BlindBoxMainModel;

public class BlindBoxMainPresenter extends BasePresenter<BlindBoxMainModel, BlindBoxMainContract.View> implements BlindBoxMainContract.Presenter {

    @Override
    protected BlindBoxMainModel createModule() {
        return new BlindBoxMainModel(this.getLifecycleOwner());
    }

    @Override
    public void start() {
        showLoading();
        getModel().getData().subscribe(bean -> {
            // Dismissed before the check, so valid and empty results both clear the indicator.
            dismissLoading();
            if (ValidUtils.isValid(bean)) {
                getView().setData(bean);
            } else {
                getView().onEmpty("");
            }

        }, e -> {
            getView().onError("", e.getMessage());
        });
    }
}
