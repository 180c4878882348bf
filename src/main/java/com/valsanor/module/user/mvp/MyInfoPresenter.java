/*
 * Runs the box and goods list requests, the single and batch unbox requests, and the paged picture
 * request for a box, passing each model result to the matching view setter. Each request shows
 * loading, subscribes, and dismisses loading when a value arrives. The two list loaders send null
 * to the view when ValidUtils.isValid rejects the result, while the others pass the result on
 * unchecked. Both unbox paths share unboxSuccess and the same fixed failure text, so the view
 * handles single and batch results alike.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.user.mvp.contract.MyInfoContract;
import com.valsanor.module.user.mvp.model.MyInfoModel;

import java.util.List;

public class MyInfoPresenter extends BasePresenter<MyInfoModel, MyInfoContract.View> implements MyInfoContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected MyInfoModel createModule() {
        return new MyInfoModel(getLifecycleOwner());
    }

    public void getMyBox() {
        showLoading();
        getModel().getMyBox().subscribe(
                result -> {
                    dismissLoading();
                    if (ValidUtils.isValid(result)) {
                        getView().setMyBox(result);
                    } else {
                        getView().setMyBox(null);
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getMyGood() {
        showLoading();
        getModel().getMyGood().subscribe(
                result -> {
                    dismissLoading();
                    if (ValidUtils.isValid(result)) {
                        getView().setMyGood(result);
                    } else {
                        getView().setMyGood(null);
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void unbox(String orderNum) {
        showLoading();
        getModel().unbox(orderNum).subscribe(
                result -> {
                    dismissLoading();
                    getView().unboxSuccess(result);
                }, error -> {
                    getView().onError("", "盲盒未打开,请重试.");
                });
    }

    public void getBoxCommodityPic(String boxId, int page) {
        showLoading();
        // page goes to the model unchanged together with boxId, and the result reaches
        // setBoxCommodityPic without a validity check.
        getModel().getBoxCommodityPic(boxId, page).subscribe(
                result -> {
                    dismissLoading();
                    getView().setBoxCommodityPic(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void unboxFive(List<String> ids) {
        showLoading();
        // ids is passed on as given, so an empty list still reaches the model.
        getModel().unboxFive(ids).subscribe(
                result -> {
                    dismissLoading();
                    getView().unboxSuccess(result);
                }, error -> {
                    getView().onError("", "盲盒未打开,请重试.");
                });
    }
}
