/*
 * Submits a new drying sheet through InputSunModel, forwarding the issue number, winner code,
 * skuid, description and file list unchanged. On success it dismisses the loading indicator, shows
 * a fixed toast and finishes the activity returned by getContext(). On failure it passes a fixed
 * message to the view's onError instead of the throwable's text.
 */
package com.valsanor.module.main.ui.main.mvp;

import android.app.Activity;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.main.ui.main.mvp.contract.InputSunContract;
import com.valsanor.module.main.ui.main.mvp.model.InputSunModel;

import java.util.List;

public class InputSunPresenter extends BasePresenter<InputSunModel, InputSunContract.View>
        implements InputSunContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected InputSunModel createModule() {
        return new InputSunModel(getLifecycleOwner());
    }

    public void saveDryingSheet(int qishu, int winnerCode, int skuid, String des, List<String> files) {
        showLoading();
        getModel().saveDryingSheet(qishu, winnerCode, skuid, des, files)
                .subscribe(o -> {
                    // getContext() must be an Activity here, or the cast that follows the toast
                    // throws ClassCastException.
                    dismissLoading();
                    ToastUtils.show("晒单成功");
                    ((Activity)getContext()).finish();
                }, throwable -> {
                    getView().onError("", "晒单失败");
                });
    }

}
