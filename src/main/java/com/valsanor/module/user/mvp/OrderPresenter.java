/*
 * Loads the default address and the address list, and submits a post application for an order.
 * Each result goes straight to the matching view method. Each request shows loading, subscribes to
 * the model's observable, dismisses loading on a value and sends failures to onError with the
 * throwable's message.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.mvp.contract.OrderContract;
import com.valsanor.module.user.mvp.model.OrderModel;

public class OrderPresenter extends BasePresenter<OrderModel, OrderContract.View> implements OrderContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected OrderModel createModule() {
        return new OrderModel(getLifecycleOwner());
    }

    public void getDefaultAddressInfo() {
        showLoading();
        getModel().getDefaultAddressInfo().subscribe(
                result -> {
                    dismissLoading();
                    // The result is passed on without a validity check, unlike the address list in
                    // AddressPresenter.
                    getView().setDefaultAddressInfo(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * The order number, address id and remark reach the model in the same order they are
     * received. On success the model's result is passed to successForPost.
     */
    public void applyForPost(String orderNum, String addrId, String remark) {
        showLoading();
        getModel().applyForPost(orderNum, addrId, remark).subscribe(
                result -> {
                    dismissLoading();
                    getView().successForPost(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getAddress() {
        showLoading();
        // Uses the model's getAddressInfo and delivers the result to showAddressList unchecked.
        getModel().getAddressInfo().subscribe(
                result -> {
                    dismissLoading();
                    getView().showAddressList(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }
}
