/*
 * The model emits LotteryRecord lists, and the view receives one through setLotteryRecord; the
 * presenter interface declares no methods.
 */
package com.valsanor.module.main.ui.main.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.main.bean.LotteryRecord;

import io.reactivex.Observable;

import java.util.List;

public interface NeedSunContract {
    interface Model {
        Observable<List<LotteryRecord>> getLotteryRecord();
    }

    interface View extends IBaseView {
        void setLotteryRecord(List<LotteryRecord> list);
    }

    interface Presenter {

    }
}
