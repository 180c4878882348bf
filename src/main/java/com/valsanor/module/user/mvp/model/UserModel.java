/*
 * Implements the personal-center requests. Reads of balance, profile, transaction history, summary
 * info and order counts go out as GET requests with the ParamUtils.getUserId parameters, while
 * binding WeChat or Alipay and requesting a withdrawal go out as POST form requests whose fields
 * ParamUtils builds from the arguments. Each call is independent and passes the lifecycle owner
 * given at construction.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.user.bean.InfoBean;
import com.valsanor.module.user.bean.MoneyDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.contract.UserContract;

import io.reactivex.Observable;

import java.util.List;

public class UserModel extends BaseModel implements UserContract.Model {
    public UserModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getAvailableMoney() {
        // With no result class given, the balance comes back as a String;
        // MyOrderModel.getAvailableMoney makes the same request.
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/personalCenter/getAvailableMoney", ParamUtils.getUserId());
    }

    @Override
    public Observable<String> bindWechat(WXUserInfo info) {
        // The WXUserInfo is turned into form fields by ParamUtils.bindWechat before posting.
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/user/bindWechat", ParamUtils.bindWechat(info));
    }

    @Override
    public Observable<UserInfo> getAppUserInfo() {
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/user/getUserInfo", ParamUtils.getUserId(), UserInfo.class);
    }

    @Override
    public Observable<String> bindAlipay(String account, String realName) {
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/user/bindAlipay", ParamUtils.bindAlipay(account, realName));
    }

    @Override
    public Observable<String> alipayWithdraw(String accountType, String price) {
        // accountType and price are both passed as strings into ParamUtils.alipayWithdraw, which
        // builds the form.
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/alipayWithdraw", ParamUtils.alipayWithdraw(accountType, price));
    }

    @Override
    public Observable<List<MoneyDetailBean>> getMoneyDetail() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(),
                "/personalCenter/getMoneyDetail",ParamUtils.getUserId(), MoneyDetailBean.class);
    }

    @Override
    public Observable<InfoBean> getInfo() {
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/personalCenter/getInfo", ParamUtils.getUserId(), InfoBean.class);
    }

    @Override
    public Observable<OrderQuantityBean> getOrderQuantity() {
        // Same path and parameters as MyOrderModel.getOrderQuantity.
        return NetworkManage.createGet().request(getLifecycleOwner(),
                "/box/getOrderCount", ParamUtils.getUserId(), OrderQuantityBean.class);
    }
}
