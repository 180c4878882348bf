/*
 * Declares the post-request contract for ordered items: the Model reads the default address and
 * the full address list and submits an order for shipping with an address id and remark, and the
 * View takes each result.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.user.bean.Address;
import com.valsanor.module.user.bean.DefaultAddressBean;
import com.valsanor.module.user.bean.OrderInfoBean;

import io.reactivex.Observable;

import java.util.List;

public interface OrderContract {
    interface View extends IBaseView {
        void setDefaultAddressInfo(DefaultAddressBean defaultAddressBean);
        void showAddressList(List<Address> data);
        void successForPost(OrderInfoBean data);
    }

    interface Presenter {

    }

    interface Model {
        Observable<DefaultAddressBean> getDefaultAddressInfo();

        Observable<List<Address>> getAddressInfo();

        Observable<OrderInfoBean> applyForPost(String orderNum, String addrId, String remark);
    }
}
