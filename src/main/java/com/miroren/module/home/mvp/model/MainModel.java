/*
 * Supplies the home screen's data as GET requests through NetworkManage, each tied to the
 * lifecycle owner passed to the constructor. request yields an Observable of the given class, and
 * requestList yields an Observable of a list of it. Most calls send ParamUtils.getDataByUserId,
 * while the category list and sign-in build their own parameters.
 */
package com.miroren.module.home.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.miroren.module.home.bean.GoodsBean;
import com.miroren.module.home.bean.HomeDataBean;
import com.miroren.module.home.bean.SignInBean;
import com.miroren.module.home.bean.TabItem;
import com.miroren.module.home.mvp.contract.MainContract;

import io.reactivex.Observable;

import java.util.List;

public class MainModel extends BaseModel implements MainContract.Model {
    public MainModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<HomeDataBean> getData() {
        // MainPresenter.start subscribes to this one when the screen starts.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/homepage/getInfo", ParamUtils.getDataByUserId(), HomeDataBean.class);
    }

    @Override
    public Observable<List<TabItem>> getCategoryList() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(), "/commodity/getCategoryList",
                ParamUtils.getCategoryList(), TabItem.class);
    }

    @Override
    public Observable<List<GoodsBean>> getRecommendList() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(), "/homepage/getRecommendList",
                ParamUtils.getDataByUserId(), GoodsBean.class);
    }

    @Override
    public Observable<String> getRedPacket() {
        // The response is decoded as String.class, so the view receives the red packet as plain
        // text rather than as a bean.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/user/getRedPacket",
                ParamUtils.getDataByUserId(), String.class);
    }

    @Override
    public Observable<SignInBean> getSignIn(String data) {
        // This is the only call that passes caller data; ParamUtils.getSignInData builds the
        // parameters from it.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/user/signIn",
                ParamUtils.getSignInData(data), SignInBean.class);
    }

    @Override
    public Observable<String> getLatestLotteryQishu() {
        return NetworkManage.createGet().request(getLifecycleOwner(), "/user/getLatestLotteryQishu",
                ParamUtils.getDataByUserId(), String.class);
    }
}
