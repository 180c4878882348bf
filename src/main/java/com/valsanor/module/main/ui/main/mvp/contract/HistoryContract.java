/*
 * The model returns an Observable of HistoryDryingSheet lists, and the view receives the loaded
 * list through setHistoryDryingSheet; the presenter declares nothing.
 */
package com.valsanor.module.main.ui.main.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.main.bean.HistoryDryingSheet;

import io.reactivex.Observable;

import java.util.List;

public interface HistoryContract {
    interface Model {
        Observable<List<HistoryDryingSheet>> getHistoryDryingSheet();
    }

    interface View extends IBaseView {
        void setHistoryDryingSheet(List<HistoryDryingSheet> list);
    }

    interface Presenter {

    }
}
