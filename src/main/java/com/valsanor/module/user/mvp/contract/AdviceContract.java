/*
 * Declares the feedback contract: the Model sends a feedback text with a contact string, and the
 * View's feedback callback takes the outcome.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface AdviceContract {
    interface View extends IBaseView {
        void feedback();
    }

    interface Presenter {

    }

    interface Model {
        Observable<String> saveFeedback(String content, String contact);
    }
}
