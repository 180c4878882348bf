/*
 * Empty MVP contract: its View only inherits IBaseView, and Model and Presenter declare nothing.
 */
package com.miroren.module.lottery.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;

/**
 * 获赠码:相似好货推荐
 */
public interface LSimilarRecommendationContract {
    interface Model {

    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }
}
