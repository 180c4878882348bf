/*
 * Fetches the public drying-sheet list through SunListModel. It shows the loading indicator first,
 * then either calls setDryingSheetList with a list that ValidUtils accepts or calls onEmpty.
 * Failures reach onError with the throwable's message. SunListFragment calls getDryingSheetList on
 * every resume, so each call replaces the fragment's displayed list.
 */
package com.valsanor.module.main.ui.main.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.main.ui.main.mvp.contract.SunListContract;
import com.valsanor.module.main.ui.main.mvp.model.SunListModel;

public class SunListPresenter extends BasePresenter<SunListModel, SunListContract.View> implements SunListContract.Presenter {

    /**
     * Empty; fetching starts only through getDryingSheetList.
     */
    @Override
    public void start() {

    }

    @Override
    protected SunListModel createModule() {
        return new SunListModel(getLifecycleOwner());
    }

    public void getDryingSheetList() {
        showLoading();
        getModel().getDryingSheetList()
                .subscribe(list -> {
                    dismissLoading();
                    if (ValidUtils.isValid(list)) {
                        getView().setDryingSheetList(list);
                    } else {
                        getView().onEmpty("");
                    }
                }, throwable -> {
                    getView().onError("", throwable.getMessage());
                });
    }
}
