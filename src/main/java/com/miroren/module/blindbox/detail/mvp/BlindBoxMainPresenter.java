/*
 * Presenter for the blind box detail screen. Each public method shows a loading state, subscribes
 * to one request from BlindBoxMainModel, and hands the result to the matching View callback. The
 * model is built with the presenter's lifecycle owner, which the model passes into every request.
 * On success the loading state is dismissed before the view is updated. Failures go to onError
 * with an empty tag and the exception's message.
 */
package com.miroren.module.blindbox.detail.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.blindbox.detail.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.detail.mvp.model.BlindBoxMainModel;

public class BlindBoxMainPresenter extends BasePresenter<BlindBoxMainModel, BlindBoxMainContract.View>
        implements BlindBoxMainContract.Presenter {
    @Override
    protected BlindBoxMainModel createModule() {
        return new BlindBoxMainModel(getLifecycleOwner());
    }

    /**
     * The inherited no-argument start does nothing; loading happens only through the overload
     * below, which takes a box id and a page.
     */
    @Override
    public void start() {

    }

    /**
     * Loads one page of a box's detail. A response that ValidUtils rejects is reported as onEmpty
     * with an empty tag instead of going to setData.
     */
    public void start(String boxId, int page) {
        showLoading();
        getModel().getData(boxId, page)
                .subscribe(data -> {
                    dismissLoading();
                    if (ValidUtils.isValid(data)) {
                        getView().setData(data);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * Sends the same request as start, but a valid page is delivered through setLoadMoreData, so
     * the view can tell a further page from the first one.
     */
    public void loadMore(String boxId, int page) {
        showLoading();
        getModel().getData(boxId, page)
                .subscribe(data -> {
                    dismissLoading();
                    if (ValidUtils.isValid(data)) {
                        getView().setLoadMoreData(data);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getAvailableMoney() {
        showLoading();
        getModel().getAvailableMoney()
                .subscribe(data -> {
                    dismissLoading();
                    getView().setAvailableMoney(data);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void generateOrderNumber() {
        showLoading();
        getModel().generateOrderNumber()
                .subscribe(data -> {
                    dismissLoading();
                    getView().setGenerateOrderNumber(data);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * The model posts boxId under the form field orderNum and strFloat under realPayMoney.
     */
    public void alipay(String boxId, String strFloat) {
        showLoading();
        getModel().alipay(boxId, strFloat)
                .subscribe(data -> {
                    dismissLoading();
                    getView().setAlipay(data);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }


    public void generateOrderNumberFive() {
        showLoading();
        getModel().generateOrderNumberFive()
                .subscribe(data -> {
                    dismissLoading();
                    getView().setGenerateOrderNumberFive(data);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }
}
