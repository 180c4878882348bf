/*
 * Ties the detail screen's roles together. Model methods return RxJava Observables for the box
 * detail page, the available money, the order numbers and the Alipay call. View has one setter per
 * result, which the presenter calls on success. Presenter adds no methods.
 */
package com.miroren.module.blindbox.detail.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.blindbox.home.bean.BlindBoxDetailBean;

import io.reactivex.Observable;

public interface BlindBoxMainContract {

    interface View extends IBaseView {
        void setData(BlindBoxDetailBean data);

        void setLoadMoreData(BlindBoxDetailBean data);

        void setAvailableMoney(String money);

        void setGenerateOrderNumber(String msg);


        void setAlipay(String msg);

        void setGenerateOrderNumberFive(String number);
    }

    interface Presenter {

    }

    interface Model {
        Observable<BlindBoxDetailBean> getData(String boxId, int page);

        Observable<String> getAvailableMoney();

        Observable<String> generateOrderNumber();

        Observable<String> alipay(String boxId, String strFloat);

        Observable<String> generateOrderNumberFive();
    }
}
