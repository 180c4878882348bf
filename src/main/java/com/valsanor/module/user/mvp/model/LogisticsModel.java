/*
 * Fetches shipping-tracking data for one order with a GET request to /box/getWaybillCode, typed as
 * a LogisticsBean.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.module.user.bean.LogisticsBean;
import com.valsanor.module.user.mvp.contract.LogisticsInfoContract;

import io.reactivex.Observable;

public class LogisticsModel extends BaseModel implements LogisticsInfoContract.Model {
    public LogisticsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<LogisticsBean> getLogisticsInfo(String orderNum) {
        // Starts from the user-id parameters made by ParamUtils.getUserId and adds orderNum, so
        // the request carries both the user and the order.
        RequestParam param = ParamUtils.getUserId();
        param.addParameter("orderNum", orderNum);
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/box/getWaybillCode", param, LogisticsBean.class);
    }
}
