/*
 * Provides the two requests of the participation-record screen. One is the record list, fetched
 * with the common parameters plus the stored user id and mapped to LJoinHistoryListBean. The other
 * is the next available qishu, fetched with only the common parameters and returned as a raw
 * String.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.miroren.module.lottery.bean.LJoinHistoryListBean;
import com.miroren.module.lottery.ui.mvp.contract.ParticipationRecordContract;

import io.reactivex.Observable;

public class ParticipationRecordModel extends BaseModel implements ParticipationRecordContract.Model {
    public ParticipationRecordModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }
    @Override
    public Observable<LJoinHistoryListBean> getData(String s) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        return NetworkManage.createGet().request(getLifecycleOwner(), "/personalCenter/getLotteryList", requestParam, LJoinHistoryListBean.class);
    }

    @Override
    public Observable<String> getDataNext() {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // Same endpoint and parameters as LotteryGoodsInfoModel.getNextQishu and
        // ParticipationWaitModel.getDataNext.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getNextAvailableQishu", requestParam, String.class);
    }
}
