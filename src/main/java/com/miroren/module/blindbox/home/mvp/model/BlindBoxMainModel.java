/*
 * Loads one page of home data with a GET to "/box/getInfo". The page number goes through
 * ParamUtils.getDataPage to build the query parameters, and the reply is parsed into
 * BlindBoxHomeBean.
 */
package com.miroren.module.blindbox.home.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.miroren.module.blindbox.home.bean.BlindBoxHomeBean;
import com.miroren.module.blindbox.home.mvp.contract.BlindBoxMainContract;

import io.reactivex.Observable;

public class BlindBoxMainModel extends BaseModel implements BlindBoxMainContract.Model {
    public BlindBoxMainModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<BlindBoxHomeBean> getData(int page) {
        // The lifecycle owner from the constructor is passed with every request.
        return NetworkManage.createGet().request(getLifecycleOwner(),"/box/getInfo", ParamUtils.getDataPage(page), BlindBoxHomeBean.class);
    }
}
