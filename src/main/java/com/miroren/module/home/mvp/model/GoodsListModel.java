/*
 * Issues the goods-list GET requests through NetworkManage. Each request is bound to the lifecycle
 * owner given at construction and yields a list of GoodsBean. The commodity list sends parameters
 * built from the category id. The recommend list uses the same user-based parameters and path as
 * MainModel.getRecommendList.
 */
package com.miroren.module.home.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.miroren.module.home.bean.GoodsBean;
import com.miroren.module.home.mvp.contract.GoodsListContract;

import io.reactivex.Observable;

import java.util.List;

public class GoodsListModel extends BaseModel implements GoodsListContract.Model {
    public GoodsListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<GoodsBean>> getCommodityList(int categoryId) {
        return NetworkManage.createGet().requestList(getLifecycleOwner(), "/homepage/getCommodityList",
                ParamUtils.getCommodityList(categoryId), GoodsBean.class);
    }

    @Override
    public Observable<List<GoodsBean>> getRecommendList() {
        return NetworkManage.createGet().requestList(getLifecycleOwner(), "/homepage/getRecommendList",
                ParamUtils.getDataByUserId(), GoodsBean.class);
    }
}
