/*
 * Model for the similar-goods contract that adds nothing to BaseModel; it only forwards the
 * LifecycleOwner, and its contract declares no methods.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.miroren.module.lottery.ui.mvp.contract.LSimilarRecommendationContract;

/**
 * 获赠码:相似好货推荐model
 */
public class LSimilarRecModel extends BaseModel implements LSimilarRecommendationContract.Model{
    public LSimilarRecModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
}
