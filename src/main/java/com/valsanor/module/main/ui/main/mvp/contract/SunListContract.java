/*
 * The model emits DryingSheet lists, and the view receives one through setDryingSheetList; the
 * presenter interface declares no methods.
 */
package com.valsanor.module.main.ui.main.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;
import com.valsanor.module.main.bean.DryingSheet;

import io.reactivex.Observable;

import java.util.List;

public interface SunListContract {
    interface Model {
        Observable<List<DryingSheet>> getDryingSheetList();
    }

    interface View extends IBaseView {
        void setDryingSheetList(List<DryingSheet> list);
    }

    interface Presenter {

    }
}
