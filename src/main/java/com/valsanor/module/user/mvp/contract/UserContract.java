/*
 * Declares the personal-center contract: the Model reads balance, profile, transaction history,
 * summary info and order counts, binds WeChat or Alipay accounts and requests an Alipay
 * withdrawal; the View has a setter or status callback for these results.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.bean.UserInfo;
import com.valsanor.common.bean.WXUserInfo;
import com.valsanor.module.user.bean.InfoBean;
import com.valsanor.module.user.bean.MoneyDetailBean;
import com.valsanor.module.user.bean.OrderQuantityBean;

import io.reactivex.Observable;

import java.util.List;

public interface UserContract {
    interface View extends IBaseView {
        void setMoneyDetail(List<MoneyDetailBean> moneyDetail);
        void setInfo(InfoBean info);
        void setAvailableMoney(String availableMoney);
        void setAppUserInfo(UserInfo data);
        void successBindWechat();
        void failAlipayWithdraw();
        void showOrderQuantity(OrderQuantityBean data);
    }

    interface Presenter {

    }

    interface Model {
        Observable<String> getAvailableMoney();
        Observable<String> bindWechat(WXUserInfo data);
        Observable<UserInfo> getAppUserInfo();
        Observable<String> bindAlipay(String account,String realName);
        /**
         * accountType and price are both strings; UserModel hands them to
         * ParamUtils.alipayWithdraw to build the form.
         */
        Observable<String> alipayWithdraw(String accountType,String price);
        Observable<List<MoneyDetailBean>> getMoneyDetail();
        Observable<InfoBean> getInfo();
        Observable<OrderQuantityBean> getOrderQuantity();
    }
}
