/*
 * Implements the history call as one GET request to Api.GET_HISTORY_DRYING_SHEET, passing
 * ParamUtils.getUserId() as its parameters and HistoryDryingSheet as the element class of the list
 * result.
 */
package com.valsanor.module.main.ui.main.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.Api;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.main.bean.HistoryDryingSheet;
import com.valsanor.module.main.ui.main.mvp.contract.HistoryContract;

import io.reactivex.Observable;

import java.util.List;

public class HistoryModel extends BaseModel implements HistoryContract.Model {
    public HistoryModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<HistoryDryingSheet>> getHistoryDryingSheet() {
        // The lifecycle owner given to the constructor, held by BaseModel, goes along with the
        // request.
        return NetworkManage.createGet().requestList(getLifecycleOwner(), Api.GET_HISTORY_DRYING_SHEET,
                ParamUtils.getUserId(), HistoryDryingSheet.class);
    }
}
