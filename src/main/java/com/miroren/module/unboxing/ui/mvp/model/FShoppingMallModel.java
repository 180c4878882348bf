/*
 * Builds the category mall's two GET requests on NetworkManage. Each starts from the user-based
 * parameters of ParamUtils.getDataByUserId and is bound to the lifecycle owner given at
 * construction.
 */
package com.miroren.module.unboxing.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.bean.CategoryGoodsBody;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.miroren.module.unboxing.bean.CategoryListBean;
import com.miroren.module.unboxing.ui.mvp.contract.FShoppingMallContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * note: 分类商城界面
 */
public class FShoppingMallModel extends BaseModel implements FShoppingMallContract.Model {

    public FShoppingMallModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<CategoryListBean>> getCategoryList() {
        // requestList with CategoryListBean.class yields the whole list as a single emission.
        return NetworkManage.createGet().requestList(getLifecycleOwner(),"/commodity/getCategoryList",ParamUtils.getDataByUserId(),CategoryListBean.class);
    }

    @Override
    public Observable<CategoryGoodsBody> getCommodityList(String sort1, int page, int pageSize) {
        RequestParam param = ParamUtils.getDataByUserId();
        param.addParameter("sort1",sort1);
        // The paging numbers are sent as strings, so page 2 and pageSize 20 become "2" and "20".
        param.addParameter("page",String.valueOf(page));
        param.addParameter("pageSize",String.valueOf(pageSize));
        return NetworkManage.createGet().request(getLifecycleOwner(),"/commodity/getBoxCommodityPage",param, CategoryGoodsBody.class);
    }
}
