/*
 * Unbinds the user's WeChat account with one POST form request to /user/unbindWechat, sending only
 * the ParamUtils.getUserId parameters and the lifecycle owner given at construction.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.user.mvp.contract.SettingContract;

import io.reactivex.Observable;

public class SettingModel extends BaseModel implements SettingContract.Model {
    public SettingModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    public Observable<String> unbindWechat() {
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/user/unbindWechat",ParamUtils.getUserId());
    }
}
