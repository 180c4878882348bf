/*
 * Backs the waiting screen with two GET requests that carry the constructor's LifecycleOwner.
 * getData returns the LotteryDetail for a given qishu and the stored user id. getDataNext returns
 * the next available qishu as a raw String, built from the common parameters alone.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationWaitContract;

import io.reactivex.Observable;

public class ParticipationWaitModel extends BaseModel implements ParticipationWaitContract.Model {
    public ParticipationWaitModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
    @Override
    public Observable<LotteryDetail> getData(String qishu) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        requestParam.addParameter("qishu", qishu);
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        // Same endpoint and parameters as ParticipationRecordInfoModel.getData.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/personalCenter/getLotteryDetail", requestParam, LotteryDetail.class);
    }

    @Override
    public Observable<String> getDataNext() {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // No user id is added, so this request carries nothing about the current user.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getNextAvailableQishu", requestParam, String.class);

    }

}
