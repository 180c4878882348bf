/*
 * Sends feedback text and a contact value to the model, showing loading while the request runs. On
 * success it tells the view through feedback(), and on failure it reports a fixed message through
 * onError.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.mvp.contract.AdviceContract;
import com.valsanor.module.user.mvp.contract.UserContract;
import com.valsanor.module.user.mvp.model.AdviceModel;

/**
 * Implements UserContract.Presenter, while its view type comes from AdviceContract.
 */
public class AdvicePresenter extends BasePresenter<AdviceModel, AdviceContract.View> implements UserContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected AdviceModel createModule() {
        return new AdviceModel(getLifecycleOwner());
    }

    public void saveFeedback(String content,String contact) {
        showLoading();
        getModel().saveFeedback(content, contact).subscribe(
                result -> {
                    dismissLoading();
                    getView().feedback();
                }, error -> {
                    getView().onError("", "提交失败");
                });
    }
}
