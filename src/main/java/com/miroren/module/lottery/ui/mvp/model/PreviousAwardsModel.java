/*
 * Fetches the past lottery code list with a GET that carries only the common parameters. It
 * returns the body as a raw String, which is parsed into PastLotteryCodeBean items before it
 * reaches the View.
 */
package com.miroren.module.lottery.ui.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.common.net.request.RequestParam;
import com.miroren.module.lottery.ui.mvp.contract.PreviousAwardsContract;

import io.reactivex.Observable;

public class PreviousAwardsModel extends BaseModel implements PreviousAwardsContract.Model {
    public PreviousAwardsModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> getData(String s) {
        RequestParam requestParam = ParamUtils.addCommonParameter();
        // String.class keeps the response unparsed.
        return NetworkManage.createGet().request(getLifecycleOwner(), "/lottery/getPastLotteryCodeList", requestParam, String.class);
    }
}
