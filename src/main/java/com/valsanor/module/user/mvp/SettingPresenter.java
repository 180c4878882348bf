/*
 * Unbinds the WeChat account through the model. On success it dismisses loading, shows a toast and
 * finishes the hosting screen; on failure it reports a fixed message through onError.
 */
package com.valsanor.module.user.mvp;

import android.app.Activity;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.module.user.mvp.contract.SettingContract;
import com.valsanor.module.user.mvp.model.SettingModel;

public class SettingPresenter extends BasePresenter<SettingModel, SettingContract.View> implements SettingContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected SettingModel createModule() {
        return new SettingModel(getLifecycleOwner());
    }


    public void unbindWechat() {
        showLoading();
        getModel().unbindWechat().subscribe(
                result -> {
                    dismissLoading();
                    // The toast is shown first and then the screen is finished, and the cast on
                    // the next line needs getContext to be an Activity or it throws
                    // ClassCastException.
                    ToastUtils.show("解绑成功");
                    ((Activity) getContext()).finish();
                }, error -> {
                    getView().onError("", "提交失败");
                });
    }

}
