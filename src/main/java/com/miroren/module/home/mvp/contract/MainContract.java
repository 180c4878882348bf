/*
 * Declares the home screen's MVP pair. Each Model method returns an RxJava Observable for one
 * resource, and View has one setter per resource, which MainPresenter calls with the emitted
 * value. getRedPacket and getLatestLotteryQishu emit plain Strings, while getSignIn takes a String
 * and emits a SignInBean.
 */
package com.miroren.module.home.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.home.bean.GoodsBean;
import com.miroren.module.home.bean.HomeDataBean;
import com.miroren.module.home.bean.SignInBean;
import com.miroren.module.home.bean.TabItem;

import io.reactivex.Observable;

import java.util.List;

public interface MainContract {

    interface View extends IBaseView {
        void setData(HomeDataBean bean);
        void setCategoryData(List<TabItem> bean);
        void setRecommendList(List<GoodsBean> bean);
        void setRedPacketData(String bean);
        void setLatestLotteryQishuData(String bean);
        void setSignInData(SignInBean bean);
    }

    interface Model {
        Observable<HomeDataBean> getData();
        Observable<List<TabItem>> getCategoryList();
        Observable<List<GoodsBean>> getRecommendList();
        Observable<String> getRedPacket();
        Observable<SignInBean> getSignIn(String data);
        Observable<String> getLatestLotteryQishu();
    }

    interface Presenter {

    }
}
