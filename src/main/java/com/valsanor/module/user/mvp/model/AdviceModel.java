/*
 * Sends user feedback to the server as one POST form request, tied to the lifecycle owner given at
 * construction.
 */
package com.valsanor.module.user.mvp.model;

import androidx.lifecycle.LifecycleOwner;

import com.valsanor.common.base.mvp.BaseModel;
import com.valsanor.common.net.NetworkManage;
import com.valsanor.common.net.ParamUtils;
import com.valsanor.module.user.mvp.contract.AdviceContract;

import io.reactivex.Observable;

public class AdviceModel extends BaseModel implements AdviceContract.Model {
    public AdviceModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }


    @Override
    public Observable<String> saveFeedback(String content,String contact) {
        // The form fields are built by ParamUtils.saveFeedback from the content and contact
        // strings.
        return NetworkManage.createPostForm().request(getLifecycleOwner(),
                "/personalCenter/saveFeedback",
                ParamUtils.saveFeedback(content,contact));
    }
}
