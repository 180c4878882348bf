/*
 * Runs the paged home screen through the model and view. start(int) shows a loading indicator,
 * fetches one page and passes a valid result to the view's setData or reports empty. loadMore(int)
 * fetches without the indicator and hands results to setLoadMoreData, which appends them. Both
 * send failures to onError with the throwable's message.
 */
package com.miroren.module.blindbox.home.mvp;

import com.valsanor.common.base.mvp.BasePresenter;
import com.valsanor.common.utils.ValidUtils;
import com.miroren.module.blindbox.home.bean.BlindBoxHomeBean;
import com.miroren.module.blindbox.home.mvp.contract.BlindBoxMainContract;
import com.miroren.module.blindbox.home.mvp.model.BlindBoxMainModel;

public class BlindBoxMainPresenter extends BasePresenter<BlindBoxMainModel, BlindBoxMainContract.View> implements BlindBoxMainContract.Presenter {


    /**
     * Hands the presenter's lifecycle owner to the model, which passes it on to each request it
     * makes.
     */
    @Override
    protected BlindBoxMainModel createModule() {
        return new BlindBoxMainModel(getLifecycleOwner());
    }

    /**
     * The no-argument start does nothing, so a load begins only through start(int).
     */
    @Override
    public void start() {

    }

    public void start(int page){
        showLoading();
        getModel().getData(page).subscribe(bean -> {
            dismissLoading();
            // Only a bean that passes ValidUtils.isValid is shown; anything else is reported as
            // empty with a blank message.
            if(ValidUtils.isValid(bean)) {
                getView().setData(bean);
            }else{
                getView().onEmpty("");
            }
        }, throwable -> {
            getView().onError("",throwable.getMessage());
        });
    }

    public void loadMore(int page) {
        getModel().getData(page).subscribe(bean -> {
            if(ValidUtils.isValid(bean)) {
                getView().setLoadMoreData(bean);
            }else{
                getView().onEmpty("");
            }
        }, throwable -> {
            getView().onError("",throwable.getMessage());
        });
    }
}
