/*
 * Declares one model call that saves a drying sheet from three numbers, a description and a file
 * list, emitting a String; view and presenter add nothing.
 */
package com.valsanor.module.main.ui.main.mvp.contract;

import com.valsanor.common.base.mvp.IBaseView;

import io.reactivex.Observable;

import java.util.List;

public interface InputSunContract {
    interface Model {
        Observable<String> saveDryingSheet(int qishu, int winnerCode, int skuid, String des, List<String> files);
    }

    interface View extends IBaseView {

    }

    interface Presenter {

    }
}
