/*
 * Fetches lottery data for the main fragment as RxJava Observables that carry the constructor's
 * LifecycleOwner. getData returns a LotteryDetail for the given qishu, and getLatestLotteryQishu
 * returns a raw String.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;
import com.miroren.module.lottery.bean.LotteryDetail;
import com.miroren.module.lottery.ui.mvp.contract.LotteryMainFragmentContract;

import io.reactivex.Observable;

public class LotteryMainFragModel extends BaseModel implements LotteryMainFragmentContract.Model {
    public LotteryMainFragModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<LotteryDetail> getData(String qishu) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        requestParam.addParameter("userId", SharedPrefHelper.getInstance().getUserId());
        requestParam.addParameter("qishu", qishu);
        // GET request whose response is mapped to LotteryDetail, built from the common parameters
        // plus userId and qishu.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/personalCenter/getLatestWinnerList", requestParam, LotteryDetail.class);

    }

    @Override
    public Observable<String> getLatestLotteryQishu() {
        // Parameters come from ParamUtils.getDataByUserId instead of the addCommonParameter set
        // used by getData, and the body is kept as an unparsed String.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/user/getLatestLotteryQishu", ParamUtils.getDataByUserId(), String.class);
    }
}
