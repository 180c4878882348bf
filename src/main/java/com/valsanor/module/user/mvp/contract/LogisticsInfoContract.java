/*
 * Declares the shipping-tracking contract: the Model fetches a LogisticsBean for one order number,
 * and the View's onShowLogistics takes that bean for display.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.user.bean.LogisticsBean;

import io.reactivex.Observable;

public interface LogisticsInfoContract {
    interface View extends IBaseView {
        void onShowLogistics(LogisticsBean data);
    }

    interface Presenter {

    }

    interface Model {
        Observable<LogisticsBean> getLogisticsInfo(String orderNum);
    }
}
