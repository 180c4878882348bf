/*
 * Fetches the unboxing list with a GET to /box/getAllUnboxList, sending the parameters from
 * ParamUtils.getDataByUserId and mapping the reply to BlindBoxMoreBean. The lifecycle owner given
 * at construction is handed on to the request.
 */
package com.miroren.module.blindbox.more.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.miroren.module.blindbox.more.BlindBoxMoreBean;
import com.miroren.module.blindbox.more.mvp.contract.BlindBoxMainContract;

import io.reactivex.Observable;

public class BlindBoxMainModel extends BaseModel implements BlindBoxMainContract.Model {

    public BlindBoxMainModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BlindBoxMoreBean> getData() {
        return NetworkManage.createGet().request(getLifecycleOwner(), "/box/getAllUnboxList",
                ParamUtils.getDataByUserId(), BlindBoxMoreBean.class);
    }
}
