/*
 * Submits payment for one order id or for a list of ids, and reports the model's result to the
 * view through payBlindSuccess. Both methods show loading, dismiss it when a value arrives, and
 * pass failures to onError with the throwable's message.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.module.user.mvp.contract.PaySuccessContract;
import com.valsanor.module.user.mvp.model.PaySuccessModel;

import java.util.List;

public class PaySuccessPresenter extends BasePresenter<PaySuccessModel, PaySuccessContract.View> implements PaySuccessContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected PaySuccessModel createModule() {
        return new PaySuccessModel(getLifecycleOwner());
    }

    public void payForBlindBox(String led, Double money, String orderId, Double availableMoney, boolean canUseElse) {
        showLoading();
        // The model takes the arguments in a different order from this method: orderId, money,
        // availableMoney, led, canUseElse.
        getModel().payForBlindBox(orderId, money, availableMoney, led, canUseElse).subscribe(
                result -> {
                    dismissLoading();
                    getView().payBlindSuccess(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void payForBlindBoxFive(String led, List<String> ledList, Double money, Double availableMoney, boolean canUseElse) {
        showLoading();
        // The batch call reorders its arguments the same way: ledList first, then money,
        // availableMoney, led and canUseElse.
        getModel().payForBlindBoxFive(ledList, money, availableMoney, led, canUseElse).subscribe(
                result -> {
                    dismissLoading();
                    getView().payBlindSuccess(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }
}
