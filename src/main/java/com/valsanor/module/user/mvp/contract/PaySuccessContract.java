/*
 * Declares the payment-result contract for boxes bought singly or in a batch: each Model method
 * reports one payment with the balance used, the amount paid and a success flag, and the View
 * overloads payBlindSuccess for the single and batch results.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.bean.PayListSuccessBean;
import com.valsanor.module.user.bean.PaySuccessBean;

import io.reactivex.Observable;

import java.util.List;

public interface PaySuccessContract {
    interface View extends IBaseView {
        void payBlindSuccess(PaySuccessBean data);
        void payBlindSuccess(PayListSuccessBean data);
    }

    interface Presenter {

    }

    interface Model {
        Observable<PaySuccessBean> payForBlindBox(String orderNum,Double useMoney,Double realPayMoney,
                                                  String boxId,boolean isPaySuccess);


        Observable<PayListSuccessBean> payForBlindBoxFive(List<String> orderNum, Double useMoney, Double realPayMoney,
                                                  String boxId, boolean isPaySuccess);
    }
}
