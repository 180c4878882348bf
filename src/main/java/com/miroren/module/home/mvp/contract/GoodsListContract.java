package com.miroren.module.home.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.home.bean.GoodsBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * Contract tying the goods list view to its model. The presenter adds no methods of its own.
 */
public interface GoodsListContract {

    interface View extends IBaseView {
        void setCommodityList(List<GoodsBean> bean);

        void setRecommendList(List<GoodsBean> bean);
    }

    /**
     * Both calls return lists of GoodsBean. The commodity list is asked for by category id.
     */
    interface Model {
        Observable<List<GoodsBean>> getCommodityList(int categoryId);

        Observable<List<GoodsBean>> getRecommendList();
    }

    interface Presenter {

    }
}
