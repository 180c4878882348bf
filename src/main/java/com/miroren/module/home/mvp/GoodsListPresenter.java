/*
 * Loads the goods-list screen's data. Each method subscribes to an Observable from GoodsListModel
 * and hands the list to the view. On failure it passes the throwable's message to onError, with an
 * empty first argument. The model is built in createModule with the presenter's lifecycle owner,
 * and every request it makes passes that owner on.
 */
package com.miroren.module.home.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.home.mvp.contract.GoodsListContract;
import com.miroren.module.home.mvp.model.GoodsListModel;

public class GoodsListPresenter extends BasePresenter<GoodsListModel, GoodsListContract.View> implements GoodsListContract.Presenter {
    @Override
    protected GoodsListModel createModule() {
        // The model gets the presenter's lifecycle owner so that its network requests are bound to
        // the same lifecycle.
        return new GoodsListModel(getLifecycleOwner());
    }

    /**
     * Nothing loads on start, so the view must call the getters itself.
     */
    @Override
    public void start() {

    }

    /**
     * Loads the goods of one category. The category id is passed through unchanged to the model.
     */
    public void getCommodityList(int categoryId) {
        getModel().getCommodityList(categoryId)
                .subscribe(bean -> {
                    dismissLoading();
                    getView().setCommodityList(bean);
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
}
