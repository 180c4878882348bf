/*
 * Declares the unboxing list screen's roles: a model emitting one BlindBoxMoreBean, a view
 * receiving it, and an empty presenter interface.
 */
package com.miroren.module.blindbox.more.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.miroren.module.blindbox.more.BlindBoxMoreBean;

import io.reactivex.Observable;

public interface BlindBoxMainContract {
    interface Model {
        Observable<BlindBoxMoreBean> getData();
    }

    interface View extends IBaseView {
        void setData(BlindBoxMoreBean bean);
    }

    interface Presenter {
    }
}
