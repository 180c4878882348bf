/*
 * Presenter for the category shopping mall. It loads the category list and a page of goods through
 * the model and hands each result to the view. The two requests are independent of each other, and
 * both report failures through the view's onError with the throwable and its message.
 */
package com.miroren.module.unboxing.ui.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.bean.CategoryGoodsBody;
import com.miroren.module.unboxing.bean.CategoryListBean;
import com.miroren.module.unboxing.ui.mvp.contract.FShoppingMallContract;
import com.miroren.module.unboxing.ui.mvp.model.FShoppingMallModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FShoppingMallPresenter extends BasePresenter<FShoppingMallModel, FShoppingMallContract.View> implements FShoppingMallContract.Presenter {


    @Override
    protected FShoppingMallModel createModule() {
        return new FShoppingMallModel(getLifecycleOwner());
    }

    @Override
    public void start() {

    }

    public void getCategoryList(){
        // The whole category list arrives as one emission and is passed to showCategoryList as is.
        getModel().getCategoryList().subscribe(new Observer<List<CategoryListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<CategoryListBean> categoryBeanList) {
                getView().showCategoryList(categoryBeanList);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * sort1, page and pageSize are forwarded unchanged, and the model turns the two numbers into
     * strings. For example, getCommodityList("3", 2, 20) sends sort1 "3", page "2" and pageSize
     * "20".
     */
    public void getCommodityList(String sort1,int page,int pageSize){
        getModel().getCommodityList(sort1,page,pageSize).subscribe(new Observer<CategoryGoodsBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CategoryGoodsBody commodityBeans) {
            getView().showCommodityList(commodityBeans);
            }

            @Override
            public void onError(Throwable e) {
                getView().onError(e,e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
