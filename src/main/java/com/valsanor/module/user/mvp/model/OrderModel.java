/*
 * Implements the post-request screen's calls: two GET reads, one for the default address and one
 * for the address list, and one POST form request that asks for an ordered item to be shipped.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.bean.DefaultAddressBean;
import com.valsanor.module.user.bean.OrderInfoBean;
import com.valsanor.module.user.mvp.contract.OrderContract;

import io.reactivex.Observable;

import java.util.List;

public class OrderModel extends BaseModel implements OrderContract.Model {
    public OrderModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<DefaultAddressBean> getDefaultAddressInfo() {
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/personalCenter/getDefaultAddressInfo", ParamUtils.getUserId(),
                DefaultAddressBean.class);
    }

    @Override
    public Observable<List<Address>> getAddressInfo() {
        // Uses the same /personalCenter/getAddressInfoList path and parameters as
        // AddressModel.getAddressInfoList.
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/personalCenter/getAddressInfoList", ParamUtils.getUserId(),
                Address.class);
    }

    @Override
    public Observable<OrderInfoBean> applyForPost(String orderNum, String addrId, String remark) {
        // Starts from the parameters made by ParamUtils.addCommonParameter, then adds the order
        // fields; addrId goes out under the addressId key, not addrId as in the address calls.
        RequestParam param = ParamUtils.addCommonParameter();
        param.addParameter("orderNum", orderNum);
        param.addParameter("addressId", addrId);
        param.addParameter("remark", remark);
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/box/applyForPost", param, OrderInfoBean.class);
    }
}
