/*
 * Splits the home screen into roles: the model returns a page as an Observable, and the view
 * receives either first-page data or data to append.
 */
package com.miroren.module.blindbox.home.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.blindbox.home.bean.BlindBoxHomeBean;

import io.reactivex.Observable;

public interface BlindBoxMainContract {

    interface View extends IBaseView {
        void setData(BlindBoxHomeBean bean);

        void setLoadMoreData(BlindBoxHomeBean bean);
    }

    interface Presenter{

    }

    interface Model {
        Observable<BlindBoxHomeBean> getData(int page);
    }
}
