/*
 * Loads the details of one lottery qishu for the current user. getData starts from the common
 * parameters, adds the qishu and the user id stored in SharedPrefHelper, and issues a GET whose
 * response is mapped to LotteryDetail.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordInfoContract;

import io.reactivex.Observable;

public class ParticipationRecordInfoModel extends BaseModel implements ParticipationRecordInfoContract.Model {
    public ParticipationRecordInfoModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public Observable<LotteryDetail> getData(String qishu) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // Same endpoint and parameters as ParticipationWaitModel.getData, so edits to one request
        // may need to be made to the other.
        requestParam.addParameter("qishu", qishu);
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return NetworkManage.createGet().request(getLifecycleOwner(), "/personalCenter/getLotteryDetail", requestParam, LotteryDetail.class);
    }
}
