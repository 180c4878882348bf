/*
 * Implements the save call as a form POST to Api.SAVE_DRYING_SHEET that emits the response as a
 * String.
 */
package com.valsanor.module.main.ui.main.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.Api;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.main.ui.main.mvp.contract.InputSunContract;

import io.reactivex.Observable;

import java.util.List;

public class InputSunModel extends BaseModel implements InputSunContract.Model {
    public InputSunModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> saveDryingSheet(int qishu, int winnerCode, int skuid, String des, List<String> files) {
        // The five arguments are handed to ParamUtils.saveDryingSheet, whose result becomes the
        // request parameters; the constructor's lifecycle owner goes along with the request.
        return NetworkManage.createPostForm().request(getLifecycleOwner(), Api.SAVE_DRYING_SHEET,
                ParamUtils.saveDryingSheet(qishu, winnerCode, skuid, des, files));
    }
}
