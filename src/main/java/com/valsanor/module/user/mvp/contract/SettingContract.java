/*
 * Declares the settings contract, whose Model holds one call that unbinds the user's WeChat
 * account.
 */
package com.valsanor.module.user.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;

import io.reactivex.Observable;

public interface SettingContract {
    interface View extends IBaseView {

    }

    interface Presenter {

    }

    interface Model {
        Observable<String> unbindWechat();

    }
}
