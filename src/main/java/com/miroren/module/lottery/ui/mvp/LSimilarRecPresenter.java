/*
 * Presenter for the similar-recommendation screen that only builds its model with the lifecycle
 * owner; start does nothing and no request methods are defined here.
 */
package com.miroren.module.lottery.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.miroren.module.lottery.ui.mvp.contract.LSimilarRecommendationContract;
import com.miroren.module.lottery.ui.mvp.model.LSimilarRecModel;

public class LSimilarRecPresenter extends BasePresenter<LSimilarRecModel, LSimilarRecommendationContract.View> implements LSimilarRecommendationContract.Presenter {


    @Override
    protected LSimilarRecModel createModule() {
        return new LSimilarRecModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }
}
