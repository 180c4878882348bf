/*
 * Turns address-book actions from the view into model requests and sends each reply back to the
 * view, or closes the screen. Every action calls showLoading, subscribes to the observable the
 * model returns, and calls dismissLoading when a value arrives before acting on it. Saving and
 * updating end by finishing the hosting screen. Listing, setting the default and deleting report
 * back through view callbacks. Failures go to the view's onError with an empty code and either the
 * throwable's message or a fixed text.
 */
package com.valsanor.module.user.mvp;

import android.app.Activity;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.user.mvp.contract.AddressContract;
import com.valsanor.module.user.mvp.model.AddressModel;

public class AddressPresenter extends BasePresenter<AddressModel, AddressContract.View> implements AddressContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected AddressModel createModule() {
        // The model receives the presenter's lifecycle owner from getLifecycleOwner.
        return new AddressModel(getLifecycleOwner());
    }

    public void getAddressInfoList() {
        showLoading();
        getModel().getAddressInfoList().subscribe(
                result -> {
                    dismissLoading();
                    // When ValidUtils.isValid rejects the result, the view still gets a call, with
                    // null, so it is told of the reply either way.
                    if (ValidUtils.isValid(result)) {
                        getView().setAddressInfoList(result);
                    } else {
                        getView().setAddressInfoList(null);
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void saveAddressInfo(String fullname, String tel, String city, String addr, String isDefault) {
        showLoading();
        // The five fields reach the model in the order they are received, and isDefault stays a
        // String passed on unchanged.
        getModel().saveAddressInfo(fullname, tel, city, addr, isDefault).subscribe(
                result -> {
                    // The screen closes right after loading is dismissed, and the cast below needs
                    // getContext to be an Activity or it throws ClassCastException.
                    dismissLoading();
                    ((Activity) getContext()).finish();
                }, error -> {
                    getView().onError("", "添加失败");
                });
    }

    public void updateAddressInfo(String addrId, String fullname, String tel, String city, String addr, String isDefault) {
        showLoading();
        // addrId (first) picks the address to change. The other fields follow it in the same
        // order as saveAddressInfo. Success shows a toast before finishing the screen.
        getModel().updateAddressInfo(addrId, fullname, tel, city, addr, isDefault).subscribe(
                result -> {
                    dismissLoading();
                    ToastUtils.show("修改成功");
                    ((Activity) getContext()).finish();
                }, error -> {
                    getView().onError("", "修改失败");
                });
    }

    public void setDefaultAddress(String id) {
        showLoading();
        getModel().setDefaultAddress(id).subscribe(
                result -> {
                    dismissLoading();
                    getView().setDefaultAddress();
                }, error -> {
                    getView().onError("", "设置失败");
                });
    }

    public void delAddress(String id) {
        showLoading();
        getModel().delAddress(id).subscribe(
                result -> {
                    dismissLoading();
                    // A delete reuses the view's setDefaultAddress callback, so the view reacts to
                    // a delete in the same way as to a default change.
                    getView().setDefaultAddress();
                }, error -> {
                    getView().onError("", "设置失败");
                });
    }
}
