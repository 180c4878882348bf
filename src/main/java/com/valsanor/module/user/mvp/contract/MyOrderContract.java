/*
 * Declares the order-list contract: the Model fetches all orders, orders filtered by state, one
 * order's detail and per-state counts, and also confirms receipt, starts a payment and reads the
 * available balance; the View takes the lists, the detail and the counts.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.user.bean.MyOrderBean;
import com.valsanor.module.user.bean.OrderDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;

import io.reactivex.Observable;

import java.util.List;

public interface MyOrderContract {
    interface View extends IBaseView {
        void setAllOrder(List<MyOrderBean> myAllOrderList);

        void setStateOrder(List<MyOrderBean> orders);

        void setOrderDetail(OrderDetailBean data);

        void showOrderQuantity(OrderQuantityBean data);
    }

    interface Presenter {

    }

    interface Model {
        Observable<List<MyOrderBean>> getAllOrder();

        /**
         * MyOrderModel sends this state string to the server as the status filter.
         */
        Observable<List<MyOrderBean>> getOrderByState(String state);

        Observable<String> confirmReceived(String orderNum);

        Observable<OrderDetailBean> getOrderDetail(String orderNum, String orderType);

        Observable<OrderQuantityBean> getOrderQuantity();

        Observable<String> alipay(String orderNum,String money);

        Observable<String> getAvailableMoney();
    }
}
