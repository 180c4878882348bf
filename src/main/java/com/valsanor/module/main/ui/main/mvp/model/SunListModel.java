/*
 * Implements the drying-sheet list call as a GET to Api.GET_DRYING_SHEET_LIST with the user id
 * parameters, parsing the list result as DryingSheet items.
 */
package com.valsanor.module.main.ui.main.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.Api;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.main.bean.DryingSheet;
import com.valsanor.module.main.ui.main.mvp.contract.SunListContract;

import io.reactivex.Observable;

import java.util.List;

public class SunListModel extends BaseModel implements SunListContract.Model {
    public SunListModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<DryingSheet>> getDryingSheetList() {
        // Sent together with the lifecycle owner that was passed to the constructor.
        return NetworkManage.createGet().requestList(getLifecycleOwner(), Api.GET_DRYING_SHEET_LIST,
                ParamUtils.getUserId(), DryingSheet.class);
    }
}
