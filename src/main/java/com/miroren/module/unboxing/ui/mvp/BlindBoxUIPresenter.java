/*
 * Presenter for the blind box screen. Each public method calls one model request and hands every
 * emitted value to the matching view callback. Failures from all five requests go to the view's
 * onError with the throwable and its message. The presenter keeps no state between calls, so any
 * order number passed to alipay must come from the caller.
 */
package com.miroren.module.unboxing.ui.mvp;

import android.util.Log;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.unboxing.bean.BlindBoxBean;
import com.miroren.module.unboxing.ui.mvp.contract.BlindBoxUIContract;
import com.miroren.module.unboxing.ui.mvp.model.BlindBoxUIModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * note: 商品盲盒显示goodsID 的逻辑层
 */
public class BlindBoxUIPresenter extends BasePresenter<BlindBoxUIModel, BlindBoxUIContract.View> implements BlindBoxUIContract.Presenter {


    @Override
    protected BlindBoxUIModel createModule() {
        // The model gets the presenter's lifecycle owner, which it passes into every network
        // request it builds.
        return new BlindBoxUIModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    /**
     * skuId and page go straight to the model, which fixes the page size at 10; each emitted
     * result is handed to onShow.
     */
    public void getBox(String skuId, int page){
        getModel().getBlindBox(skuId,page).subscribe(new Observer<BlindBoxBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BlindBoxBean blindBox) {
                getView().onShow(blindBox);
            }

            @Override
            public void onError(Throwable e) {
                // getMessage can be null for exceptions created without a message, so the view may
                // receive null as the second argument.
                getView().onError(e,e.getMessage());
                Log.e("aaaaaa",e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取用户余额
     */
    public void getYUE() {
        // The amount arrives as a string and is passed to showYUE without conversion.
        getModel().getAvailableMoney().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String availableMoney) {
                getView().showYUE(availableMoney);
            }
            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void alipay(String arg0, String arg1) {
        // arg0 is sent as orderNum and arg1 as realPayMoney; the string response is passed to
        // showAliPayBack as it comes.
        getModel().alipay(arg0, arg1).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(String s) {
                getView().showAliPayBack(s);
            }
            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }
            @Override
            public void onComplete() {
            }
        });
    }

    // 订单号
    public void notifyOderNumber(){
        // Requests a new order number with no parameters and shows it through showOrderNumber.
        getModel().generateOrderNumber().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(String arg0) {
                getView().showOrderNumber(arg0);
            }
            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }
    // 订单号
    public void notifyOderFiveNumber(){
        // Works like notifyOderNumber but uses the model's separate generateOrderNumberFive
        // request and reports through setGenerateOrderNumberFive.
        getModel().generateOrderNumberFive().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(String string) {
                getView().setGenerateOrderNumberFive(string);
            }
            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }
            @Override
            public void onComplete() {

            }
        });
    }
}
