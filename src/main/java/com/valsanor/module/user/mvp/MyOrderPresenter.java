/*
 * Serves the order screens: the full and state-filtered order lists, order detail, order counts,
 * receipt confirmation, a payment string and the available balance. List and detail results go to
 * view setters. confirmReceived, alipay and getYUE return their value through an OnSimpleCall the
 * caller passes in, which may be null. getOrderQuantity, alipay and getYUE use explicit Observers
 * with empty onSubscribe and onComplete, and they never touch the loading state. Errors go to the
 * view's onError with an empty code and the throwable's message.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.contract.MyOrderContract;
import com.valsanor.module.user.mvp.model.MyOrderModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyOrderPresenter extends BasePresenter<MyOrderModel, MyOrderContract.View> implements MyOrderContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected MyOrderModel createModule() {
        return new MyOrderModel(getLifecycleOwner());
    }

    public void getAllOrder() {
        showLoading();
        getModel().getAllOrder().subscribe(
                result -> {
                    dismissLoading();
                    if (ValidUtils.isValid(result)) {
                        getView().setAllOrder(result);
                    } else {
                        getView().setAllOrder(null);
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * Success shows a toast and then calls the caller's callback, so the order list is refreshed
     * only once the receipt is confirmed.
     */
    public void confirmReceived(String orderNo, OnSimpleCall<String> call) {
        showLoading();
        // orderNo goes to the model as is, and the result string is passed straight to call after
        // the toast.
        getModel().confirmReceived(orderNo).subscribe(
                result -> {
                    dismissLoading();
                    ToastUtils.show("收货成功");
                    if (call != null) call.onBack(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }


    public void getOrderDetail(String orderNo,String type) {
        showLoading();
        getModel().getOrderDetail(orderNo, type).subscribe(
                result -> {
                    dismissLoading();
                    getView().setOrderDetail(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getOrderByStates(String states) {
        // Results land in setAllOrder, the same setter getAllOrder uses, so a filtered list
        // replaces the full one in the view; an invalid result also arrives there as null.
        getModel().getOrderByState(states).subscribe(
                result -> {
                    dismissLoading();
                    if (ValidUtils.isValid(result)) {
                        getView().setAllOrder(result);
                    } else {
                        getView().setAllOrder(null);
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getOrderQuantity() {
        getModel().getOrderQuantity().subscribe(new Observer<OrderQuantityBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderQuantityBean bean) {
                // No validity check is made here, so whatever bean the model emits goes straight
                // to showOrderQuantity.
                getView().showOrderQuantity(bean);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void alipay(String orderDetailId, String orderId, OnSimpleCall<String> call) {
        // The caller gets the model's string through call only on success. On failure call is
        // never invoked and the view's onError handles it.
        getModel().alipay(orderDetailId, orderId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String str) {
                if (call != null) call.onBack(str);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getYUE(final OnSimpleCall<String> call) {
        // Fetches the balance through the model's getAvailableMoney. The value arrives as a String
        // and is handed to call untouched, with no parsing.
        getModel().getAvailableMoney().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String number) {
                if (call != null) call.onBack(number);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Single-method callback that alipay, getYUE and confirmReceived use to hand one value back to
     * the caller.
     */
    public interface OnSimpleCall<T> {
        /**
         * Called once for each emitted value, with that value.
         */
        void onBack(T result);
    }


}
