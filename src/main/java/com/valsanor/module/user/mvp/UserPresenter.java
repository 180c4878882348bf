/*
 * Handles balance, WeChat and Alipay binding, account info, withdrawal, money detail, general info
 * and order counts. Each method shows loading, subscribes to the model's observable and dismisses
 * loading once a value arrives, then passes the value to a view setter or shows a toast.
 * bindAlipay chains into getAppUserInfo, so the view receives fresh account data after binding. A
 * successful withdrawal writes a flag through the SharedPrefHelper singleton. Most failures go to
 * onError, but a failed withdrawal calls failAlipayWithdraw with no message.
 */
package com.valsanor.module.user.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.valsanor.common.utils.ToastUtils;
import com.valsanor.common.utils.ValidUtils;
import com.valsanor.module.user.bean.OrderQuantityBean;
import com.valsanor.module.user.mvp.contract.UserContract;
import com.valsanor.module.user.mvp.model.UserModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UserPresenter extends BasePresenter<UserModel, UserContract.View> implements UserContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    protected UserModel createModule() {
        return new UserModel(getLifecycleOwner());
    }

    /**
     * 获取账户余额
     */
    public void getAvailableMoney() {
        showLoading();
        getModel().getAvailableMoney().subscribe(
                result -> {
                    dismissLoading();
                    // The balance is handed over as received, and a failure shows a fixed message
                    // instead of the throwable's text.
                    getView().setAvailableMoney(result);
                }, error -> {
                    getView().onError("", "获取失败");
                });
    }

    /**
     * 微信绑定
     */
    public void bindWechat(WXUserInfo wxUserInfo) {
        showLoading();
        getModel().bindWechat(wxUserInfo).subscribe(
                result -> {
                    dismissLoading();
                    // The result is not passed on; the view is only told through
                    // successBindWechat.
                    getView().successBindWechat();
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * 获取系统账户信息
     */
    public void getAppUserInfo() {
        showLoading();
        getModel().getAppUserInfo().subscribe(
                result -> {
                    dismissLoading();
                    getView().setAppUserInfo(result);
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * 支付宝绑定账号
     */
    public void bindAlipay(String account, String realName) {
        showLoading();
        getModel().bindAlipay(account, realName).subscribe(
                result -> {
                    dismissLoading();
                    ToastUtils.show("绑定成功");
                    // Re-fetches the account info so the view shows the newly bound account, which
                    // starts a second loading cycle through getAppUserInfo.
                    getAppUserInfo();
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * 支付宝提现
     */
    public void alipayWithdraw(String accountType, String price) {
        showLoading();
        getModel().alipayWithdraw(accountType, price).subscribe(
                result -> {
                    // The result itself is not used. Success is signalled only by the toast, and
                    // the view gets no callback.
                    dismissLoading();
                    // After a first withdrawal the user is no longer offered the new-user amount.
                    SharedPrefHelper.getInstance().setIsNewUsers("0");
                    ToastUtils.show("提现成功");
                }, error -> {
                    getView().failAlipayWithdraw();
                });
    }

    /**
     * 资金明细
     */
    public void getMoneyDetail() {
        showLoading();
        getModel().getMoneyDetail().subscribe(
                result -> {
                    dismissLoading();
                    if (ValidUtils.isValid(result)) {
                        getView().setMoneyDetail(result);
                    } else {
                        // An invalid result goes to onEmpty with an empty string, not to
                        // setMoneyDetail with null as the list loaders in the other presenters do.
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getInfo() {
        showLoading();
        getModel().getInfo().subscribe(
                result -> {
                    dismissLoading();
                    // setInfo gets the result unchecked, and a failure shows a fixed message.
                    getView().setInfo(result);
                }, error -> {
                    getView().onError("", "获取失败");
                });
    }

    /**
     * 获取订单数量
     */
    public void getOrderQuantity() {
        showLoading();
        // Same request as MyOrderPresenter.getOrderQuantity, but this version shows the loading
        // state and reports the result through showOrderQuantity.
        getModel().getOrderQuantity().subscribe(new Observer<OrderQuantityBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(OrderQuantityBean bean) {
                dismissLoading();
                getView().showOrderQuantity(bean);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError("", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
