/*
 * Declares the model, view and presenter roles for the blind box screen. Each Model method returns
 * an Observable whose value the presenter forwards to the View method with the matching purpose.
 */
package com.miroren.module.unboxing.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.unboxing.bean.BlindBoxBean;

import io.reactivex.Observable;

/**
 * note: 盲盒界面曝光goodsID时所需的接口
 */
public interface BlindBoxUIContract {

    interface Model {
        Observable<BlindBoxBean> getBlindBox(String skuId,int page);

        Observable<String> getAvailableMoney();

        /**
         * The model sends arg0 as the order number and arg1 as the amount to pay.
         */
        Observable<String> alipay(String arg0, String arg1);

        Observable<String> generateOrderNumber();

        Observable<String> generateOrderNumberFive();
    }

    interface View extends IBaseView {
        void onShow(BlindBoxBean blindBox);

        void showYUE(String money);

        void showAliPayBack(String string);

        void showOrderNumber(String string);

        void setGenerateOrderNumberFive(String string);
    }

    interface Presenter {
        void alipay(String arg0, String arg1);
    }
}
