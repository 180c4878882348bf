/*
 * Implements the lottery-record call as a GET to Api.GET_LOTTERY_RECORD with
 * ParamUtils.getLotteryRecord() parameters, parsing the list result as LotteryRecord items.
 */
package com.valsanor.module.main.ui.main.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.Api;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.main.bean.LotteryRecord;
import com.valsanor.module.main.ui.main.mvp.contract.NeedSunContract;

import io.reactivex.Observable;

import java.util.List;

public class NeedSunModel extends BaseModel implements NeedSunContract.Model {
    public NeedSunModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<List<LotteryRecord>> getLotteryRecord() {
        // Sent together with the lifecycle owner that was passed to the constructor.
        return NetworkManage.createGet().requestList(getLifecycleOwner(), Api.GET_LOTTERY_RECORD,
                ParamUtils.getLotteryRecord(), LotteryRecord.class);
    }
}
