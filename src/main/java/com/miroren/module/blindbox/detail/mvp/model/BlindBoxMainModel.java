/*
 * Turns each contract call into one HTTP request through NetworkManage, passing the lifecycle
 * owner given at construction into every request. Reads use GET and the payment call uses a form
 * POST. Every result except the box detail comes back as a plain String Observable.
 */
package com.miroren.module.blindbox.detail.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.miroren.module.blindbox.detail.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.home.bean.BlindBoxDetailBean;

import io.reactivex.Observable;

public class BlindBoxMainModel extends BaseModel implements BlindBoxMainContract.Model {

    public BlindBoxMainModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BlindBoxDetailBean> getData(String boxId, int page) {
        // Sends a GET to /box/getDetail with parameters that ParamUtils builds from the box id and
        // page, and parses the reply into a BlindBoxDetailBean.
        return NetworkManage.createGet()
                .request(getLifecycleOwner(), "/box/getDetail",
                        ParamUtils.getBoxDetailId(boxId, page), BlindBoxDetailBean.class);
    }

    @Override
    public Observable<String> getAvailableMoney() {
        // The user id parameters come from ParamUtils, not from the caller.
        return NetworkManage.createGet()
                .request(getLifecycleOwner(), "/personalCenter/getAvailableMoney",
                        ParamUtils.getUserId());
    }

    @Override
    public Observable<String> generateOrderNumber() {
        // Takes no parameters; the order number arrives as a plain String.
        return NetworkManage.createGet()
                .request(getLifecycleOwner(), "/box/generateOrderNumber");
    }

    @Override
    public Observable<String> alipay(String boxId, String strFloat) {
        // This is the only form POST here. The order number and the amount to pay travel as form
        // fields, and the amount is sent as the caller's string, unchanged.
        RequestParam param = new RequestParam();
        param.addParameter("orderNum", boxId);
        param.addParameter("realPayMoney", strFloat);
        return NetworkManage.createPostForm()
                .request(getLifecycleOwner(), "/box/alipay", param);
    }

    @Override
    public Observable<String> generateOrderNumberFive() {
        return NetworkManage.createGet()
                .request(getLifecycleOwner(), "/box/generateOrderNumberFive");
    }
}
