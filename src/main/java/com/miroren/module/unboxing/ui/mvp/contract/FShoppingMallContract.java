/*
 * Declares the model and view roles for the category shopping mall. The Presenter interface is
 * empty, so the presenter's load methods are reached through the concrete class.
 */
package com.miroren.module.unboxing.ui.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.common.bean.CategoryGoodsBody;
import com.miroren.module.unboxing.bean.CategoryListBean;

import io.reactivex.Observable;

import java.util.List;

public interface FShoppingMallContract {

    interface Model {
        Observable<List<CategoryListBean>> getCategoryList();
        Observable<CategoryGoodsBody> getCommodityList(String sort1,int page,int pageSize);
    }

    interface View extends IBaseView {
        void showCategoryList(List<CategoryListBean> categoryBeanList);
        void showCommodityList(CategoryGoodsBody commodityBeans);
    }

    interface Presenter {
    }
}
