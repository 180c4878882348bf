/*
 * Implements the order requests: reads of all orders, orders by status, one order's detail,
 * per-state counts and the available balance go out as GET requests, while confirming receipt and
 * starting an Alipay payment go out as POST form requests. Each call builds its own RequestParam
 * and passes the constructor's lifecycle owner, so no state is shared between calls.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.bean.OrderDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.contract.MyOrderContract;

import io.reactivex.Observable;

import java.util.List;

public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
    public MyOrderModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<MyOrderBean>> getAllOrder() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/box/getAllOrder", ParamUtils.getUserId(), MyOrderBean.class);
    }

    @Override
    public Observable<List<MyOrderBean>> getOrderByState(String status) {
        RequestParam param = ParamUtils.getUserId();
        param.addParameter("status",status);
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/box/getOrderByStatus", param, MyOrderBean.class);
    }

    @Override
    public Observable<String> confirmReceived(String orderNum) {
        // Only orderNum is sent to mark the order as received.
        RequestParam param = new RequestParam();
        param.addParameter("orderNum",orderNum);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/confirmReceived",param);
    }

    @Override
    public Observable<OrderDetailBean> getOrderDetail(String orderNum, String orderType) {
        // No user id is added here; the order is found from orderNum and orderType alone.
        RequestParam param = new RequestParam();
        param.addParameter("orderNum",orderNum);
        param.addParameter("orderType",orderType);
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/box/getOrderDetail",param, OrderDetailBean.class);
    }

    @Override
    public Observable<OrderQuantityBean> getOrderQuantity() {
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/box/getOrderCount", ParamUtils.getUserId(), OrderQuantityBean.class);
    }

    @Override
    public Observable<String> alipay(String orderNum,String money) {
        RequestParam param = new RequestParam();
        param.addParameter("orderNum",orderNum);
        // The money argument goes out under the realPayMoney key.
        param.addParameter("realPayMoney",money);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/alipay", param);
    }

    @Override
    public Observable<String> getAvailableMoney() {
        // No result class is given, so this overload yields the reply as a String.
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/personalCenter/getAvailableMoney",ParamUtils.getUserId());
    }
}
