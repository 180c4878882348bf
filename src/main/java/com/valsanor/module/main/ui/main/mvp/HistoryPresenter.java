/*
 * Loads the history drying sheets through HistoryModel and sends the result to the view. A result
 * that ValidUtils accepts goes to setHistoryDryingSheet; anything else leads to onEmpty. Errors
 * reach onError with the throwable's message. The loading indicator is shown before the request
 * and dismissed on success.
 */
package com.valsanor.module.main.ui.main.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.main.ui.main.mvp.contract.HistoryContract;
import com.valsanor.module.main.ui.main.mvp.model.HistoryModel;

public class HistoryPresenter extends BasePresenter<HistoryModel, HistoryContract.View>
        implements HistoryContract.Presenter {
    /**
     * Does nothing, so loading starts only when getHistoryDryingSheet is called explicitly.
     */
    @Override
    public void start() {

    }

    @Override
    protected HistoryModel createModule() {
        return new HistoryModel(getLifecycleOwner());
    }

    public void getHistoryDryingSheet() {
        showLoading();
        getModel().getHistoryDryingSheet()
                .subscribe(list -> {
                    dismissLoading();
                    if (ValidUtils.isValid(list)) {
                        getView().setHistoryDryingSheet(list);
                    } else {
                        getView().onEmpty("");
                    }
                }, throwable -> {
                    getView().onError("", throwable.getMessage());
                });
    }
}
