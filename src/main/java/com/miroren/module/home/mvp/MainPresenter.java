/*
 * Drives the home screen. Each public method asks MainModel for one resource. On success it passes
 * the value to the matching View setter when ValidUtils.isValid accepts it, and calls onEmpty with
 * an empty string when it does not. Failures go to onError with an empty first argument and the
 * throwable's message. Most methods show a loading indicator before subscribing and dismiss it on
 * success; getLatestLotteryQishu shows none. start loads only the main home data, so the other
 * resources are fetched only when the view asks for them.
 */
package com.miroren.module.home.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.home.mvp.contract.MainContract;
import com.miroren.module.home.mvp.model.MainModel;

public class MainPresenter extends BasePresenter<MainModel, MainContract.View> implements MainContract.Presenter {
    @Override
    protected MainModel createModule() {
        // The model receives the lifecycle owner so its requests run against the same lifecycle as
        // this presenter.
        return new MainModel(getLifecycleOwner());
    }

    @Override
    public void start() {
        // The indicator is dismissed in the success callback before the validity check, so an
        // empty result still hides it.
        showLoading();
        getModel().getData()
                .subscribe(bean -> {
                    dismissLoading();
                    if (ValidUtils.isValid(bean)) {
                        getView().setData(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getCategoryList() {
        showLoading();
        getModel().getCategoryList()
                .subscribe(bean -> {
                    dismissLoading();
                    if (ValidUtils.isValid(bean)) {
                        getView().setCategoryData(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getRecommendList() {
        showLoading();
        getModel().getRecommendList()
                .subscribe(bean -> {
                    dismissLoading();
                    if (ValidUtils.isValid(bean)) {
                        getView().setRecommendList(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * The string is forwarded unchanged to the model, which builds the sign-in request parameters
     * from it.
     */
    public void getSignIn(String data) {
        showLoading();
        getModel().getSignIn(data)
                .subscribe(bean -> {
                    dismissLoading();
                    if (ValidUtils.isValid(bean)) {
                        getView().setSignInData(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    public void getLatestLotteryQishu() {
        // No loading indicator is shown or dismissed around this request.
        getModel().getLatestLotteryQishu()
                .subscribe(bean -> {
                    if (ValidUtils.isValid(bean)) {
                        getView().setLatestLotteryQishuData(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }

    /**
     * 获取红包
     */
    public void getRedPacket() {
        showLoading();
        getModel().getRedPacket()
                .subscribe(bean -> {
                    dismissLoading();
                    // The red packet arrives as a plain String, and isValid decides whether the
                    // view gets it or onEmpty fires.
                    if (ValidUtils.isValid(bean)) {
                        getView().setRedPacketData(bean);
                    } else {
                        getView().onEmpty("");
                    }
                }, error -> {
                    getView().onError("", error.getMessage());
                });
    }
}
