/*
 * Builds the blind box screen's network requests. Each method fills a RequestParam and issues a
 * GET or a form POST through NetworkManage, tied to the lifecycle owner given at construction. The
 * blind box and available-money requests start from user-based parameter sets from ParamUtils.
 * alipay starts from an empty set, and the two order number requests send no parameters.
 */
package com.miroren.module.unboxing.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.miroren.module.unboxing.bean.BlindBoxBean;
import com.miroren.module.unboxing.ui.mvp.contract.BlindBoxUIContract;

import io.reactivex.Observable;

/**
 * note: 盲盒界面曝光goodsID时所需的Model
 */
public class BlindBoxUIModel extends BaseModel implements BlindBoxUIContract.Model {

    public BlindBoxUIModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BlindBoxBean> getBlindBox(String skuId,int page) {
        RequestParam param = ParamUtils.getDataByUserId();
        // The page size is fixed at 10, so callers choose only the page. Unlike
        // FShoppingMallModel, page is added as an int, not a string.
        param.addParameter("page",page);
        param.addParameter("pageSize",10);
        param.addParameter("skuid",skuId);
        return NetworkManage.createGet().request(getLifecycleOwner(),"/box/getBoxByCommodity",param,BlindBoxBean.class);
    }
    //获取用户余额
    @Override
    public Observable<String> getAvailableMoney() {
        RequestParam params = ParamUtils.getUserId();
        // This overload takes no result class, and the method returns the response as an
        // Observable<String>.
        return NetworkManage.createGet().request(getLifecycleOwner(),"/personalCenter/getAvailableMoney",params);
    }

    @Override
    public Observable<String> alipay(String arg0, String arg1) {
        RequestParam param = new RequestParam();
        param.addParameter("orderNum", arg0);
        param.addParameter("realPayMoney", arg1);
        // Sent as a form POST rather than a GET. The amount stays the string the caller supplied.
        return NetworkManage.createPostForm().request(getLifecycleOwner(),"/box/alipay",param);
    }

    @Override
    public Observable<String> generateOrderNumber() {
        return NetworkManage.createGet().request(getLifecycleOwner(),"/box/generateOrderNumber");
    }

    @Override
    public Observable<String> generateOrderNumberFive() {
        return NetworkManage.createGet().request(getLifecycleOwner(),"/box/generateOrderNumberFive");
    }
}
